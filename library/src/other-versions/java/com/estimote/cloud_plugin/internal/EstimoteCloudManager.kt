/*
 * Implements CloudManager on top of CloudRestApi. The mesh path fetches a device's mesh id, drops
 * ids that mean no mesh, requests that mesh's message, then drops messages without a payload, so
 * the stream can complete without emitting anything. The settings path sends a version update
 * built by MeshSettingsVersionUpdateFactory. Both public calls subscribe on the io scheduler and
 * deliver results on the Android main thread.
 */
package com.estimote.cloud_plugin.internal

import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.estimote.cloud_plugin.internal.rest.CloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import com.estimote.internal_plugins_api.cloud.CloudManager
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EstimoteCloudManager(
        private val restApi: CloudRestApi
) : CloudManager {

    /**
     * For example, a mesh id of 0 completes the stream at the first filter, so getMeshMessage is
     * never called.
     */
    override fun getMeshMessageForDevice(deviceId: CloudDeviceId): Observable<CloudMeshMessage> {
        return restApi.getDeviceMeshId(deviceId.id)
                .completeIfThereIsNoMeshConfigured()
                .mapToMeshMessage()
                .completeIfThereIsNoMessageForDevice()
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun updateSettingsVersion(deviceId: String, settingsVersion: Long): Completable {
        return restApi
                .updateSettingsVersion(
                        productId = deviceId,
                        meshVersionUpdate = MeshSettingsVersionUpdateFactory().create(deviceId, settingsVersion)
                )
                .executeInBackground()
                .notifyOnMainThread()
    }

    // A missing mesh id or a mesh id of 0 means that no mesh is configured for the device.
    private fun Observable<MeshId>.completeIfThereIsNoMeshConfigured(): Observable<MeshId> =
            this.flatMapMaybe { meshId ->
                return@flatMapMaybe Maybe.create<MeshId> { emitter ->
                    if (meshId.meshId == null || meshId.meshId == 0L) {
                        // Completing the inner Maybe drops this item. A null or zero id therefore
                        // never reaches mapToMeshMessage.
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(meshId)
                    }
                }
            }

    private fun Observable<MeshId>.mapToMeshMessage(): Observable<CloudMeshMessage> =
            this.flatMap { meshId -> restApi.getMeshMessage(meshId.meshId!!) }

    private fun Observable<CloudMeshMessage>.completeIfThereIsNoMessageForDevice()
            : Observable<CloudMeshMessage> =
            flatMapMaybe<CloudMeshMessage> { message ->
                Maybe.create<CloudMeshMessage> { emitter ->
                    if (message.payload == null) {
                        // A message with a null payload is dropped, so the subscriber sees
                        // completion with no onNext.
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(message)
                    }
                }
            }

    /**
     * subscribeOn affects the upstream subscription wherever it appears in the chain.
     */
    private fun Observable<CloudMeshMessage>.executeInBackground(): Observable<CloudMeshMessage> =
            subscribeOn(Schedulers.io())

    private fun Completable.executeInBackground(): Completable =
            subscribeOn(Schedulers.io())

    /**
     * observeOn only moves the operators below it onto the main thread, so it must stay last for
     * subscribers to be called there.
     */
    private fun Observable<CloudMeshMessage>.notifyOnMainThread(): Observable<CloudMeshMessage> =
            observeOn(AndroidSchedulers.mainThread())

    private fun Completable.notifyOnMainThread(): Completable =
            observeOn(AndroidSchedulers.mainThread())
}

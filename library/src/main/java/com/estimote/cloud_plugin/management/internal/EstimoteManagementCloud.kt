/*
 * Implements the management cloud interface by passing each call to the REST API and returning
 * RxJava streams. Every public method runs its request on the IO scheduler and delivers results on
 * the Android main thread. Fetching a device's mesh message takes several steps: look up the
 * device's mesh id, stop without emitting if no mesh is set, fetch that mesh's message, then stop
 * again if the message has no data. Messages written back to the buffer are sent as lowercase hex
 * text built by toHexString.
 */
package com.estimote.cloud_plugin.management.internal

import com.estimote.cloud_plugin.internal.MeshSettingsVersionUpdateFactory
import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi
import com.estimote.internal_plugins_api.cloud.management.BufferConfirmationMessage
import com.estimote.internal_plugins_api.cloud.management.CloudCommands
import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfig
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.estimote.internal_plugins_api.cloud.management.CloudMeshSettingsVersion
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud
import com.estimote.internal_plugins_api.cloud.management.MeshScanReport
import com.estimote.internal_plugins_api.cloud.management.MeshScanReportResponse
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationRequest
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EstimoteManagementCloud(private val restApiManagement: ManagementCloudRestApi) : ManagementCloud {
    /**
     * If the mesh id is unset or zero, or the message has empty data, the stream completes without
     * emitting, so a plain completion means there was nothing to deliver.
     */
    override fun getMeshMessageForDevice(deviceId: CloudDeviceId): Observable<CloudMeshMessage> {
        return getMeshIdForDevice(deviceId)
            .completeIfThereIsNoMeshConfigured()
            .mapToMeshMessage()
            .completeIfThereIsNoMessageForDevice()
            .executeInBackground()
            .notifyOnMainThread()
    }

    /**
     * The REST reply is discarded: once the settings-version update succeeds, the same
     * cloudMessage that was passed in is emitted.
     */
    override fun updateSettingsVersion(deviceId: String, cloudMessage: CloudMeshMessage): Observable<CloudMeshMessage> {
        return restApiManagement
                .updateSettingsVersion(deviceId, MeshSettingsVersionUpdateFactory().create(deviceId, cloudMessage.settingsVersion))
                .map { cloudMessage }
                .executeInBackground()
                .notifyOnMainThread()
    }

    /**
     * The payload bytes are encoded as lowercase hex before upload, so bytes 0x01 and 0xAB become
     * "01ab", and they are sent under the message's mesh id.
     */
    override fun putMeshMessageBuffer(cloudMessage: CloudMeshMessage): Completable {
        return restApiManagement.putMeshMessageBuffer(cloudMessage.meshId, BufferConfirmationMessage(
                cloudMessage.data.toHexString()
        ))
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun getCommandsForDevice(deviceId: CloudDeviceId): Observable<CloudCommands> {
        return restApiManagement
                .getCommandsForDevice(deviceId.id)
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun deleteCommands(deviceId: CloudDeviceId): Completable {
        return restApiManagement
                .deleteCommands(deviceId.id)
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun confirmCommands(deviceId: CloudDeviceId, cloudCommands: CloudCommands): Completable {
        return restApiManagement
                .confirmCommands(deviceId.id, cloudCommands)
                .executeInBackground()
                .notifyOnMainThread()
    }

    /**
     * Emits only the configs list taken from the API response object.
     */
    override fun getMeshesList(): Observable<List<CloudMeshConfig>> {
        return restApiManagement
                .getMeshesList()
                .map { it.configs }
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun getMeshSettingsVersion(meshId: Long): Observable<CloudMeshSettingsVersion> {
        return restApiManagement
                .getMeshSettingsVersion(meshId)
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun confirmMeshSettings(confirmationRequests: List<MeshSettingsConfirmationRequest>): Observable<MeshSettingsConfirmationResponse> {
        return restApiManagement
                .confirmMeshSettings(confirmationRequests)
                .executeInBackground()
                .notifyOnMainThread()
    }

    override fun sendMeshScanReport(meshScanReport: MeshScanReport): Observable<MeshScanReportResponse> {
        return restApiManagement
            .sendMeshScanReport(meshScanReport)
            .executeInBackground()
            .notifyOnMainThread()
    }

    private fun getMeshIdForDevice(deviceId: CloudDeviceId) =
            restApiManagement.getDeviceMeshId(deviceId.id)

    /**
     * Zero is treated the same as a missing id: both complete the inner Maybe empty, so later
     * steps never see a null or zero mesh id.
     */
    private fun Observable<MeshId>.completeIfThereIsNoMeshConfigured() =
            flatMapMaybe {
                Maybe.create<MeshId> { observer ->
                    if (it.meshId != null && it.meshId != 0L) {
                        observer.onSuccess(it)
                    } else {
                        observer.onComplete()
                    }
                }
            }

    /**
     * The !! calls rely on the previous filter. The mesh id comes from the lookup, not from the
     * message response, and it is stored in the new CloudMeshMessage with the response's data and
     * settings version.
     */
    private fun Observable<MeshId>.mapToMeshMessage() =
            flatMap { meshIdObj ->
                restApiManagement.getMeshMessage(meshIdObj.meshId!!)
                        .map { CloudMeshMessage(meshIdObj.meshId!!, it.data, it.settingsVersion) }
            }

    /**
     * Messages whose data array is empty are dropped: the Maybe completes, so nothing reaches the
     * subscriber.
     */
    private fun Observable<CloudMeshMessage>.completeIfThereIsNoMessageForDevice() =
            flatMapMaybe { meshMessage ->
                Maybe.create<CloudMeshMessage> { observer ->
                    if (meshMessage.data.isEmpty()) {
                        observer.onComplete()
                    } else {
                        observer.onSuccess(meshMessage)
                    }
                }
            }

    /**
     * subscribeOn moves the subscription, and with it the REST call, onto the IO scheduler,
     * wherever it sits in the chain.
     */
    private fun <T> Observable<T>.executeInBackground(): Observable<T> =
            subscribeOn(Schedulers.io())

    private fun Completable.executeInBackground(): Completable =
            subscribeOn(Schedulers.io())

    /**
     * Every public chain applies observeOn last, so items, completion and errors reach subscribers
     * on the Android main thread.
     */
    private fun <T> Observable<T>.notifyOnMainThread(): Observable<T> =
            observeOn(AndroidSchedulers.mainThread())

    private fun Completable.notifyOnMainThread(): Completable =
            observeOn(AndroidSchedulers.mainThread())

    /**
     * Builds two lowercase hex digits per byte, high nibble first, and returns an empty string for
     * an empty array. Example: byte -1 (0xFF) becomes int -1, masking with 0xF0 gives 240 and
     * shifting right by 4 gives 15, and the low mask also gives 15, so the output is "ff". The
     * masks remove the sign extension added by toInt.
     */
    fun ByteArray.toHexString(): String {
        var hexText: String = ""
        for (octet in this) {
            // This groups as (x and 0xF0) ushr 4, because Kotlin infix calls share one precedence
            // level and group left to right.
            val firstIndex = octet.toInt() and 0xF0 ushr 4
            val secondIndex = octet.toInt() and 0x0F
            hexText += "" + HEX_CHARS[firstIndex] + HEX_CHARS[secondIndex]
        }

        return hexText
    }

    /**
     * Maps a nibble from 0 to 15 to its digit, and the masks above keep every index within that
     * range.
     */
    private val HEX_CHARS = "0123456789abcdef".toCharArray()
}

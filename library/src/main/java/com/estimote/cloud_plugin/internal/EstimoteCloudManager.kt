/*
 * Wraps the REST API as a CloudManager, with its Rx work subscribed on the io scheduler and
 * results delivered on the Android main thread. Fetching a mesh message is a two-step lookup,
 * first the device's mesh id and then the message for that id, and empty steps become plain
 * completion.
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

internal class EstimoteCloudManager(private val restApi: CloudRestApi) : CloudManager {

  /**
   * When the device has no mesh or its message data is empty, the stream completes without
   * emitting, so callers must handle completion with no item. Keep the steps in this order,
   * because mapToMeshMessage depends on the mesh-id filter running first.
   */
  override fun getMeshMessageForDevice(deviceId: CloudDeviceId): Observable<CloudMeshMessage> {
    return restApi.getDeviceMeshId(deviceId.id)
        .completeIfThereIsNoMeshConfigured()
        .mapToMeshMessage()
        .completeIfThereIsNoMessageForDevice()
        .executeInBackground()
        .notifyOnMainThread()
  }

  /**
   * For example, version 5 for device "abc" is sent as identifier "abc" with one mesh entry at
   * index 1 and settings_version 5.
   */
  override fun updateSettingsVersion(deviceId: String, settingsVersion: Long): Completable {
    return restApi.updateSettingsVersion(
        deviceId,
        MeshSettingsVersionUpdateFactory().create(deviceId, settingsVersion)
    )
        .executeInBackground()
        .notifyOnMainThread()
  }

  // A missing mesh id or a mesh id of 0 means that no mesh is configured for the device.
  private fun Observable<MeshId>.completeIfThereIsNoMeshConfigured() =
      flatMapMaybe { meshId ->
        Maybe.create<MeshId> { emitter ->
          if (meshId.meshId == null || meshId.meshId == 0L) emitter.onComplete() else emitter.onSuccess(meshId)
        }
      }

  /**
   * The !! relies on completeIfThereIsNoMeshConfigured running first, which drops null and 0 ids.
   */
  private fun Observable<MeshId>.mapToMeshMessage() =
      flatMap { restApi.getMeshMessage(it.meshId!!) }

  // A message with empty data means there is nothing for the device, so complete without emitting.
  private fun Observable<CloudMeshMessage>.completeIfThereIsNoMessageForDevice() =
      flatMapMaybe { message ->
        Maybe.create<CloudMeshMessage> { emitter ->
          if (message.data.isEmpty())
            emitter.onComplete()
          else
            emitter.onSuccess(message)
        }
      }

  private fun Observable<CloudMeshMessage>.executeInBackground() = subscribeOn(Schedulers.io())

  private fun Completable.executeInBackground() = subscribeOn(Schedulers.io())

  private fun Observable<CloudMeshMessage>.notifyOnMainThread() = observeOn(
    AndroidSchedulers.mainThread()
  )

  private fun Completable.notifyOnMainThread() = observeOn(AndroidSchedulers.mainThread())

}

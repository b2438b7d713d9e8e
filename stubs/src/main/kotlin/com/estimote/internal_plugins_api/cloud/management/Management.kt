// Stand-in for the host SDK's plug-in API (package ...cloud.management): the management cloud and
// the data it moves. The data classes are shaped for the JSON the cloud stand-in server speaks.
package com.estimote.internal_plugins_api.cloud.management

import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Observable

interface ManagementCloud {
    fun getMeshMessageForDevice(deviceId: CloudDeviceId): Observable<CloudMeshMessage>
    fun updateSettingsVersion(deviceId: String, cloudMessage: CloudMeshMessage): Observable<CloudMeshMessage>
    fun putMeshMessageBuffer(cloudMessage: CloudMeshMessage): Completable
    fun getCommandsForDevice(deviceId: CloudDeviceId): Observable<CloudCommands>
    fun deleteCommands(deviceId: CloudDeviceId): Completable
    fun confirmCommands(deviceId: CloudDeviceId, cloudCommands: CloudCommands): Completable
    fun getMeshesList(): Observable<List<CloudMeshConfig>>
    fun getMeshSettingsVersion(meshId: Long): Observable<CloudMeshSettingsVersion>
    fun confirmMeshSettings(confirmationRequests: List<MeshSettingsConfirmationRequest>): Observable<MeshSettingsConfirmationResponse>
    fun sendMeshScanReport(meshScanReport: MeshScanReport): Observable<MeshScanReportResponse>

    data class RequestStatus(val success: Boolean)
}

data class BufferConfirmationMessage(@SerializedName("message_buffer") val messageBuffer: String)

data class CloudCommands(val commands: List<String>)

data class CloudMeshConfig(val meshId: Long, val deviceIds: List<String>)

data class CloudMeshConfigs(val configs: List<CloudMeshConfig>)

data class CloudMeshSettingsVersion(val data: Data) {
    data class Data(@SerializedName("settings_version") val settingsVersion: Long)
}

data class MeshSettingsConfirmationRequest(
        @SerializedName("mesh_identifier") val meshId: Long,
        @SerializedName("settings_version") val settingsVersion: Long)

data class MeshSettingsConfirmationResponse(val confirmed: Int)

data class MeshScanReport(
        @SerializedName("mesh_identifier") val meshId: Long,
        @SerializedName("devices") val deviceIds: List<String>)

data class MeshScanReportResponse(@SerializedName("report_id") val reportId: Int)

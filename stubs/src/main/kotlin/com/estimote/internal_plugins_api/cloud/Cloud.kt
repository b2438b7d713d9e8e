// Stand-in for the host SDK's plug-in API (package com.estimote.internal_plugins_api.cloud): the
// host hands these types in at run time. Only the members this library calls are here.
package com.estimote.internal_plugins_api.cloud

import io.reactivex.Completable
import io.reactivex.Observable

interface CloudCredentials {
    val basicAuthorisation: String
}

data class CloudDeviceId(val id: String)

interface CloudEndpointConfiguration {
    val cloudEndpoint: String
}

interface CloudManager {
    fun getMeshMessageForDevice(deviceId: CloudDeviceId): Observable<CloudMeshMessage>
    fun updateSettingsVersion(deviceId: String, settingsVersion: Long): Completable
}

/**
 * A mesh's message buffer and its settings version; a message read for a device carries no mesh
 * id of its own (0).
 */
class CloudMeshMessage(val meshId: Long, val data: ByteArray, val settingsVersion: Long) {
    constructor(data: ByteArray, settingsVersion: Long) : this(0, data, settingsVersion)
}

/** What the host tells the cloud about its SDK, for the User-Agent header. */
data class CloudSdkInfo(val sdkName: String, val sdkVersionName: String, val androidOsVersion: String)

// Stand-in for the host SDK's plug-in API (package ...cloud.proximity).
package com.estimote.internal_plugins_api.cloud.proximity

import io.reactivex.Single

interface ProximityAttachment {
    val deviceId: String
    fun hasAttachment(): Boolean
}

interface ProximityCloud {
    fun getDeviceIdToProximityAttachmentMapping(keyValuePairs: Map<String, String>): Single<Map<String, ProximityAttachment>>
}

// Stand-in for the host SDK's plug-in API (package ...cloud.secure).
package com.estimote.internal_plugins_api.cloud.secure

import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import io.reactivex.Single

interface ResolvedEstimoteLocation {
    val deviceId: String
    val channel: Int
    val protocolVersion: Int
    val measuredPower: Int
}

interface SecureCloud<T> {
    fun resolvePacket(packet: EstimoteSecure): Single<T>
}

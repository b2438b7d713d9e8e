/*
 * Wraps a nullable device id and payload, returning empty defaults instead of null; only a null
 * payload means no attachment.
 */
package com.estimote.cloud_plugin.proximity.model

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

internal class EstimoteProximityAttachment(
    private val rawDeviceId: String?,
    private val rawPayload: Map<String, String>?
) : ProximityAttachment {

    override val deviceId: String
        get() = rawDeviceId ?: ""

    override fun hasAttachment(): Boolean = rawPayload != null

    val payload: Map<String, String>
        get() = rawPayload ?: mapOf()

    @Deprecated("Use method getPayload and access specific key/value pair")
    fun hasPair(key: String, value: String?) = if (value != null) {
        hasKeyAndValue(key, value)
    } else {
        hasKey(key)
    }

    private fun hasKey(key: String) = rawPayload?.containsKey(key) ?: false

    /**
     * A null payload or missing key gives null, which is not 0, so the result is false.
     */
    private fun hasKeyAndValue(key: String, value: String) =
        rawPayload?.get(key)?.compareTo(value) == 0
}

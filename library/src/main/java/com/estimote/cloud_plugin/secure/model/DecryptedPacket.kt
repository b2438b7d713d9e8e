package com.estimote.cloud_plugin.secure.model

import com.google.gson.annotations.SerializedName

/**
 * What the cloud decrypted from a secure frame. protocolVersion comes as a decimal, e.g. 1.2.
 */
data class DecryptedPacket(
        @SerializedName("frame_type")
        val frameType: FrameType,
        @SerializedName("identifier")
        val deviceId: String,
        @SerializedName("channel")
        val channel: Int,
        @SerializedName("protocol_version")
        val protocolVersion: Double,
        @SerializedName("measured_power")
        val measuredPower: Int
)

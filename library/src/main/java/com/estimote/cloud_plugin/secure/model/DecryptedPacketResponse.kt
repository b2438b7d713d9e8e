package com.estimote.cloud_plugin.secure.model

import com.google.gson.annotations.SerializedName

/**
 * The decrypt endpoint's reply; the packet comes under "data".
 */
data class DecryptedPacketResponse(
        @SerializedName("data")
        val decryptedPacket: DecryptedPacket
)

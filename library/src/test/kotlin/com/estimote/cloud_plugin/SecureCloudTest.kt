/*
 * Tests resolving secure packets through the secure cloud, and the Gson mapping of frame type
 * names.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.exception.WrongFrameTypeException
import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory
import com.estimote.cloud_plugin.secure.model.FrameType
import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import com.estimote.internal_plugins_api.scanning.MacAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class SecureCloudTest : CloudTest() {

    private fun secureCloud() = EstimoteSecureCloudFactory(context, CloudManagerConfiguration, sdkInfo, credentials).create()

    /**
     * MAC, RSSI and timestamp are fixed, so only the payload bytes change between cases.
     */
    private fun packet(vararg payload: Int) = EstimoteSecure(MacAddress("00:11:22:33:44:55"), -70, 1000, payload.map { it.toByte() }.toByteArray())

    @Test
    fun resolvesALocationPacket() {
        val location = secureCloud().resolvePacket(packet(0x5e, 0xc0, 0xde, 0x01)).test().awaitOnMain().assertNoErrors().values()[0]
        assertEquals(listOf("a1b2c3", 37, 12, -60), listOf(location.deviceId, location.channel, location.protocolVersion, location.measuredPower))
    }

    @Test
    fun failsOnAnotherFrameTypeOrAnUnknownFrame() {
        // A payload that the server resolves to a frame of another type fails in the client with
        // WrongFrameTypeException, not with an HTTP error.
        secureCloud().resolvePacket(packet(0x5e, 0xc0, 0xde, 0x02)).test().awaitOnMain().assertError(WrongFrameTypeException::class.java)
        // A payload the server has no frame for gives 404.
        secureCloud().resolvePacket(packet(0x5e, 0xc0, 0xde, 0x03)).test().awaitOnMain().assertHttpError(404)
    }

    @Test
    fun mapsOnlyTheExactFrameTypeNames() {
        val gson = GsonFactory().createGson()
        // Names are matched case-sensitively: "Location" and any unknown name both map to UNKNOWN
        // rather than to null or an error.
        assertEquals(listOf(FrameType.LOCATION, FrameType.CONNECTIVITY, FrameType.UNKNOWN, FrameType.UNKNOWN),
                listOf("\"location\"", "\"connectivity\"", "\"Location\"", "\"beacon\"").map { gson.fromJson(it, FrameType::class.java) })
    }
}

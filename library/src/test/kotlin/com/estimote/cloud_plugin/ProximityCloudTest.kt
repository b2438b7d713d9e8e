package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory
import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ProximityCloudTest : CloudTest() {

    private fun proximityCloud() = EstimoteProximityCloudFactory(context, CloudManagerConfiguration, sdkInfo, credentials).create()

    private fun payloadsOf(pairs: Map<String, String>) = proximityCloud().getDeviceIdToProximityAttachmentMapping(pairs)
            .test().awaitOnMain().assertNoErrors().values()[0]
            .mapValues { (it.value as EstimoteProximityAttachment).payload }

    @Test
    fun mapsDeviceIdsToTheAttachmentsOfAPayload() {
        assertEquals(mapOf("a1b2c3" to mapOf("venue" to "office", "floor" to "1"), "d4e5f6" to mapOf("venue" to "office", "floor" to "2")),
                payloadsOf(mapOf("venue" to "office")))
    }

    @Test
    fun asksOncePerPairKeepsEachDeviceOnceAndDropsEmptyIds() {
        server.state.getAsJsonArray("attachments").add(JsonParser().parse("""{"identifier":"","payload":{"venue":"shop"}}"""))

        // Each pair is asked for alone, so a device that matches either pair is in the map, once.
        assertEquals(setOf("a1b2c3", "2d2d2d"), payloadsOf(mapOf("floor" to "1", "venue" to "shop")).keys)
        assertEquals(setOf("a1b2c3", "d4e5f6"), payloadsOf(mapOf("venue" to "office", "floor" to "2")).keys)
        assertEquals(emptyMap<String, Any>(), payloadsOf(emptyMap()))
    }
}

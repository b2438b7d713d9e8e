/*
 * Tests how the proximity cloud turns key/value pairs into a map from device id to attachment. The
 * server returns the attachments whose payload holds every pair of the query.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory
import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ProximityCloudTest : CloudTest() {

    private fun proximityCloud() = EstimoteProximityCloudFactory(context, CloudManagerConfiguration, sdkInfo, credentials).create()

    /**
     * Each value is cast to EstimoteProximityAttachment so its payload map can be compared.
     */
    private fun payloadsOf(pairs: Map<String, String>) = proximityCloud().getDeviceIdToProximityAttachmentMapping(pairs)
            .test().awaitOnMain().assertNoErrors().values()[0]
            .mapValues { (it.value as EstimoteProximityAttachment).payload }

    @Test
    fun mapsDeviceIdsToTheAttachmentsOfAPayload() {
        assertEquals(mapOf("a1b2c3" to mapOf("venue" to "office", "floor" to "1"), "d4e5f6" to mapOf("venue" to "office", "floor" to "2")),
                payloadsOf(mapOf("venue" to "office")))
    }

    @Test
    fun asksOncePerPairKeepsTheFirstAttachmentOfADeviceAndDropsEmptyIds() {
        val attachments = server.state.getAsJsonArray("attachments")
        // Matches venue=shop but has an empty identifier, so it must not appear in the result.
        attachments.add(JsonParser().parse("""{"identifier":"","payload":{"venue":"shop"}}"""))
        // Also matches floor=1. Its kind field marks it as the attachment that must lose to the
        // one found through venue=shop.
        attachments.add(JsonParser().parse("""{"identifier":"2d2d2d","payload":{"floor":"1","kind":"second"}}"""))

        // Each pair is asked for alone, so a device that matches either pair is in the map, once,
        // with the attachment that the first pair brought.
        assertEquals(mapOf("2d2d2d" to mapOf("venue" to "shop"), "a1b2c3" to mapOf("venue" to "office", "floor" to "1")),
                payloadsOf(mapOf("venue" to "shop", "floor" to "1")))
        // For an empty payload the server would return every attachment, so an empty map shows
        // that no pairs lead to no request.
        assertEquals(emptyMap<String, Any>(), payloadsOf(emptyMap()))
    }
}

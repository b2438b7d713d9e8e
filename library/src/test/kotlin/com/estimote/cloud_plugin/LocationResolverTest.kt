/*
 * Tests that the location resolver groups scanned secure packets by payload, asks the secure cloud
 * once per group and reuses the answer, and drops packets whose lookup fails. Every cloud
 * subscription is recorded in lookups, so the tests count real cloud calls rather than emitted
 * locations.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.secure.EstimoteLocationSecureResolverBuilder
import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import com.estimote.internal_plugins_api.scanning.MacAddress
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class LocationResolverTest : CloudTest() {

    /**
     * Filled from whatever thread subscribes, which is why each add is wrapped in a synchronized
     * block.
     */
    private val lookups = mutableListOf<String>()

    /** The factory's secure cloud, with each lookup noted. */
    private fun countingSecureCloud(): SecureCloud<ResolvedEstimoteLocation> {
        val cloud = EstimoteSecureCloudFactory(context, CloudManagerConfiguration, sdkInfo, credentials).create()
        return object : SecureCloud<ResolvedEstimoteLocation> {
            // doOnSubscribe fires once per subscription, so each entry is one call to the server,
            // named by the MAC of the packet that caused it.
            override fun resolvePacket(packet: EstimoteSecure) =
                    cloud.resolvePacket(packet).doOnSubscribe { synchronized(lookups) { lookups += packet.macAddress.address } }
        }
    }

    /**
     * Only the last payload byte varies, so packets with the same last byte share a payload.
     */
    private fun packet(mac: String, rssi: Int, timestamp: Long, last: Int) =
            EstimoteSecure(MacAddress(mac), rssi, timestamp, byteArrayOf(0x5e, 0xc0.toByte(), 0xde.toByte(), last.toByte()))

    @Test
    fun resolvesEachPayloadOnceAndDropsFailedLookups() {
        val scanned = PublishSubject.create<EstimoteSecure>()
        val resolved = EstimoteLocationSecureResolverBuilder(countingSecureCloud()).build().resolveEstimoteLocation(scanned).test()

        scanned.onNext(packet("aa:01", -60, 1, 0x01))
        // Gives the first lookup half a second on the main looper before the later packets arrive.
        idleMainLooper(500)
        scanned.onNext(packet("aa:02", -61, 2, 0x01))
        scanned.onNext(packet("bb:01", -70, 3, 0x09))
        idleMainLooper(500)
        scanned.onComplete()
        resolved.awaitOnMain().assertNoErrors()

        // aa:02 shares aa:01's payload, so it needs no lookup of its own. bb:01's different
        // payload is asked for once.
        assertEquals(listOf("aa:01", "bb:01"), lookups)
        // Every location comes from the resolved payload, with the MAC, RSSI and time of its own scan.
        assertTrue(resolved.values().map { Triple(it.macAddress.address, it.rssi, it.timestamp) }.contains(Triple("aa:02", -61, 2L)))
        // There is one distinct result in all, so bb:01's failed lookup produced neither a
        // location nor an error.
        assertEquals(setOf(listOf("a1b2c3", 37, 12, -60)), resolved.values().map { listOf(it.deviceId, it.channel, it.protocolVersion, it.measuredPower) }.toSet())
    }

    @Test
    fun looksAPayloadUpAgainAfterItsGroupTimesOut() {
        val scanned = PublishSubject.create<EstimoteSecure>()
        val resolved = EstimoteLocationSecureResolverBuilder(countingSecureCloud())
                .withPayloadTimeout(300, TimeUnit.MILLISECONDS)
                .withPayloadFixedTimeout(5, TimeUnit.SECONDS)
                .build().resolveEstimoteLocation(scanned).test()

        scanned.onNext(packet("aa:01", -60, 1, 0x01))
        // 800 ms without a packet is longer than the 300 ms payload timeout, so the same payload
        // arriving from aa:02 is looked up again.
        idleMainLooper(800)
        scanned.onNext(packet("aa:02", -60, 2, 0x01))
        idleMainLooper(800)
        scanned.onComplete()
        resolved.awaitOnMain().assertNoErrors()

        assertEquals(listOf("aa:01", "aa:02"), lookups)
    }
}

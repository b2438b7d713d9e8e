/*
 * Turns encrypted Estimote secure packets into plain location packets by asking a SecureCloud to
 * resolve each distinct payload once, then reusing that answer. Incoming packets are grouped by
 * payload, each group is cut off by a fixed lifetime and an idle timeout, and the group's first
 * packet goes to the cloud. Later packets of the group are merged with the cloud result: device
 * fields come from the cloud, and MAC, RSSI and timestamp come from the scanned frame. A group
 * whose cloud call fails emits nothing.
 */
package com.estimote.cloud_plugin.secure.resolvers

import com.estimote.android_ketchup.kotlin_goodness.toHexString
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import com.estimote.internal_plugins_api.scanning.MacAddress
import com.estimote.internal_plugins_api.secure.SecurePacketResolver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * The fixed timeout caps a payload group's total life, while the other timeout is the longest
 * allowed gap between packets of one group.
 */
class EstimoteLocationSecurePacketResolver(
    private val secureCloud: SecureCloud<ResolvedEstimoteLocation>,
    private val payloadFixedTimeoutValue: Long,
    private val payloadFixedTimeoutUnit: TimeUnit,
    private val payloadTimeoutValue: Long,
    private val payloadTimeoutUnit: TimeUnit
) : SecurePacketResolver<EstimoteLocation> {
    /**
     * Output is the flattened merge of all payload groups, so packets from different payloads can
     * interleave.
     */
    override fun resolveEstimoteLocation(encryptedPacketObservable: Observable<EstimoteSecure>): Observable<EstimoteLocation> =
        encryptedPacketObservable
            // group packets by their encrypted payload, so that each payload is resolved in the cloud once
            .groupBy { it.payload.toHexString() }
            .map { encryptedPacketsWithCommonResolvingKey ->

                // each payload group completes after a fixed amount of time
                val fixedTimeBuffered = encryptedPacketsWithCommonResolvingKey
                    .completeAfterFixedTime()

                // the group also completes as soon as no packet with this payload arrives within the timeout
                val encryptedPacketsScan = fixedTimeBuffered
                    .completeWhenThereIsNoMorePacketsWithThisPayloadAround()
                    .share()

                // share() lets this cloud lookup and the output stream use one upstream
                // subscription, so the first packet of the group drives the lookup. If the group
                // ends before any packet arrives, this errors and the group yields nothing.
                val encryptedPayload = encryptedPacketsScan
                    .firstOrError()

                // then: try resolving packet with cloud call
                val maybeResolvedEstimoteLocation = tryResolvingInCloud(encryptedPayload)
                    .onErrorReturn { MaybeResolvedEstimoteLocation(estimoteLocation = null) }
                    .toObservable()

                // now: combine
                encryptedPacketsScan
                    .withLatestFrom(maybeResolvedEstimoteLocation, joinResolvedPacketWithScannedFrame())
                    .filterOnlyResolvedPackets()
            }
            .flatMap { it }

    /**
     * Wraps a nullable result so a failed lookup can still travel through Rx as an item, since Rx
     * streams cannot carry null.
     */
    private data class MaybeResolvedEstimoteLocation(
        val estimoteLocation: ResolvedEstimoteLocation?
    )

    /**
     * For example, with 30 seconds the group stops after 30 seconds even if packets keep arriving.
     */
    private fun Observable<EstimoteSecure>.completeAfterFixedTime() =
        takeUntil(Observable.timer(payloadFixedTimeoutValue,
            payloadFixedTimeoutUnit))

    /**
     * On timeout it switches to an empty source, so the group completes normally instead of
     * failing with a TimeoutException.
     */
    private fun Observable<EstimoteSecure>.completeWhenThereIsNoMorePacketsWithThisPayloadAround() =
        timeout(payloadTimeoutValue,
            payloadTimeoutUnit, Observable.empty())

    /**
     * Completes with one result or an error from the cloud; the caller turns an error into an
     * unresolved result.
     */
    private fun tryResolvingInCloud(single: Single<EstimoteSecure>) =
        single.flatMap { encryptedPacket ->
            secureCloud.resolvePacket(encryptedPacket)
                .map { MaybeResolvedEstimoteLocation(estimoteLocation = it) }
        }

    private data class EstimoteLocationPacket(
        override val macAddress: MacAddress,
        override val rssi: Int,
        override val timestamp: Long,
        override val deviceId: String,
        override val channel: Int,
        override val protocolVersion: Int,
        override val measuredPower: Int
    ) : EstimoteLocation

    /**
     * withLatestFrom calls this only after the cloud result has arrived, so packets scanned before
     * that are dropped, not buffered.
     */
    private fun joinResolvedPacketWithScannedFrame() =
        BiFunction { encryptedPacket: EstimoteSecure, maybeResolvedEstimoteLocation: MaybeResolvedEstimoteLocation ->
            if (maybeResolvedEstimoteLocation.estimoteLocation is ResolvedEstimoteLocation) {
                val resolvedPacket = EstimoteLocationPacket(
                    encryptedPacket.macAddress,
                    encryptedPacket.rssi,
                    encryptedPacket.timestamp,
                    maybeResolvedEstimoteLocation.estimoteLocation.deviceId,
                    maybeResolvedEstimoteLocation.estimoteLocation.channel,
                    maybeResolvedEstimoteLocation.estimoteLocation.protocolVersion,
                    maybeResolvedEstimoteLocation.estimoteLocation.measuredPower
                )

                MaybeEstimoteLocation(estimoteLocation = resolvedPacket)
            } else {
                // An unresolved result keeps the group alive but marks every one of its packets
                // for removal downstream.
                MaybeEstimoteLocation(estimoteLocation = null)
            }
        }

    private data class MaybeEstimoteLocation(
        val estimoteLocation: EstimoteLocation?
    )

    /**
     * The !! cannot fail, because the preceding filter has already removed null locations.
     */
    private fun Observable<MaybeEstimoteLocation>.filterOnlyResolvedPackets() =
        filter { it.estimoteLocation != null }
            .map { it.estimoteLocation!! }
}

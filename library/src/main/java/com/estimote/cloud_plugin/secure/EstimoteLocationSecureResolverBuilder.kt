/*
 * Gathers two timeout settings, each an interval with its TimeUnit, and on build passes them with
 * the given secure cloud to a new EstimoteLocationSecurePacketResolver. Setters return the builder
 * so calls can be chained. Settings left unset keep their defaults. Each build call creates a
 * separate resolver from the current values.
 */
package com.estimote.cloud_plugin.secure

import com.estimote.cloud_plugin.secure.resolvers.EstimoteLocationSecurePacketResolver
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.internal_plugins_api.secure.SecurePacketResolver
import java.util.concurrent.TimeUnit

class EstimoteLocationSecureResolverBuilder(private val secureCloud: SecureCloud<ResolvedEstimoteLocation>) {

    /**
     * The fixed timeout defaults to 300 seconds.
     */
    private var payloadFixedTimeoutInterval = 300L
    private var payloadFixedTimeoutUnit = TimeUnit.SECONDS
    /**
     * The payload timeout defaults to 30 seconds.
     */
    private var payloadTimeoutInterval = 30L
    private var payloadTimeoutUnit = TimeUnit.SECONDS


    /**
     * The values are stored without checks, so a zero or negative interval reaches the resolver
     * unchanged.
     */
    fun withPayloadFixedTimeout(payloadFixedTimeoutInterval: Long, payloadFixedTimeoutUnit: TimeUnit): EstimoteLocationSecureResolverBuilder {
        this.payloadFixedTimeoutInterval = payloadFixedTimeoutInterval
        this.payloadFixedTimeoutUnit = payloadFixedTimeoutUnit

        return this
    }

    fun withPayloadTimeout(payloadTimeoutInterval: Long, payloadTimeoutUnit: TimeUnit): EstimoteLocationSecureResolverBuilder {
        this.payloadTimeoutInterval = payloadTimeoutInterval
        this.payloadTimeoutUnit = payloadTimeoutUnit

        return this
    }

    fun build(): SecurePacketResolver<EstimoteLocation> {
        return EstimoteLocationSecurePacketResolver(
                secureCloud,
                payloadFixedTimeoutInterval,
                payloadFixedTimeoutUnit,
                payloadTimeoutInterval,
                payloadTimeoutUnit
        )
    }
}

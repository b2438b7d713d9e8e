package com.estimote.cloud_plugin.analytics

import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEvent
import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEventsBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryModel
import com.estimote.cloud_plugin.analytics.model.Motion
import com.estimote.cloud_plugin.analytics.model.Vector
import com.estimote.cloud_plugin.analytics.model.Warnings
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.scanning.Duration
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

internal class EstimoteAnalyticsCloud(private val analyticsCloudRestApi: AnalyticsCloudRestApi): AnalyticsCloud {

    /**
     * Events are mapped one to one into a single batch, so an empty list still posts a batch with
     * no events.
     */
    override fun postProximityAnalyticsEvents(events: List<ProximityAnalyticsEvent>): Completable {
        return analyticsCloudRestApi
            .postAnalyticsEvents(CloudAnalyticsEventsBatch(convertToCloudModels(events)))
            .executeInBackground()
            .notifyOnMainThread()
    }

    /**
     * Only the device id goes into the request; it is posted on the same threads as the other
     * posting methods.
     */
    override fun postProximityUsageMetrics(deviceId: String): Completable {
        return analyticsCloudRestApi
            .postProximityUsageMetrics(deviceId)
            .executeInBackground()
            .notifyOnMainThread()
    }

    /**
     * Posts to the Estimote Cloud API the telemetry batch for the estimote device
     * @param [telemetryFull] A single device telemetry data
     * @param [timestampMillis] The timestamp value for the given device telemetry data
     * @return a [Completable]
     */
    override fun postTelemetry(telemetryFull: EstimoteTelemetryFull, timestampMillis: Long): Completable {
        // Each call sends a one-element batch built with the caller's timestamp, not one read from
        // the telemetry.
        return analyticsCloudRestApi
            .postTelemetry(CloudTelemetryBatch(listOf(telemetryFull.toCloudModel(timestampMillis))))
            .executeInBackground()
            .notifyOnMainThread()
    }

    /**
     * Converts the list of [ProximityAnalyticsEvent] to list of [CloudAnalyticsEvent]
     * @param [events] A list of [ProximityAnalyticsEvent] to be converted
     * @return a converted list of [CloudAnalyticsEvent]
     */
    private fun convertToCloudModels(events: List<ProximityAnalyticsEvent>) = events.map { event ->
        CloudAnalyticsEvent(
            eventType = event.eventType.name.toLowerCase(),
            packetType = event.packetType.name.toLowerCase(),
            packetIdentifier = event.packetIdentifier,
            expectedDistance = event.expectedDistance,
            isInForeground = event.isInForeground,
            distinctId = event.distinctId,
            timestampSeconds = event.timestampMillis.toSeconds()
        )
    }

    /**
     * Converts the [EstimoteTelemetryFull] to [CloudTelemetryModel]
     * @return a converted [CloudTelemetryModel]
     */
    private fun EstimoteTelemetryFull.toCloudModel(timestampMillis: Long) = CloudTelemetryModel(
        identifier = identifier.toLowerCase(),
        acceleration = Vector(acceleration.xAxis, acceleration.yAxis, acceleration.zAxis),
        magneticField = Vector(magnetometer.xAxis, magnetometer.yAxis, magnetometer.zAxis),
        motion = Motion(motionState, currentMotionDuration.toMillis(), previousMotionDuration.toMillis()),
        temperature =  temperatureInCelsiusDegrees.toInt(),
        ambientLight = ambientLightInLux.toInt(),
        batteryVoltage = batteryVoltageInMilliVolts,
        uptime = uptime.toMillis(),
        timestamp = timestampMillis,
        warnings = Warnings(false, false))

    /**
     * The request is subscribed on the io scheduler, which keeps the network call off the caller's
     * thread.
     */
    private fun Completable.executeInBackground(): Completable = subscribeOn(Schedulers.io())
    /**
     * Completion and errors are delivered on the Android main thread, so subscribers may touch UI
     * state directly.
     */
    private fun Completable.notifyOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

    /**
     * Extension function that converts a [Duration] to [Long]
     * @return the [Long] value which is the given duration in milliseconds
     */
    private fun Duration.toMillis() = TimeUnit.MILLISECONDS.convert(value, timeUnit)

    /**
     * Extension function which converts a given [Long] timestamp value in milliseconds to the seconds timestamp value
     * and formats it to a string with two decimal places, rounded half up
     * i.e. 1543419915023 returns "1543419915.02"
     * @return the [String] value of the input [Long] value converted to seconds
     */
    private fun Long.toSeconds(): String {
        // The quotient is a double, so the BigDecimal holds its binary value; setScale(2, HALF_UP)
        // then always gives two decimals, e.g. 1500 gives "1.50" and 1543419915023 gives
        // "1543419915.02".
        val second = BigDecimal(this / 1000.0)
        return second.setScale(2, RoundingMode.HALF_UP).toString()
    }
}

/*
 * Posts proximity events, usage metrics and telemetry through the analytics cloud, then checks the
 * JSON that the CloudStubServer stored for each. The server appends each request's data array to a
 * list in its state and counts usage per device, so the assertions read that state rather than the
 * responses. Indexes such as events[0] and telemetry[0] hold only because each test starts from
 * freshly loaded state.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.EventType
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.PacketType
import com.estimote.internal_plugins_api.scanning.Duration
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class AnalyticsCloudTest : CloudTest() {

    private fun analyticsCloud() = EstimoteAnalyticsCloudFactory().create(context, CloudManagerConfiguration, sdkInfo, credentials)

    /**
     * Every field except the type and the timestamp is fixed, so the expected JSON below shows how
     * each of those fields is named and written.
     */
    private fun event(type: EventType, timestampMillis: Long) =
            ProximityAnalyticsEvent(type, PacketType.ESTIMOTE_LOCATION, "a1b2c3", 1.5, true, "user-1", timestampMillis)

    @Test
    fun postsEventsUsageMetricsAndTelemetry() {
        val cloud = analyticsCloud()

        cloud.postProximityAnalyticsEvents(listOf(event(EventType.ENTER, 1543419915023), event(EventType.EXIT, 1125)))
                .test().awaitOnMain().assertComplete()
        val events = server.state.getAsJsonArray("analytics_events")
        // The millisecond timestamp is sent as seconds with two decimals: 1543419915023 ms becomes
        // "1543419915.02", and the last 3 ms are rounded away.
        assertEquals(JsonParser().parse("""{"event":"enter","packet_type":"estimote_location",
            "packet_identifier":"a1b2c3","expected_distance":1.5,"foreground":true,"distinct_id":"user-1",
            "timestamp":"1543419915.02"}"""), events[0])
        // 1.125 s is exact in binary, so rounding half up shows.
        assertEquals("exit", events[1].asJsonObject["event"].asString)
        assertEquals("1.13", events[1].asJsonObject["timestamp"].asString)

        cloud.postProximityUsageMetrics("a1b2c3").test().awaitOnMain().assertComplete()
        // The count goes from nothing to 1, so the test expects no usage recorded for a1b2c3 in
        // the seeded state.
        assertEquals(1, server.state.getAsJsonObject("usage_metrics")["a1b2c3"].asInt)

        val telemetry = EstimoteTelemetryFull("A1B2C3", EstimoteTelemetryFull.Axes(0.5, -0.25, 1.0),
                EstimoteTelemetryFull.Axes(-1.0, 0.0, 0.75), true, Duration(2, TimeUnit.MINUTES),
                Duration(3, TimeUnit.SECONDS), 21.7, 120.4, 2950, Duration(1, TimeUnit.HOURS))
        cloud.postTelemetry(telemetry, 1_700_000_000_000).test().awaitOnMain().assertComplete()
        // Durations are sent in milliseconds (2 min becomes 120000, 1 h becomes 3600000).
        // Temperature and light lose their fractions (21.7 becomes 21, not 22), and the identifier
        // is lowercased.
        assertEquals(JsonParser().parse("""{"identifier":"a1b2c3","acceleration":{"x":0.5,"y":-0.25,"z":1.0},
            "magnetic_field":{"x":-1.0,"y":0.0,"z":0.75},
            "motion":{"current_state":true,"current_state_duration":120000,"previous_state_duration":3000},
            "temperature":21,"ambient_light_level":120,"battery_voltage":2950,"uptime":3600000,
            "scanned_at":1700000000000,"warnings":{"application_error":false,"rtc_error":false}}"""),
                server.state.getAsJsonArray("telemetry")[0])
    }

    @Test
    fun usageMetricsOfAnUnknownDeviceEndInAnError() {
        // The server looks the device up before counting, so an unknown id ends in 404.
        analyticsCloud().postProximityUsageMetrics("ffffff").test().awaitOnMain().assertHttpError(404)
    }
}

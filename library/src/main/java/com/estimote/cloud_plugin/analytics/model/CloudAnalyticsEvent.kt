/*
 * Describes one analytics event as a Gson-serializable record, with each field written under a
 * snake_case JSON key such as packet_type or distinct_id.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * The timestamp is held as a String, so Gson writes it as a JSON string rather than a number.
 */
internal data class CloudAnalyticsEvent(
        @SerializedName("event")
        val eventType: String,
        @SerializedName("packet_type")
        val packetType: String,
        @SerializedName("packet_identifier")
        val packetIdentifier: String,
        @SerializedName("expected_distance")
        val expectedDistance: Double,
        @SerializedName("foreground")
        val isInForeground: Boolean,
        @SerializedName("distinct_id")
        val distinctId: String,
        @SerializedName("timestamp")
        val timestampSeconds: String
)

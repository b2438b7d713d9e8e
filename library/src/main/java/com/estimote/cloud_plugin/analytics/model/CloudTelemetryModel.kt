/*
 * Holds one device telemetry reading for Gson, nesting Vector, Motion and Warnings objects under
 * their own keys and mapping each field to a snake_case JSON key.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * The timestamp property is written as scanned_at; uptime and timestamp are Longs while the sensor
 * readings are Ints.
 */
internal data class CloudTelemetryModel(
        @SerializedName("identifier")
        val identifier: String,
        @SerializedName("acceleration")
        val acceleration: Vector,
        @SerializedName("magnetic_field")
        val magneticField: Vector,
        @SerializedName("motion")
        val motion: Motion,
        @SerializedName("temperature")
        val temperature: Int,
        @SerializedName("ambient_light_level")
        val ambientLight: Int,
        @SerializedName("battery_voltage")
        val batteryVoltage: Int,
        @SerializedName("uptime")
        val uptime: Long,
        @SerializedName("scanned_at")
        val timestamp: Long,
        @SerializedName("warnings")
        val warnings: Warnings
)

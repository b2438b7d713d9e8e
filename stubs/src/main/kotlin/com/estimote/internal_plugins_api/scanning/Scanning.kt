// Stand-in for the host SDK's plug-in API (package ...scanning): the packets its scanner reports.
package com.estimote.internal_plugins_api.scanning

import java.util.concurrent.TimeUnit

data class Duration(val value: Long, val timeUnit: TimeUnit)

data class MacAddress(val address: String)

class EstimoteSecure(val macAddress: MacAddress, val rssi: Int, val timestamp: Long, val payload: ByteArray)

interface EstimoteLocation {
    val macAddress: MacAddress
    val rssi: Int
    val timestamp: Long
    val deviceId: String
    val channel: Int
    val protocolVersion: Int
    val measuredPower: Int
}

data class EstimoteTelemetryFull(
        val identifier: String,
        val acceleration: Axes,
        val magnetometer: Axes,
        val motionState: Boolean,
        val currentMotionDuration: Duration,
        val previousMotionDuration: Duration,
        val temperatureInCelsiusDegrees: Double,
        val ambientLightInLux: Double,
        val batteryVoltageInMilliVolts: Int,
        val uptime: Duration
) {
    data class Axes(val xAxis: Double, val yAxis: Double, val zAxis: Double)
}

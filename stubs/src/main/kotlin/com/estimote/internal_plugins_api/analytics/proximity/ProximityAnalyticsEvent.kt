// Stand-in for the host SDK's plug-in API: a proximity event that the host reports.
package com.estimote.internal_plugins_api.analytics.proximity

data class ProximityAnalyticsEvent(
        val eventType: EventType,
        val packetType: PacketType,
        val packetIdentifier: String,
        val expectedDistance: Double,
        val isInForeground: Boolean,
        val distinctId: String,
        val timestampMillis: Long
) {
    enum class EventType { ENTER, EXIT }
    enum class PacketType { ESTIMOTE_LOCATION, ESTIMOTE_SECURE }
}

/*
 * Wraps a list of telemetry records so Gson writes it under the JSON key data.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

internal data class CloudTelemetryBatch(
        @SerializedName("data")
        val data: List<CloudTelemetryModel>
)

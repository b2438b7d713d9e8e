/*
 * Wraps a list of analytics events so Gson writes it under the JSON key data.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

internal data class CloudAnalyticsEventsBatch(
        @SerializedName("data")
        val events: List<CloudAnalyticsEvent>
)

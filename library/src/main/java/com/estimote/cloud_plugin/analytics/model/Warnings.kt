/*
 * Carries two Boolean error flags for a telemetry reading, which Gson writes as application_error
 * and rtc_error.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

internal data class Warnings(
        @SerializedName("application_error")
        val applicationError: Boolean,
        @SerializedName("rtc_error")
        val rtcError: Boolean
)

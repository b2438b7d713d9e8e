/*
 * Holds the motion part of a telemetry reading: a Boolean current state plus Long durations of the
 * current and previous states, each under a snake_case key.
 */
package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

internal data class Motion(
        @SerializedName("current_state")
        val currentState: Boolean,
        @SerializedName("current_state_duration")
        val currentStateDuration: Long,
        @SerializedName("previous_state_duration")
        val previousStateDuration: Long
)

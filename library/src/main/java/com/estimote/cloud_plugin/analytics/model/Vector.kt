package com.estimote.cloud_plugin.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * One reading on the three axes, sent as "x", "y" and "z".
 */
internal data class Vector(
        @SerializedName("x")
        val x: Double,
        @SerializedName("y")
        val y: Double,
        @SerializedName("z")
        val z: Double
)

/*
 * One mesh entry: its index, which defaults to 1, and its JSON settings_version.
 */
package com.estimote.cloud_plugin.management.internal

import com.google.gson.annotations.SerializedName

data class MeshData(val index: Int = 1,
                    @SerializedName("settings_version")
                    val settingsVersion: Long)

/*
 * A single mesh entry: index defaults to 1, and settingsVersion is written under the Gson key
 * settings_version.
 */
package com.estimote.cloud_plugin.internal

import com.google.gson.annotations.SerializedName

data class MeshData(
  val index: Int = 1,
  @SerializedName("settings_version")
  val settingsVersion: Long
)

/*
 * Pairs a device identifier with the mesh settings sent to the REST API.
 */
package com.estimote.cloud_plugin.internal

data class MeshSettingsVersionUpdate(
    val identifier: String,
    val settings: MeshSettings
)

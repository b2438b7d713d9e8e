/*
 * Immutable value pairing an identifier with its MeshSettings; only this module can construct it.
 */
package com.estimote.cloud_plugin.management.internal

data class MeshSettingsVersionUpdate internal constructor(
        val identifier: String,
        val settings: MeshSettings
)

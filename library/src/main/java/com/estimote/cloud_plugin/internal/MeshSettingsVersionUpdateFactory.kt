/*
 * Nests a device id and a settings version into the update body, always with exactly one mesh
 * entry at the default index 1.
 */
package com.estimote.cloud_plugin.internal

class MeshSettingsVersionUpdateFactory {
  fun create(deviceId: String, settingsVersion: Long): MeshSettingsVersionUpdate =
    MeshSettingsVersionUpdate(
        deviceId,
        MeshSettings(
            MeshAdvertiser(
                arrayOf(MeshData(settingsVersion = settingsVersion))
            )
        )
    )
}

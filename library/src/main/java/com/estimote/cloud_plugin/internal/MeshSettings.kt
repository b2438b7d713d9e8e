/*
 * Groups the advertiser entries sent in a settings version update.
 */
package com.estimote.cloud_plugin.internal

data class MeshSettings(
    val advertisers: MeshAdvertiser
)

/*
 * Top-level mesh settings, which wrap a single advertisers object.
 */
package com.estimote.cloud_plugin.management.internal

data class MeshSettings(
        val advertisers: MeshAdvertiser
)

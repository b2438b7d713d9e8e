/*
 * Wraps the array of mesh entries that MeshSettings holds as advertisers.
 */
package com.estimote.cloud_plugin.internal

data class MeshAdvertiser(
    val mesh: Array<MeshData>
)

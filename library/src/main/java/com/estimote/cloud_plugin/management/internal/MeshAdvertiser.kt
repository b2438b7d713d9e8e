/*
 * Holds the array of mesh entries for one advertiser.
 */
package com.estimote.cloud_plugin.management.internal

data class MeshAdvertiser(val mesh: Array<MeshData>)

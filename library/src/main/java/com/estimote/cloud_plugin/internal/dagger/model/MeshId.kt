/*
 * Holds the mesh id parsed from a device response, null when absent.
 */
package com.estimote.cloud_plugin.internal.dagger.model

data class MeshId(val meshId: Long?)

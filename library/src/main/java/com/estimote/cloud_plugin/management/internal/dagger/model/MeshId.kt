/*
 * Wraps a mesh identifier that may be null when none is set.
 */
package com.estimote.cloud_plugin.management.internal.dagger.model

data class MeshId internal constructor(
        val meshId: Long?
)

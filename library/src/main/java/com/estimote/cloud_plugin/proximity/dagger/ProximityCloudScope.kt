/*
 * Declares a runtime-retained scope annotation that ties instances to one component.
 */
package com.estimote.cloud_plugin.proximity.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProximityCloudScope

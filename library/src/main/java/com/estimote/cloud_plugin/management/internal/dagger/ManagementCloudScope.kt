/*
 * Dagger scope marker: bindings tagged with it get one instance per component, and the annotation
 * is kept at runtime.
 */
package com.estimote.cloud_plugin.management.internal.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ManagementCloudScope

/*
 * Marks bindings that are kept as one instance per component.
 */
package com.estimote.cloud_plugin.analytics.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsCloudScope

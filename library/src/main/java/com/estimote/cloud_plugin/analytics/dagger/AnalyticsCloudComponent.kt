/*
 * Declares the Dagger graph built from the module, and lets the factory receive its scoped
 * AnalyticsCloud.
 */
package com.estimote.cloud_plugin.analytics.dagger

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory

import dagger.Component

@AnalyticsCloudScope
@Component(modules = [(AnalyticsCloudModule::class)])
interface AnalyticsCloudComponent {
    fun inject(estimoteAnalyticsCloudFactory: EstimoteAnalyticsCloudFactory)
}

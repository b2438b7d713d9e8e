package com.estimote.cloud_plugin.analytics

import android.content.Context

import com.estimote.cloud_plugin.analytics.dagger.AnalyticsCloudModule
import com.estimote.cloud_plugin.analytics.dagger.DaggerAnalyticsCloudComponent
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudEndpointConfiguration
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud

import javax.inject.Inject

/**
 * Each create call builds a new component, so scoped objects are shared only within that call's
 * graph.
 */
class EstimoteAnalyticsCloudFactory {

    /**
     * Filled only by inject inside create; reading it before create throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var analyticsCloud: AnalyticsCloud

    /**
     * Creates an instance of [AnalyticsCloud] to operate on cloud analytics
     * @param [sdkInfo] Information about SDK parts of the Estimote Proximity SDK library
     * @param [cloudCredentials] App ID and App Token in order to access Estimote Proximity SDK resources
     * @param [applicationContext] An android application context
     */
    fun create(applicationContext: Context,
               cloudConfiguration: CloudEndpointConfiguration,
               sdkInfo: CloudSdkInfo,
               cloudCredentials: CloudCredentials): AnalyticsCloud {
        // Injection must finish before the return below, which reads the field it sets.
        DaggerAnalyticsCloudComponent.builder()
            .analyticsCloudModule(
                AnalyticsCloudModule(
                    applicationContext,
                    cloudConfiguration.cloudEndpoint,
                    sdkInfo,
                    cloudCredentials))
            .build()
            .inject(this)
        // A second create overwrites this field with an instance from a new graph.
        return analyticsCloud
    }
}

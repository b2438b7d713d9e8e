/*
 * Supplies the Dagger bindings that turn the factory's four constructor arguments into a ready
 * AnalyticsCloud. The REST API built from the endpoint feeds EstimoteAnalyticsCloud. Separately,
 * device info flows from the provider to the general info and then to the user agent provider.
 * Every binding is scoped, so each object is made at most once per component. Since the factory
 * builds a new component on each create call, separate calls share none of these objects.
 */
package com.estimote.cloud_plugin.analytics.dagger

import android.content.Context

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloud
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi
import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

@AnalyticsCloudScope
@Module
class AnalyticsCloudModule(private val appContext: Context,
                           private val cloudEndpoint: String,
                           private val sdkInfo: CloudSdkInfo,
                           private val cloudCredentials: CloudCredentials) {

    /**
     * Hands the caller's credentials reference to the graph unchanged, with no checks made here.
     */
    @Provides
    @AnalyticsCloudScope
    internal fun provideCloudCredentials(): CloudCredentials {
        return cloudCredentials
    }

    @Provides
    @AnalyticsCloudScope
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider {
        return SharedPreferencesProvider(appContext)
    }

    /**
     * GsonFactory has no binding in this module, so Dagger must be able to construct it on its
     * own.
     */
    @Provides
    @AnalyticsCloudScope
    internal fun provideGson(gsonFactory: GsonFactory): Gson {
        return gsonFactory.createGson()
    }

    @Provides
    @AnalyticsCloudScope
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider {
        return CommonDeviceGeneralInfoProvider()
    }

    /**
     * Reads device info from the app context once per component, so later injections reuse that
     * first result rather than reading again.
     */
    @Provides
    @AnalyticsCloudScope
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo {
        return generalInfoProvider.provideGeneralInfo(appContext)
    }

    @Provides
    @AnalyticsCloudScope
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider {
        return CloudUserAgentProvider(sdkInfo, generalInfo)
    }

    /**
     * Uses the no-cookie variant of the factory, bound to the endpoint string passed into the
     * module's constructor.
     */
    @Provides
    @AnalyticsCloudScope
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): AnalyticsCloudRestApi {
        return cloudApiFactory.createRestApiFactoryWithNoCookieAuthorization(
            cloudEndpoint,
            AnalyticsCloudRestApi::class.java)
    }

    /**
     * The factory's injected analyticsCloud field is filled from here, wrapping the scoped REST
     * API instance.
     */
    @Provides
    @AnalyticsCloudScope
    internal fun provideAnalyticsCloud(analyticsCloudRestApi: AnalyticsCloudRestApi): AnalyticsCloud {
        return EstimoteAnalyticsCloud(analyticsCloudRestApi)
    }
}

/*
 * Dagger module that builds, inside ManagementCloudScope, everything a ManagementCloud needs. The
 * four constructor values are the fixed inputs, and each provider either hands one of them out or
 * derives a new object from them. Device info comes from CommonDeviceGeneralInfoProvider, which
 * reads appContext, and flows into CloudUserAgentProvider together with cloudSdkInfo. Separately,
 * an injected CloudApiFactory turns cloudEndpoint into a ManagementCloudRestApi, which
 * EstimoteManagementCloud wraps as the public ManagementCloud. All providers are scoped, so each
 * object is made once per component and then shared.
 */
package com.estimote.cloud_plugin.management.internal.dagger

import android.content.Context

import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.cloud_plugin.management.internal.EstimoteManagementCloud
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.nio.charset.CharsetEncoder

@Module
class ManagementCloudModule(
        private val appContext: Context,
        private val cloudEndpoint: String,
        private val cloudSdkInfo: CloudSdkInfo,
        private val cloudCredentials: CloudCredentials
) {

    @Provides
    @ManagementCloudScope
    internal fun provideCloudCredentials(): CloudCredentials {
        return cloudCredentials
    }

    @Provides
    @ManagementCloudScope
    internal fun provideApplicationContext(): Context = appContext

    @Provides
    @ManagementCloudScope
    internal fun provideAsciiEncoder(): CharsetEncoder = Charsets.US_ASCII.newEncoder()

    @Provides
    @ManagementCloudScope
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider {
        return SharedPreferencesProvider(appContext)
    }

    @Provides
    @ManagementCloudScope
    internal fun provideGson(gsonFactory: GsonFactory): Gson = gsonFactory.createGson()

    @Provides
    @ManagementCloudScope
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider {
        return CommonDeviceGeneralInfoProvider()
    }

    @Provides
    @ManagementCloudScope
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo {
        // Read once from appContext and cached by the scope, so later device changes do not reach
        // the user agent.
        return generalInfoProvider.provideGeneralInfo(appContext)
    }

    @Provides
    @ManagementCloudScope
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider {
        return CloudUserAgentProvider(cloudSdkInfo, generalInfo)
    }

    @Provides
    @ManagementCloudScope
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): ManagementCloudRestApi {
        // Passes the module's endpoint and the interface class to CloudApiFactory, which returns
        // the ready implementation.
        return cloudApiFactory.createRestApiFactory(
                cloudEndpoint,
                ManagementCloudRestApi::class.java)
    }

    @Provides
    @ManagementCloudScope
    internal fun provideCloudManager(restApiManagement: ManagementCloudRestApi): ManagementCloud {
        // Consumers see only the ManagementCloud interface, and the implementation behind it uses
        // the scoped REST API.
        return EstimoteManagementCloud(restApiManagement)
    }
}

/*
 * Hands out the caller's credentials, endpoint and SDK info, and builds two chains: app context to
 * device facts to User-Agent provider, and CloudApiFactory to REST client to
 * EstimoteLocationSecureCloud. None of the methods carries a scope, so each dependency asked for
 * again runs its method again.
 */
package com.estimote.cloud_plugin.secure.dagger

import android.content.Context

import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.cloud_plugin.secure.EstimoteLocationSecureCloud
import com.estimote.cloud_plugin.secure.rest.SecureCloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

/**
 * Constructor arguments are the runtime values the graph cannot build itself.
 */
@Module
class SecureCloudModule(private val appContext: Context,
                        private val cloudEndpoint: String,
                        private val sdkInfo: CloudSdkInfo,
                        private val cloudCredentials: CloudCredentials) {

    @Provides
    internal fun provideCloudCredentials(): CloudCredentials = cloudCredentials

    @Provides
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider = SharedPreferencesProvider(appContext)

    @Provides
    internal fun provideGson(gsonFactory: GsonFactory): Gson = gsonFactory.createGson()

    @Provides
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider = CommonDeviceGeneralInfoProvider()

    /**
     * Reads the package name, Android id and model from appContext each time; a missing Android id
     * becomes an empty string.
     */
    @Provides
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo =
            generalInfoProvider.provideGeneralInfo(appContext)

    @Provides
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider =
            CloudUserAgentProvider(sdkInfo, generalInfo)

    /**
     * The endpoint comes from the caller's configuration.
     */
    @Provides
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): SecureCloudRestApi =
            cloudApiFactory.createRestApiFactory(cloudEndpoint, SecureCloudRestApi::class.java)

    /**
     * The only secure cloud this module offers. It wraps the REST client, which authorizes with
     * the stored cookie and falls back to HTTP Basic.
     */
    @Provides
    internal fun provideSecureCloud(restApi: SecureCloudRestApi): SecureCloud<ResolvedEstimoteLocation> =
            EstimoteLocationSecureCloud(restApi)
}

/*
 * Supplies the Dagger bindings for the proximity cloud. The four constructor arguments are exposed
 * directly, and the remaining objects are built from them. Device info is read from the app
 * context through the info provider and combined with sdkInfo into a user-agent provider.
 * CloudApiFactory creates the REST API for cloudEndpoint, and EstimoteProximityCloud wraps that
 * API. Every binding carries ProximityCloudScope, so within one component each is created once and
 * then shared.
 */
package com.estimote.cloud_plugin.proximity.dagger

import android.content.Context

import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloud
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.nio.charset.CharsetEncoder

@Module
internal class ProximityCloudModule(private val appContext: Context,
                                    private val cloudEndpoint: String,
                                    private val sdkInfo: CloudSdkInfo,
                                    private val cloudCredentials: CloudCredentials) {

    @Provides
    @ProximityCloudScope
    internal fun provideCloudCredentials(): CloudCredentials = cloudCredentials

    @Provides
    @ProximityCloudScope
    internal fun provideApplicationContext(): Context = appContext

    /**
     * Each call makes a new US-ASCII encoder, but because of the scope one instance serves every
     * injection point in the component.
     */
    @Provides
    @ProximityCloudScope
    internal fun provideAsciiEncoder(): CharsetEncoder = Charsets.US_ASCII.newEncoder()

    @Provides
    @ProximityCloudScope
    internal fun provideSharedPreferencesProvider() = SharedPreferencesProvider(appContext)

    /**
     * GsonFactory is not provided by this module, so Dagger resolves it from the rest of the
     * graph.
     */
    @Provides
    @ProximityCloudScope
    internal fun provideGson(gsonFactory: GsonFactory): Gson = gsonFactory.createGson()

    /**
     * The cast binds the concrete provider under the DeviceGeneralInfoProvider interface, which is
     * the type provideDeviceGeneralInfo requests.
     */
    @Provides
    @ProximityCloudScope
    internal fun provideDeviceGeneralInfoProvider() = CommonDeviceGeneralInfoProvider() as DeviceGeneralInfoProvider

    /**
     * Uses the provider bound above, so device info is read from appContext only once per
     * component.
     */
    @Provides
    @ProximityCloudScope
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo =
            generalInfoProvider.provideGeneralInfo(appContext)

    @Provides
    @ProximityCloudScope
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo) =
            CloudUserAgentProvider(sdkInfo, generalInfo)

    /**
     * The endpoint given to the module constructor and the interface class go to CloudApiFactory,
     * which returns the ProximityCloudRestApi implementation.
     */
    @Provides
    @ProximityCloudScope
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): ProximityCloudRestApi =
            cloudApiFactory.createRestApiFactory(cloudEndpoint, ProximityCloudRestApi::class.java)

    @Provides
    @ProximityCloudScope
    internal fun provideProximityCloud(proximityCloudRestApi: ProximityCloudRestApi): ProximityCloud =
            EstimoteProximityCloud(proximityCloudRestApi)
}

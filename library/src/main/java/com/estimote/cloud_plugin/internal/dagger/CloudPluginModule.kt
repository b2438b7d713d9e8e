/*
 * Supplies the plugin's singleton dependencies from one application Context. The context and
 * preferences feed the header interceptors. Gson and those interceptors feed CloudRestApiFactory,
 * whose REST API backs the EstimoteCloudManager handed out as CloudManager.
 */
package com.estimote.cloud_plugin.internal.dagger

import android.content.Context
import android.content.SharedPreferences

import com.estimote.cloud_plugin.CloudManagerConfiguration
import com.estimote.cloud_plugin.internal.EstimoteCloudManager
import com.estimote.cloud_plugin.internal.rest.CloudRestApi
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.coresdk.cloud.internal.ApiUtils
import com.estimote.internal_plugins_api.cloud.CloudManager
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CloudPluginModule(private val appContext: Context) {

  @Provides
  @Singleton
  internal fun provideApplicationContext(): Context = appContext

  @Provides
  @Singleton
  internal fun provideSharedPreferences(context: Context): SharedPreferences = ApiUtils.getSharedPreferences(context)

  @Provides
  @Singleton
  internal fun provideGson(): Gson = GsonFactory().createGson()

  @Provides
  @Singleton
  internal fun provideCloudRestApi(cloudRestApiFactory: CloudRestApiFactory): CloudRestApi {
    // Because the API is a singleton, the endpoint is read only once, when the API is first
    // provided.
    return cloudRestApiFactory.createRestApiFactory(CloudManagerConfiguration.cloudEndpoint)
  }

  @Provides
  @Singleton
  internal fun provideCloudManager(restApi: CloudRestApi): CloudManager {
    return EstimoteCloudManager(restApi)
  }
}

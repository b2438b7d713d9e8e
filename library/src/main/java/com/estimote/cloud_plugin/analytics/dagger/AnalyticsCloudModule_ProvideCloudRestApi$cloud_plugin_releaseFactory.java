/*
 * Builds the AnalyticsCloudRestApi by handing a CloudApiFactory from its provider to the module's
 * provideCloudRestApi method. Nothing is cached here: each get obtains a factory and calls the
 * module anew, and a null return becomes a NullPointerException with the non-@Nullable message.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.cloud_plugin.common.CloudApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory implements Factory<AnalyticsCloudRestApi> {
  private final AnalyticsCloudModule module;
  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {  
    assert module != null;
    this.module = module;
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get.
    assert cloudApiFactoryProvider != null;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override 
  public AnalyticsCloudRestApi get() {  
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsCloudRestApi> create(AnalyticsCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {  
    return new AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}

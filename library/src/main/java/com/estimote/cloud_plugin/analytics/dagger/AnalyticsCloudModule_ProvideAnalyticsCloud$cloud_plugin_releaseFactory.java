/*
 * Supplies an AnalyticsCloud by passing the REST API from its provider to the module's
 * provideAnalyticsCloud method. Each get asks the REST API provider again and calls the module
 * again; any caching comes from whatever wraps this factory. A null result from the module becomes
 * a NullPointerException.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory implements Factory<AnalyticsCloud> {
  private final AnalyticsCloudModule module;
  private final Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider;

  public AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsCloudRestApiProvider != null;
    this.analyticsCloudRestApiProvider = analyticsCloudRestApiProvider;
  }

  @Override 
  public AnalyticsCloud get() {  
    // The REST API is fetched first, so an exception from that provider is thrown before the
    // module method is entered.
    return Preconditions.checkNotNull(
        module.provideAnalyticsCloud$cloud_plugin_release(analyticsCloudRestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsCloud> create(AnalyticsCloudModule module, Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider) {  
    return new AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory(module, analyticsCloudRestApiProvider);
  }
}

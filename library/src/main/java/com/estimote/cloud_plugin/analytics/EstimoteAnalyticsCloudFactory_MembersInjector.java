/*
 * Fills the analyticsCloud field of an analytics cloud factory object from a provider given when
 * the injector is created. create and the constructor only store that provider, and injectMembers
 * does the work on each call.
 */
package com.estimote.cloud_plugin.analytics;

import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimoteAnalyticsCloudFactory_MembersInjector implements MembersInjector<EstimoteAnalyticsCloudFactory> {
  private final Provider<AnalyticsCloud> analyticsCloudProvider;

  public EstimoteAnalyticsCloudFactory_MembersInjector(Provider<AnalyticsCloud> analyticsCloudProvider) {  
    assert analyticsCloudProvider != null;
    this.analyticsCloudProvider = analyticsCloudProvider;
  }

  public static MembersInjector<EstimoteAnalyticsCloudFactory> create(Provider<AnalyticsCloud> analyticsCloudProvider) {  
      return new EstimoteAnalyticsCloudFactory_MembersInjector(analyticsCloudProvider);
  }

  @Override
  public void injectMembers(EstimoteAnalyticsCloudFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether injected objects share one
    // AnalyticsCloud depends on the provider passed in.
    instance.analyticsCloud = analyticsCloudProvider.get();
  }
}

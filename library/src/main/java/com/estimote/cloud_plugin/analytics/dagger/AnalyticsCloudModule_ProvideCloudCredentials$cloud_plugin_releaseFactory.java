/*
 * Supplies CloudCredentials by calling the module's no-argument provideCloudCredentials method on
 * each get and rejecting a null result with a NullPointerException; the module is its only state.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory implements Factory<CloudCredentials> {
  private final AnalyticsCloudModule module;

  public AnalyticsCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(AnalyticsCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public CloudCredentials get() {  
    // The message states the rule being enforced: this module method is not marked as allowed to
    // return null.
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(AnalyticsCloudModule module) {  
    return new AnalyticsCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}

/*
 * Supplies the SharedPreferencesProvider by calling the module's no-argument method on each get
 * and rejecting null with a NullPointerException. The component hands the single cached result to
 * the authorization header interceptor.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory implements Factory<SharedPreferencesProvider> {
  private final AnalyticsCloudModule module;

  public AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(AnalyticsCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public SharedPreferencesProvider get() {  
    // No inputs are taken, so the module alone decides what is returned.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(AnalyticsCloudModule module) {  
    return new AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(module);
  }
}

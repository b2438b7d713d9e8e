/*
 * Produces the Gson instance by giving a GsonFactory from its provider to the module's provideGson
 * method and turning a null result into a NullPointerException. The component wraps this factory
 * in DoubleCheck, so the module runs once per component.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory implements Factory<Gson> {
  private final AnalyticsCloudModule module;
  private final Provider<GsonFactory> gsonFactoryProvider;

  public AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override 
  public Gson get() {  
    // The GsonFactory provider is asked again on every get, so without a caching wrapper each call
    // reaches the module afresh.
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(gsonFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AnalyticsCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {  
    return new AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory(module, gsonFactoryProvider);
  }
}

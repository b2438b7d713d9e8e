/*
 * Supplies Gson by passing a GsonFactory from its provider to the module's provideGson method.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideGson$cloud_plugin_releaseFactory
    implements Factory<Gson> {
  private final ManagementCloudModule module;

  private final Provider<GsonFactory> gsonFactoryProvider;

  public ManagementCloudModule_ProvideGson$cloud_plugin_releaseFactory(
      ManagementCloudModule module, 
      Provider<GsonFactory> gsonFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public Gson get() {  
    // The GsonFactory provider is passed into the component unwrapped, so each get() here fetches
    // a GsonFactory again. The surrounding DoubleCheck limits that to one call, and a null Gson
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(gsonFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      ManagementCloudModule module, 
      Provider<GsonFactory> gsonFactoryProvider) {
    return new ManagementCloudModule_ProvideGson$cloud_plugin_releaseFactory(module, gsonFactoryProvider);
  }
}

/*
 * Yields the Gson that the component hands to CloudApiFactory. Each get() takes a GsonFactory from
 * its provider and passes it to the module's provideGson$cloud_plugin_release, whose result must
 * not be null.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureCloudModule_ProvideGson$cloud_plugin_releaseFactory implements Factory<Gson> {
  private final SecureCloudModule module;
  private final Provider<GsonFactory> gsonFactoryProvider;

  public SecureCloudModule_ProvideGson$cloud_plugin_releaseFactory(SecureCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public Gson get() {  
    // The component wraps this factory in DoubleCheck, so GsonFactory is requested and the module
    // method runs only once per component.
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(gsonFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(SecureCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {  
    return new SecureCloudModule_ProvideGson$cloud_plugin_releaseFactory(module, gsonFactoryProvider);
  }
}

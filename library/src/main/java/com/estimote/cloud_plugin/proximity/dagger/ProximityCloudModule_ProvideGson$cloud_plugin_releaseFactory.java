/*
 * Produces the Gson instance for the proximity cloud. Each get() obtains a GsonFactory from its
 * provider and passes it to the module, which builds the Gson; a null result throws
 * NullPointerException.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory
    implements Factory<Gson> {
  private final ProximityCloudModule module;
  private final Provider<GsonFactory> gsonFactoryProvider;

  public ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory(
      ProximityCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {
    assert module != null;
    this.module = module;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public Gson get() {
    // The component wraps this in DoubleCheck, so the GsonFactory is resolved and the module
    // called only once. The resulting Gson then goes to CloudApiFactory.
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      ProximityCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {
    return new ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory(
        module, gsonFactoryProvider);
  }
}

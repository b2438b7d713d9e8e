/*
 * Turns a CloudApiFactory into a ProximityCloudRestApi. Each get() resolves the factory from its
 * provider, hands it to the module's provide method and rejects null. The CloudApiFactory is
 * resolved only inside get(), never when this factory is created.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory
    implements Factory<ProximityCloudRestApi> {
  private final ProximityCloudModule module;
  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(
      ProximityCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    assert module != null;
    this.module = module;
    assert cloudApiFactoryProvider != null;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public ProximityCloudRestApi get() {
    // In the proximity component this factory sits behind DoubleCheck, so the CloudApiFactory is
    // requested once per component.
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityCloudRestApi> create(
      ProximityCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    return new ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(
        module, cloudApiFactoryProvider);
  }
}

/*
 * Yields the ProximityCloud, the last link of the proximity chain. get() resolves the
 * ProximityCloudRestApi from its provider and gives it to the module, which returns the
 * ProximityCloud; null from the module raises NullPointerException.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory
    implements Factory<ProximityCloud> {
  private final ProximityCloudModule module;
  /**
   * Resolved only inside get(), so the REST API and its inputs are not requested until a
   * ProximityCloud is.
   */
  private final Provider<ProximityCloudRestApi> proximityCloudRestApiProvider;

  public ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory(
      ProximityCloudModule module,
      Provider<ProximityCloudRestApi> proximityCloudRestApiProvider) {
    assert module != null;
    this.module = module;
    assert proximityCloudRestApiProvider != null;
    this.proximityCloudRestApiProvider = proximityCloudRestApiProvider;
  }

  @Override
  public ProximityCloud get() {
    // Behind DoubleCheck in the component, this runs once, and the members injector hands the same
    // result to every injected factory.
    return Preconditions.checkNotNull(
        module.provideProximityCloud$cloud_plugin_release(proximityCloudRestApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityCloud> create(
      ProximityCloudModule module,
      Provider<ProximityCloudRestApi> proximityCloudRestApiProvider) {
    return new ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory(
        module, proximityCloudRestApiProvider);
  }
}

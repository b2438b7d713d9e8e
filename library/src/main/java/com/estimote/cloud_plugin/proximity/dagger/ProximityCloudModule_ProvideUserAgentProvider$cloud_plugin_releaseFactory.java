/*
 * Builds the CloudUserAgentProvider for the proximity graph. get() first resolves
 * DeviceGeneralInfo from its provider, then passes it to the module's provide method, and a null
 * result throws NullPointerException.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory
    implements Factory<CloudUserAgentProvider> {
  private final ProximityCloudModule module;
  /**
   * In the proximity component this is the cached DeviceGeneralInfo, so within one component this
   * factory always receives the same info object.
   */
  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  public ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(
      ProximityCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public CloudUserAgentProvider get() {
    // The component caches this result, and the user agent header interceptor reads it when
    // requests are built.
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider$cloud_plugin_release(generalInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudUserAgentProvider> create(
      ProximityCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    return new ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(
        module, generalInfoProvider);
  }
}

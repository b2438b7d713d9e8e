/*
 * Supplies the DeviceGeneralInfoProvider from the proximity module on each get(). It takes no
 * inputs of its own and throws NullPointerException if the module returns null.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProximityCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory
    implements Factory<DeviceGeneralInfoProvider> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(
      ProximityCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceGeneralInfoProvider get() {
    // This is the root of the device-info chain: DeviceGeneralInfo, and then the user agent
    // provider, are derived from what this returns.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfoProvider> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(
        module);
  }
}

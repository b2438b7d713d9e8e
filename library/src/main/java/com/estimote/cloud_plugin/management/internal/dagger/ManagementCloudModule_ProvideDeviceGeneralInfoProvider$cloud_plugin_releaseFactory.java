/*
 * Returns the DeviceGeneralInfoProvider made by the module's no-argument method, rejecting null.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory
    implements Factory<DeviceGeneralInfoProvider> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(ManagementCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceGeneralInfoProvider get() {  
    // Having no dependencies, this is the root of the device info chain. DoubleCheck in the
    // component makes the module method run once per component.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfoProvider> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(module);
  }
}

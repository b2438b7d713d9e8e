/*
 * Derives DeviceGeneralInfo by handing the DeviceGeneralInfoProvider from its provider to the
 * module's provideDeviceGeneralInfo method.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory
    implements Factory<DeviceGeneralInfo> {
  private final ManagementCloudModule module;

  private final Provider<DeviceGeneralInfoProvider> generalInfoProvider;

  public ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(
      ManagementCloudModule module, 
      Provider<DeviceGeneralInfoProvider> generalInfoProvider) {  
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public DeviceGeneralInfo get() {  
    // This is the middle link of the component's chain: the device info provider feeds it, and its
    // result feeds the user agent provider. A null from the module throws a NullPointerException
    // here, before the user agent step can receive it.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(
      ManagementCloudModule module, 
      Provider<DeviceGeneralInfoProvider> generalInfoProvider) {
    return new ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}

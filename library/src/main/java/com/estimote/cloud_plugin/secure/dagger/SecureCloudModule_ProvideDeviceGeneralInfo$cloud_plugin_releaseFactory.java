/*
 * Turns a DeviceGeneralInfoProvider, taken from its provider on every get(), into
 * DeviceGeneralInfo through the module's provideDeviceGeneralInfo$cloud_plugin_release. In the
 * component's chain it sits between the DeviceGeneralInfoProvider factory and the user agent
 * factory.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfo> {
  private final SecureCloudModule module;
  private final Provider<DeviceGeneralInfoProvider> generalInfoProvider;

  public SecureCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(SecureCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {  
    assert module != null;
    this.module = module;
    // The assert only runs with assertions enabled. Otherwise a null provider is kept, and get()
    // later fails with a NullPointerException.
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public DeviceGeneralInfo get() {  
    // generalInfoProvider.get() runs before the module call each time; a null from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(SecureCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {  
    return new SecureCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}

/*
 * Supplies the DeviceGeneralInfoProvider from the module's no-argument method. It is the first
 * link of the chain that yields DeviceGeneralInfo and then CloudUserAgentProvider.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfoProvider> {
  private final SecureCloudModule module;

  public SecureCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(SecureCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceGeneralInfoProvider get() {  
    // Each call reaches the module anew, since caching happens only in the component's DoubleCheck
    // wrapper. A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfoProvider> create(SecureCloudModule module) {  
    return new SecureCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(module);
  }
}

/*
 * Turns a DeviceGeneralInfoProvider into a DeviceGeneralInfo value by passing the provider's
 * result to the module's provideDeviceGeneralInfo method. The component links this to the factory
 * for the info provider, so one get here resolves two module methods in turn: first the info
 * provider, then the info itself. A null from the module raises NullPointerException.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfo> {
  private final AnalyticsCloudModule module;
  private final Provider<DeviceGeneralInfoProvider> generalInfoProvider;

  public AnalyticsCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {  
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override 
  public DeviceGeneralInfo get() {  
    // The argument is resolved first, so any exception from the upstream provider is thrown before
    // the module is called.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(AnalyticsCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {  
    return new AnalyticsCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}

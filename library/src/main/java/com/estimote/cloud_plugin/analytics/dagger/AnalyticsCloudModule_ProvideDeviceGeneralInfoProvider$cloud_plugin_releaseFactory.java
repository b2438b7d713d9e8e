/*
 * Supplies the DeviceGeneralInfoProvider from the module's no-argument method, checked for null on
 * every get. It begins the chain that passes device information on to the user agent provider, and
 * it needs nothing but the module.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfoProvider> {
  private final AnalyticsCloudModule module;

  public AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(AnalyticsCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DeviceGeneralInfoProvider get() {  
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does the same as the public constructor but returns the result typed as a Factory.
   */
  public static Factory<DeviceGeneralInfoProvider> create(AnalyticsCloudModule module) {  
    return new AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(module);
  }
}

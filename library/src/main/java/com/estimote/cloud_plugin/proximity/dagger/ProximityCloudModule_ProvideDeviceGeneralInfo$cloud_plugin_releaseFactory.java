/*
 * Derives DeviceGeneralInfo in two steps. get() first obtains a DeviceGeneralInfoProvider from its
 * provider, then lets the module produce the info from it, throwing NullPointerException if the
 * module returns null.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory
    implements Factory<DeviceGeneralInfo> {
  private final ProximityCloudModule module;
  /**
   * Supplies the DeviceGeneralInfoProvider object. In the proximity component it is cached, so
   * repeated get() calls here reuse one source object.
   */
  private final Provider<DeviceGeneralInfoProvider> generalInfoProvider;

  public ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(
      ProximityCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public DeviceGeneralInfo get() {
    // The result feeds the user agent provider, so a change in what the module returns here
    // changes the user agent headers.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(
      ProximityCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProvider) {
    return new ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(
        module, generalInfoProvider);
  }
}

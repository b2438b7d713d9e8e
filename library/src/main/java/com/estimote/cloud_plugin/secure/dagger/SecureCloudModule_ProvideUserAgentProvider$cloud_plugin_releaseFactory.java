/*
 * Makes a CloudUserAgentProvider from the DeviceGeneralInfo taken from generalInfoProvider, using
 * the module's provideUserAgentProvider$cloud_plugin_release. In the component this result feeds
 * UserAgentHeaderInterceptor, so the user agent value depends on the device info fetched here.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory implements Factory<CloudUserAgentProvider> {
  private final SecureCloudModule module;
  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  public SecureCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(SecureCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {  
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public CloudUserAgentProvider get() {  
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudUserAgentProvider> create(SecureCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {  
    return new SecureCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}

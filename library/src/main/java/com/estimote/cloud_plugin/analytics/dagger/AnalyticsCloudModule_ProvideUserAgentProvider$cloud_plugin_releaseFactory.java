/*
 * Makes the CloudUserAgentProvider from the DeviceGeneralInfo given by its provider, through the
 * module's provideUserAgentProvider method. The component wires it after the device info chain and
 * uses it to feed the user agent header interceptor. A null return throws NullPointerException.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory implements Factory<CloudUserAgentProvider> {
  private final AnalyticsCloudModule module;
  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  public AnalyticsCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {  
    assert module != null;
    this.module = module;
    assert generalInfoProvider != null;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override 
  public CloudUserAgentProvider get() {  
    // Each get resolves the device info first; behind the component's cached wrapper, this whole
    // step runs only once.
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudUserAgentProvider> create(AnalyticsCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {  
    return new AnalyticsCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}

/*
 * Supplies the CloudRestApi. Each get takes a CloudRestApiFactory from its provider, passes it to
 * the module's provider method and throws if the module returns null. The component's factory
 * provider is unscoped, so each call would build a fresh CloudRestApiFactory and its interceptors,
 * but the DoubleCheck wrapper around this class limits that to the first call.
 */
package com.estimote.cloud_plugin.internal.dagger;

import com.estimote.cloud_plugin.internal.rest.CloudRestApi;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudPluginModule_ProvideCloudRestApi$cloud_plugin_releaseFactory
    implements Factory<CloudRestApi> {
  private final CloudPluginModule module;
  private final Provider<CloudRestApiFactory> cloudRestApiFactoryProvider;

  public CloudPluginModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(
      CloudPluginModule module, Provider<CloudRestApiFactory> cloudRestApiFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert cloudRestApiFactoryProvider != null;
    this.cloudRestApiFactoryProvider = cloudRestApiFactoryProvider;
  }

  @Override
  public CloudRestApi get() {  
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudRestApiFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudRestApi> create(
      CloudPluginModule module, Provider<CloudRestApiFactory> cloudRestApiFactoryProvider) {  
    return new CloudPluginModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(
        module, cloudRestApiFactoryProvider);
  }
}

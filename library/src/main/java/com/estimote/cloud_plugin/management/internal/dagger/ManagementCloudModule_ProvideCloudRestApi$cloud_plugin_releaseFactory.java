/*
 * Obtains a CloudApiFactory from its provider and passes it to the module's provideCloudRestApi
 * method, returning the non-null REST API.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory
    implements Factory<ManagementCloudRestApi> {
  private final ManagementCloudModule module;

  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(
      ManagementCloudModule module, 
      Provider<CloudApiFactory> cloudApiFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert cloudApiFactoryProvider != null;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public ManagementCloudRestApi get() {  
    // Each get() asks for a new CloudApiFactory, because that provider is unscoped in the
    // component. The DoubleCheck around this factory is what stops repeated construction of the
    // factory and its interceptors. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagementCloudRestApi> create(
      ManagementCloudModule module, 
      Provider<CloudApiFactory> cloudApiFactoryProvider) {
    return new ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}

/*
 * Builds a SecureCloudRestApi by fetching a CloudApiFactory from its provider and passing it to
 * the module's provideCloudRestApi$cloud_plugin_release. Nothing is cached here: each get() pulls
 * a new dependency and calls the module again. The component's DoubleCheck wrapper is what keeps
 * it to one instance.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.secure.rest.SecureCloudRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory implements Factory<SecureCloudRestApi> {
  private final SecureCloudModule module;
  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public SecureCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(SecureCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert cloudApiFactoryProvider != null;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public SecureCloudRestApi get() {  
    // The dependency is fetched first, so a failure while building CloudApiFactory surfaces before
    // the module method runs. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureCloudRestApi> create(SecureCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {  
    return new SecureCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}

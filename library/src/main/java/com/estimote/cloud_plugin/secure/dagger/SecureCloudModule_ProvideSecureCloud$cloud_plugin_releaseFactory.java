/*
 * Produces the SecureCloud<ResolvedEstimoteLocation> at the end of the component's chain by
 * passing a SecureCloudRestApi from restApiProvider to the module's
 * provideSecureCloud$cloud_plugin_release. It holds no state beyond the module and the provider.
 * Caching comes from the component's DoubleCheck wrapper, and the result is what the members
 * injector assigns to EstimoteSecureCloudFactory.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.cloud_plugin.secure.rest.SecureCloudRestApi;
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation;
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureCloudModule_ProvideSecureCloud$cloud_plugin_releaseFactory implements Factory<SecureCloud<ResolvedEstimoteLocation>> {
  private final SecureCloudModule module;
  private final Provider<SecureCloudRestApi> restApiProvider;

  public SecureCloudModule_ProvideSecureCloud$cloud_plugin_releaseFactory(SecureCloudModule module, Provider<SecureCloudRestApi> restApiProvider) {  
    assert module != null;
    this.module = module;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public SecureCloud<ResolvedEstimoteLocation> get() {  
    // On first use, asking for the rest API builds the whole upstream chain before the module
    // runs. A null SecureCloud throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSecureCloud$cloud_plugin_release(restApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureCloud<ResolvedEstimoteLocation>> create(SecureCloudModule module, Provider<SecureCloudRestApi> restApiProvider) {  
    return new SecureCloudModule_ProvideSecureCloud$cloud_plugin_releaseFactory(module, restApiProvider);
  }
}

/*
 * Supplies the CloudManager by taking a CloudRestApi from the injected provider, handing it to the
 * module's provider method and refusing a null result. The component wraps this factory in
 * DoubleCheck, so its get runs only once per component.
 */
package com.estimote.cloud_plugin.internal.dagger;

import com.estimote.cloud_plugin.internal.rest.CloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudPluginModule_ProvideCloudManager$cloud_plugin_releaseFactory
    implements Factory<CloudManager> {
  private final CloudPluginModule module;
  private final Provider<CloudRestApi> restApiProvider;

  public CloudPluginModule_ProvideCloudManager$cloud_plugin_releaseFactory(
      CloudPluginModule module, Provider<CloudRestApi> restApiProvider) {  
    assert module != null;
    this.module = module;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public CloudManager get() {  
    // The rest API is fetched before the module method runs, on every call. The null check covers
    // only the returned manager, not the argument passed in.
    return Preconditions.checkNotNull(
        module.provideCloudManager$cloud_plugin_release(restApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudManager> create(
      CloudPluginModule module, Provider<CloudRestApi> restApiProvider) {  
    return new CloudPluginModule_ProvideCloudManager$cloud_plugin_releaseFactory(
        module, restApiProvider);
  }
}

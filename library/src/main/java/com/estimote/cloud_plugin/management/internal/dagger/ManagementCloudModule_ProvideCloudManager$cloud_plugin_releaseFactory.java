/*
 * Turns a ManagementCloudRestApi into a ManagementCloud by calling the module's
 * provideCloudManager method with the value from the REST API provider. The REST API is requested
 * first, so in the component its construction, and the CloudApiFactory's beneath it, finishes
 * before the module method runs.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory
    implements Factory<ManagementCloud> {
  private final ManagementCloudModule module;

  private final Provider<ManagementCloudRestApi> restApiManagementProvider;

  public ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory(
      ManagementCloudModule module, 
      Provider<ManagementCloudRestApi> restApiManagementProvider) {  
    assert module != null;
    this.module = module;
    assert restApiManagementProvider != null;
    this.restApiManagementProvider = restApiManagementProvider;
  }

  @Override
  public ManagementCloud get() {  
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning it. In the component the result is cached, so this runs once per
    // component.
    return Preconditions.checkNotNull(
        module.provideCloudManager$cloud_plugin_release(restApiManagementProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagementCloud> create(
      ManagementCloudModule module, 
      Provider<ManagementCloudRestApi> restApiManagementProvider) {
    return new ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory(module, restApiManagementProvider);
  }
}

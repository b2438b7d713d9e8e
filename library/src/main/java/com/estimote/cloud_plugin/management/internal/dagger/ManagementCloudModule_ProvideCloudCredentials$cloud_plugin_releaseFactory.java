/*
 * Returns the CloudCredentials made by the module's credentials method on each get(), refusing
 * null.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory
    implements Factory<CloudCredentials> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(ManagementCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CloudCredentials get() {  
    // A null result throws a NullPointerException with this message. In the component this factory
    // sits inside DoubleCheck, so the module method runs once.
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}

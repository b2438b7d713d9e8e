/*
 * Supplies CloudCredentials by calling the module's provideCloudCredentials$cloud_plugin_release
 * on each get(), with no caching of its own. The component wraps it in DoubleCheck, so the module
 * method runs once per component.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory implements Factory<CloudCredentials> {
  private final SecureCloudModule module;

  public SecureCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(SecureCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CloudCredentials get() {  
    // A null from the module becomes a NullPointerException carrying this message, so dependants
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(SecureCloudModule module) {  
    return new SecureCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}

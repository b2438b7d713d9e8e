/*
 * Supplies CloudCredentials by asking the proximity module on every get(), and refuses a null
 * result with NullPointerException.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory
    implements Factory<CloudCredentials> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(
      ProximityCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CloudCredentials get() {
    // Calls the module each time. The proximity component wraps this factory in DoubleCheck, so
    // there the module runs once and both authorization interceptors share the result.
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}

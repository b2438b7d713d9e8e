/*
 * Supplies a SharedPreferencesProvider by passing each get() call to the management module's
 * provide method, and throws NullPointerException if that method returns null.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory
    implements Factory<SharedPreferencesProvider> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(
      ManagementCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    // There is no caching here, so every call asks the module again. Any single-instance behaviour
    // has to come from whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(
        module);
  }
}

/*
 * Supplies a SharedPreferencesProvider for the proximity graph by calling the module's provide
 * method on each get(). It throws NullPointerException if that method returns null.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory
    implements Factory<SharedPreferencesProvider> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(
      ProximityCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    // In the proximity component this is cached by DoubleCheck and used only by the authorization
    // header interceptor, which pairs it with the credentials.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider>
      create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(
        module);
  }
}

/*
 * Supplies SharedPreferences to the graph by passing the context from contextProvider to the
 * module's provider method and checking the result.
 */
package com.estimote.cloud_plugin.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the preferences of the context the provider gives. Nothing is cached here:
 * each get calls the module again.
 */
public final class CloudPluginModule_ProvideSharedPreferences$cloud_plugin_releaseFactory
    implements Factory<SharedPreferences> {
  private final CloudPluginModule module;
  private final Provider<Context> contextProvider;

  public CloudPluginModule_ProvideSharedPreferences$cloud_plugin_releaseFactory(
      CloudPluginModule module, Provider<Context> contextProvider) {
    // Both asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later on get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences$cloud_plugin_release(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      CloudPluginModule module, Provider<Context> contextProvider) {
    return new CloudPluginModule_ProvideSharedPreferences$cloud_plugin_releaseFactory(
        module, contextProvider);
  }
}

/*
 * Hands Dagger an Android Context by calling the management module's provider on every get() and
 * rejecting null; nothing is cached here.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagementCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory
        implements Factory<Context> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory(
      ManagementCloudModule module) {
    // Checked only when JVM assertions are enabled; otherwise a null module fails later, inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory around the given module.
   */
  public static Factory<Context> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory(module);
  }
}

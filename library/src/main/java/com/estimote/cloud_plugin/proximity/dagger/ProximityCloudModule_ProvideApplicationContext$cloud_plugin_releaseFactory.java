/*
 * Hands Dagger an Android Context from the proximity module, calling its provider anew on each
 * get() and throwing on null, as the management module's factory does.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProximityCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory
        implements Factory<Context> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory(
      ProximityCloudModule module) {
    // Only enforced with JVM assertions on; without them a null module surfaces as an exception in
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

  public static Factory<Context> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory(module);
  }
}

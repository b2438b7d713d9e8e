/*
 * Supplies a CharsetEncoder from the proximity module through Dagger's Factory interface; get()
 * forwards to the module each time and keeps no result.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.nio.charset.CharsetEncoder;

public final class ProximityCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory
        implements Factory<CharsetEncoder> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory(
      ProximityCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CharsetEncoder get() {
    // Rejects a null encoder by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAsciiEncoder$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the given module on every call.
   */
  public static Factory<CharsetEncoder> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory(module);
  }
}

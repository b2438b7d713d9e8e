/*
 * Hands Dagger a CharsetEncoder from the management module, calling the provider on each get() and
 * rejecting null; this class keeps no copy of any encoder it returns.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.nio.charset.CharsetEncoder;

public final class ManagementCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory
        implements Factory<CharsetEncoder> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory(
      ManagementCloudModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CharsetEncoder get() {
    // A null result throws NullPointerException with this message instead of reaching the class
    // being injected.
    return Preconditions.checkNotNull(
        module.provideAsciiEncoder$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharsetEncoder> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory(module);
  }
}

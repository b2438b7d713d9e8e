/*
 * Supplies the application Context by calling the CloudPluginModule method on each get, and
 * refuses a null result.
 */
package com.estimote.cloud_plugin.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudPluginModule_ProvideApplicationContext$cloud_plugin_releaseFactory
    implements Factory<Context> {
  private final CloudPluginModule module;

  public CloudPluginModule_ProvideApplicationContext$cloud_plugin_releaseFactory(
      CloudPluginModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a caller of get never receives a null Context.
    return Preconditions.checkNotNull(
        module.provideApplicationContext$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CloudPluginModule module) {  
    return new CloudPluginModule_ProvideApplicationContext$cloud_plugin_releaseFactory(module);
  }
}

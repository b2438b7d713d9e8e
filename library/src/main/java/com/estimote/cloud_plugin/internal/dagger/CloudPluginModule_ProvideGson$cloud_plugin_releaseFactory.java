/*
 * Supplies Gson from CloudPluginModule and throws a NullPointerException if the module returns
 * null. The component caches it with DoubleCheck and shares it with CloudRestApiFactory_Factory.
 */
package com.estimote.cloud_plugin.internal.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudPluginModule_ProvideGson$cloud_plugin_releaseFactory implements Factory<Gson> {
  private final CloudPluginModule module;

  public CloudPluginModule_ProvideGson$cloud_plugin_releaseFactory(CloudPluginModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(CloudPluginModule module) {  
    return new CloudPluginModule_ProvideGson$cloud_plugin_releaseFactory(module);
  }
}

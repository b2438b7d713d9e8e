/*
 * Supplies SharedPreferencesProvider from the module's no-argument method. In the component it is
 * cached and passed only to AuthorizationHeaderInterceptor.
 */
package com.estimote.cloud_plugin.secure.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory implements Factory<SharedPreferencesProvider> {
  private final SecureCloudModule module;

  public SecureCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(SecureCloudModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {  
    // There is no caching here, so each get() runs the module method again. A null result throws
    // NullPointerException with the stated message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(SecureCloudModule module) {  
    return new SecureCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(module);
  }
}

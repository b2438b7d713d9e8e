/*
 * Builds a new AuthorizationHeaderInterceptor on every get, passing it the SharedPreferences from
 * the given provider. The component feeds it the cached preferences provider and hands this
 * factory to CloudRestApiFactory_Factory.
 */
package com.estimote.cloud_plugin.internal.rest;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationHeaderInterceptor_Factory implements Factory<AuthorizationHeaderInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthorizationHeaderInterceptor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The assert is skipped when assertions are disabled, so a null provider would only fail when
    // get dereferences it.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthorizationHeaderInterceptor get() {  
    return new AuthorizationHeaderInterceptor(
        sharedPreferencesProvider.get());
  }

  public static Factory<AuthorizationHeaderInterceptor> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AuthorizationHeaderInterceptor_Factory(sharedPreferencesProvider);
  }
}

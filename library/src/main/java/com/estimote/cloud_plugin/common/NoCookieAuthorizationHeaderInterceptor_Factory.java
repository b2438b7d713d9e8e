/*
 * Supplies NoCookieAuthorizationHeaderInterceptor instances built from a CloudCredentials
 * provider. Unlike the authorization interceptor's factory, it needs no SharedPreferencesProvider.
 */
package com.estimote.cloud_plugin.common;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoCookieAuthorizationHeaderInterceptor_Factory
    implements Factory<NoCookieAuthorizationHeaderInterceptor> {
  private final Provider<CloudCredentials> cloudCredentialsProvider;

  public NoCookieAuthorizationHeaderInterceptor_Factory(
      Provider<CloudCredentials> cloudCredentialsProvider) {
    assert cloudCredentialsProvider != null;
    this.cloudCredentialsProvider = cloudCredentialsProvider;
  }

  @Override
  public NoCookieAuthorizationHeaderInterceptor get() {
    // A new interceptor is made per call. In the component its provider is the same DoubleCheck
    // one used for AuthorizationHeaderInterceptor, so both interceptors see one CloudCredentials.
    return new NoCookieAuthorizationHeaderInterceptor(cloudCredentialsProvider.get());
  }

  public static Factory<NoCookieAuthorizationHeaderInterceptor> create(
      Provider<CloudCredentials> cloudCredentialsProvider) {
    return new NoCookieAuthorizationHeaderInterceptor_Factory(cloudCredentialsProvider);
  }
}

/*
 * Builds an AuthorizationHeaderInterceptor for Dagger from a SharedPreferencesProvider and
 * CloudCredentials, taking both from their providers each time get() runs.
 */
package com.estimote.cloud_plugin.common;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationHeaderInterceptor_Factory
    implements Factory<AuthorizationHeaderInterceptor> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CloudCredentials> cloudCredentialsProvider;

  public AuthorizationHeaderInterceptor_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CloudCredentials> cloudCredentialsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert cloudCredentialsProvider != null;
    this.cloudCredentialsProvider = cloudCredentialsProvider;
  }

  @Override
  public AuthorizationHeaderInterceptor get() {
    // Each call constructs a new interceptor. Whether its two arguments are shared depends on the
    // providers passed in; DaggerManagementCloudComponent wraps both in DoubleCheck, so they are
    // reused there.
    return new AuthorizationHeaderInterceptor(sharedPreferencesProvider.get(), cloudCredentialsProvider.get());
  }

  public static Factory<AuthorizationHeaderInterceptor> create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CloudCredentials> cloudCredentialsProvider) {
    return new AuthorizationHeaderInterceptor_Factory(sharedPreferencesProvider, cloudCredentialsProvider);
  }
}

/*
 * Produces a UserAgentHeaderInterceptor around the CloudUserAgentProvider obtained at each get()
 * call.
 */
package com.estimote.cloud_plugin.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory
    implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<CloudUserAgentProvider> userAgentProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<CloudUserAgentProvider> userAgentProvider) {
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    // In the component this provider is wrapped in DoubleCheck, so every interceptor built here
    // receives the same CloudUserAgentProvider.
    return new UserAgentHeaderInterceptor(userAgentProvider.get());
  }

  public static Factory<UserAgentHeaderInterceptor> create(
      Provider<CloudUserAgentProvider> userAgentProvider) {
    return new UserAgentHeaderInterceptor_Factory(userAgentProvider);
  }
}

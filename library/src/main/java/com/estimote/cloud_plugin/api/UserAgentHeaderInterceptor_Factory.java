/*
 * Dagger factory that builds a new UserAgentHeaderInterceptor on every get() call from the current
 * values of its two providers.
 */
package com.estimote.cloud_plugin.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<SdkInfo> sdkInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<SdkInfo> sdkInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert sdkInfoProvider != null;
    this.sdkInfoProvider = sdkInfoProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    // Both providers are queried on each call.
    return new UserAgentHeaderInterceptor(sdkInfoProvider.get(), deviceInfoProvider.get());
  }

  public static Factory<UserAgentHeaderInterceptor> create(Provider<SdkInfo> sdkInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new UserAgentHeaderInterceptor_Factory(sdkInfoProvider, deviceInfoProvider);
  }
}

/*
 * Builds a CloudRestApiFactory from four providers: Gson and the content-type, user-agent and
 * authorization header interceptors. Each get asks every provider again and passes the results to
 * the constructor. With the unscoped interceptor providers the component supplies, each new
 * factory gets its own interceptor instances but shares the cached Gson.
 */
package com.estimote.cloud_plugin.internal.rest;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudRestApiFactory_Factory implements Factory<CloudRestApiFactory> {
  private final Provider<Gson> gsonProvider;
  private final Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider;
  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider;
  private final Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider;

  public CloudRestApiFactory_Factory(
      Provider<Gson> gsonProvider,
      Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert contentTypeHeaderProvider != null;
    this.contentTypeHeaderProvider = contentTypeHeaderProvider;
    assert userAgentHeaderProvider != null;
    this.userAgentHeaderProvider = userAgentHeaderProvider;
    assert authorizationHeaderProvider != null;
    this.authorizationHeaderProvider = authorizationHeaderProvider;
  }

  @Override
  public CloudRestApiFactory get() {  
    // Arguments are evaluated left to right, so Gson is obtained before any interceptor. An
    // exception from one provider stops construction before the later providers are asked.
    return new CloudRestApiFactory(
        gsonProvider.get(),
        contentTypeHeaderProvider.get(),
        userAgentHeaderProvider.get(),
        authorizationHeaderProvider.get());
  }

  /**
   * The component calls this method; it only stores the providers and builds nothing until get is
   * called.
   */
  public static Factory<CloudRestApiFactory> create(
      Provider<Gson> gsonProvider,
      Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider) {  
    return new CloudRestApiFactory_Factory(
        gsonProvider, contentTypeHeaderProvider, userAgentHeaderProvider, authorizationHeaderProvider);
  }
}

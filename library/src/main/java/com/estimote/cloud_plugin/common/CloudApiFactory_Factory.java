/*
 * Assembles a CloudApiFactory from a Gson instance and four header interceptors, each taken from
 * its own Provider when get() runs. DaggerManagementCloudComponent passes the content type
 * provider straight from ContentTypeHeaderInterceptor_Factory and the other three from factories
 * in this package. So one get() here triggers a get() on each of the five providers.
 */
package com.estimote.cloud_plugin.common;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudApiFactory_Factory implements Factory<CloudApiFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider;

  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider;

  private final Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider;

  private final Provider<NoCookieAuthorizationHeaderInterceptor> noCookieAuthorizationHeaderProvider;

  public CloudApiFactory_Factory(
      Provider<Gson> gsonProvider,
      Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider,
      Provider<NoCookieAuthorizationHeaderInterceptor> noCookieAuthorizationHeaderProvider) {
    // Each provider is checked and stored in turn. Without assertions enabled, a null one surfaces
    // only when get() dereferences it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert contentTypeHeaderProvider != null;
    this.contentTypeHeaderProvider = contentTypeHeaderProvider;
    assert userAgentHeaderProvider != null;
    this.userAgentHeaderProvider = userAgentHeaderProvider;
    assert authorizationHeaderProvider != null;
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    assert noCookieAuthorizationHeaderProvider != null;
    this.noCookieAuthorizationHeaderProvider = noCookieAuthorizationHeaderProvider;
  }

  @Override
  public CloudApiFactory get() {
    // Nothing is cached in this class. Every call builds a new CloudApiFactory and asks each
    // provider again, so unscoped interceptor providers also yield fresh interceptors per call.
    // The arguments follow the constructor's order: Gson, content type, user agent, authorization,
    // then no-cookie authorization.
    return new CloudApiFactory(
        gsonProvider.get(), 
        contentTypeHeaderProvider.get(), 
        userAgentHeaderProvider.get(), 
        authorizationHeaderProvider.get(), 
        noCookieAuthorizationHeaderProvider.get());
  }

  /**
   * Static entry point that DaggerManagementCloudComponent.initialize uses; it has the same effect
   * as calling the constructor.
   */
  public static Factory<CloudApiFactory> create(
      Provider<Gson> gsonProvider,
      Provider<ContentTypeHeaderInterceptor> contentTypeHeaderProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderProvider,
      Provider<NoCookieAuthorizationHeaderInterceptor> noCookieAuthorizationHeaderProvider) {
    return new CloudApiFactory_Factory(
        gsonProvider, 
        contentTypeHeaderProvider, 
        userAgentHeaderProvider, 
        authorizationHeaderProvider, 
        noCookieAuthorizationHeaderProvider);
  }
}

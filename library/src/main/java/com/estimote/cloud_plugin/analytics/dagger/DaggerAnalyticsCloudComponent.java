/*
 * Assembles the object graph that supplies an AnalyticsCloud and injects it into the analytics
 * cloud factory. A Builder must receive an AnalyticsCloudModule; build then wires each provider
 * once in initialize, each one depending on providers assigned before it. Nothing is created at
 * wiring time. The first inject call pulls through the chain: device info, user agent, credentials
 * and Gson feed a CloudApiFactory, then the REST API, then the AnalyticsCloud. Module results are
 * cached per component by DoubleCheck, so later injections reuse them.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory;
import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.common.CloudApiFactory_Factory;
import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.cloud_plugin.common.ContentTypeHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.GsonFactory_Factory;
import com.estimote.cloud_plugin.common.NoCookieAuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.common.NoCookieAuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.SharedPreferencesProvider;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor_Factory;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field holds one provider per dependency. All are set only in initialize, so cached values
 * live as long as the component.
 */
public final class DaggerAnalyticsCloudComponent implements AnalyticsCloudComponent {
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;
  private Provider<DeviceGeneralInfoProvider> provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider;
  private Provider<DeviceGeneralInfo> provideDeviceGeneralInfo$cloud_plugin_releaseProvider;
  private Provider<CloudUserAgentProvider> provideUserAgentProvider$cloud_plugin_releaseProvider;
  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;
  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider$cloud_plugin_releaseProvider;
  private Provider<CloudCredentials> provideCloudCredentials$cloud_plugin_releaseProvider;
  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;
  private Provider<NoCookieAuthorizationHeaderInterceptor> noCookieAuthorizationHeaderInterceptorProvider;
  private Provider<CloudApiFactory> cloudApiFactoryProvider;
  private Provider<AnalyticsCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;
  private Provider<AnalyticsCloud> provideAnalyticsCloud$cloud_plugin_releaseProvider;
  private MembersInjector<EstimoteAnalyticsCloudFactory> estimoteAnalyticsCloudFactoryMembersInjector;

  private DaggerAnalyticsCloudComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here, because each create call reads fields assigned on earlier lines; moving a
   * line above the line that sets its input would pass null into a factory. Providers wrapped in
   * DoubleCheck compute once and then return that same instance, while unwrapped ones build anew
   * on every get.
   */
  private void initialize(final Builder builder) {  
    this.provideGson$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule, GsonFactory_Factory.create()));
    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule));
    // This is a two-step chain: the cached info provider feeds the module method that yields the
    // DeviceGeneralInfo, itself cached, which then feeds the user agent provider.
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule, provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));
    this.provideUserAgentProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule, provideDeviceGeneralInfo$cloud_plugin_releaseProvider));
    // This provider is not wrapped, so each request builds a new interceptor, though all of them
    // share the one cached user agent provider.
    this.userAgentHeaderInterceptorProvider = UserAgentHeaderInterceptor_Factory.create(provideUserAgentProvider$cloud_plugin_releaseProvider);
    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule));
    this.provideCloudCredentials$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule));
    // Both authorization interceptors take the same cached credentials provider and so receive the
    // same CloudCredentials object; only this one also receives the shared preferences provider.
    this.authorizationHeaderInterceptorProvider = AuthorizationHeaderInterceptor_Factory.create(provideSharedPreferencesProvider$cloud_plugin_releaseProvider, provideCloudCredentials$cloud_plugin_releaseProvider);
    this.noCookieAuthorizationHeaderInterceptorProvider = NoCookieAuthorizationHeaderInterceptor_Factory.create(provideCloudCredentials$cloud_plugin_releaseProvider);
    // Combines Gson with four interceptors, of which the content type one needs no dependencies.
    // The result is uncached, but its only consumer below is cached, so the module receives one
    // CloudApiFactory per component.
    this.cloudApiFactoryProvider = CloudApiFactory_Factory.create(provideGson$cloud_plugin_releaseProvider, ContentTypeHeaderInterceptor_Factory.create(), userAgentHeaderInterceptorProvider, authorizationHeaderInterceptorProvider, noCookieAuthorizationHeaderInterceptorProvider);
    this.provideCloudRestApi$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule, cloudApiFactoryProvider));
    this.provideAnalyticsCloud$cloud_plugin_releaseProvider = DoubleCheck.provider(AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory.create(builder.analyticsCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    // The injector holds the cached AnalyticsCloud provider, so every factory object injected by
    // this component gets the same AnalyticsCloud.
    this.estimoteAnalyticsCloudFactoryMembersInjector = EstimoteAnalyticsCloudFactory_MembersInjector.create(provideAnalyticsCloud$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(EstimoteAnalyticsCloudFactory estimoteAnalyticsCloudFactory) {  
    // Delegates to the members injector, which throws NullPointerException on a null argument; the
    // first call triggers creation of the whole cached chain.
    estimoteAnalyticsCloudFactoryMembersInjector.injectMembers(estimoteAnalyticsCloudFactory);
  }

  public static final class Builder {
    private AnalyticsCloudModule analyticsCloudModule;
  
    private Builder() {  
    }
  
    public AnalyticsCloudComponent build() {  
      // Without the module no provider could be wired, so build fails early with an
      // IllegalStateException naming the module class instead of failing later on a null.
      if (analyticsCloudModule == null) {
        throw new IllegalStateException(AnalyticsCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnalyticsCloudComponent(this);
    }
  
    public Builder analyticsCloudModule(AnalyticsCloudModule analyticsCloudModule) {  
      // A null module is rejected here with NullPointerException; calling this method again
      // replaces the earlier module.
      this.analyticsCloudModule = Preconditions.checkNotNull(analyticsCloudModule);
      return this;
    }
  }
}

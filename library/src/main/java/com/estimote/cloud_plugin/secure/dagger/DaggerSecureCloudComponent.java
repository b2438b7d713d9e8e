/*
 * Wires the object graph that ends in a SecureCloud<ResolvedEstimoteLocation> and injects it into
 * EstimoteSecureCloudFactory. Builder requires a SecureCloudModule, and build passes it to the
 * private constructor, which runs initialize once to chain the providers. Gson, device info, user
 * agent, shared preferences and credentials feed the header interceptors. Those feed
 * CloudApiFactory, then SecureCloudRestApi, then SecureCloud. No object is created during
 * initialize: each is made on the first get() that reaches it, and that happens when inject calls
 * the members injector.
 */
package com.estimote.cloud_plugin.secure.dagger;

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
import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory;
import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.secure.rest.SecureCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation;
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecureCloudComponent implements SecureCloudComponent {
  /**
   * Fields wrapped with DoubleCheck hold one instance per component after their first get(). The
   * interceptor and CloudApiFactory providers are unwrapped, so each get() on them produces a new
   * object.
   */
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
  private Provider<SecureCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;
  private Provider<SecureCloud<ResolvedEstimoteLocation>> provideSecureCloud$cloud_plugin_releaseProvider;
  private MembersInjector<EstimoteSecureCloudFactory> estimoteSecureCloudFactoryMembersInjector;

  private DaggerSecureCloudComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads the current value of earlier provider fields, so
   * moving a line above the field it depends on would pass null, which trips the assert or fails
   * at get().
   */
  private void initialize(final Builder builder) {  

    this.provideGson$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(builder.secureCloudModule, GsonFactory_Factory.create()));

    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(builder.secureCloudModule));

    // Device info is built from the cached DeviceGeneralInfoProvider, and the user agent provider
    // from that cached device info, so each of the three is produced at most once per component.
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(builder.secureCloudModule, provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));

    this.provideUserAgentProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(builder.secureCloudModule, provideDeviceGeneralInfo$cloud_plugin_releaseProvider));

    // Not wrapped in DoubleCheck, so each get() yields a new UserAgentHeaderInterceptor that
    // shares the one cached CloudUserAgentProvider.
    this.userAgentHeaderInterceptorProvider = UserAgentHeaderInterceptor_Factory.create(provideUserAgentProvider$cloud_plugin_releaseProvider);


    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(builder.secureCloudModule));

    this.provideCloudCredentials$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(builder.secureCloudModule));

    // Both interceptors share the same cached CloudCredentials; the authorization one also reads
    // the cached SharedPreferencesProvider.
    this.authorizationHeaderInterceptorProvider = AuthorizationHeaderInterceptor_Factory.create(provideSharedPreferencesProvider$cloud_plugin_releaseProvider, provideCloudCredentials$cloud_plugin_releaseProvider);

    this.noCookieAuthorizationHeaderInterceptorProvider = NoCookieAuthorizationHeaderInterceptor_Factory.create(provideCloudCredentials$cloud_plugin_releaseProvider);

    // Only the cached rest API provider below reads cloudApiFactoryProvider, so in practice one
    // CloudApiFactory is made per component, even though this provider itself does not cache.
    this.cloudApiFactoryProvider = CloudApiFactory_Factory.create(provideGson$cloud_plugin_releaseProvider, ContentTypeHeaderInterceptor_Factory.create(), userAgentHeaderInterceptorProvider, authorizationHeaderInterceptorProvider, noCookieAuthorizationHeaderInterceptorProvider);

    this.provideCloudRestApi$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(builder.secureCloudModule, cloudApiFactoryProvider));

    // Cached, so every inject on this component hands out the same SecureCloud, built from the
    // single SecureCloudRestApi.
    this.provideSecureCloud$cloud_plugin_releaseProvider = DoubleCheck.provider(SecureCloudModule_ProvideSecureCloud$cloud_plugin_releaseFactory.create(builder.secureCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));

    this.estimoteSecureCloudFactoryMembersInjector = EstimoteSecureCloudFactory_MembersInjector.create(provideSecureCloud$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(EstimoteSecureCloudFactory secureCloudFactory) {  
    // The members injector sets estimoteLocationSecureCloud, and it throws NullPointerException if
    // secureCloudFactory is null.
    estimoteSecureCloudFactoryMembersInjector.injectMembers(secureCloudFactory);
  }

  public static final class Builder {
    private SecureCloudModule secureCloudModule;

    private Builder() {
    }

    public SecureCloudComponent build() {  
      // A missing module is reported here rather than as a null inside initialize.
      if (secureCloudModule == null) {
        throw new IllegalStateException(SecureCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecureCloudComponent(this);
    }

    public Builder secureCloudModule(SecureCloudModule secureCloudModule) {  
      // checkNotNull rejects null at the setter, so the check in build only catches the case where
      // the setter was never called.
      this.secureCloudModule = Preconditions.checkNotNull(secureCloudModule);
      return this;
    }
  }
}

/*
 * Wires the proximity cloud object graph and injects its ProximityCloud into
 * EstimoteProximityCloudFactory. The Builder requires a ProximityCloudModule, and initialize then
 * creates one provider per dependency, each taking earlier providers as inputs. Gson, device info,
 * user agent, shared preferences and credentials feed header interceptors, which together with
 * Gson feed CloudApiFactory, then the REST API, then ProximityCloud. Providers wrapped in
 * DoubleCheck build their value once per component and reuse it afterwards. The module's provide
 * methods run only when a value is pulled, which first happens through inject.
 */
package com.estimote.cloud_plugin.proximity.dagger;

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
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProximityCloudComponent implements ProximityCloudComponent {
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;

  private Provider<DeviceGeneralInfoProvider> provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider;

  private Provider<DeviceGeneralInfo> provideDeviceGeneralInfo$cloud_plugin_releaseProvider;

  private Provider<CloudUserAgentProvider> provideUserAgentProvider$cloud_plugin_releaseProvider;

  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private Provider<SharedPreferencesProvider>
      provideSharedPreferencesProvider$cloud_plugin_releaseProvider;

  private Provider<CloudCredentials> provideCloudCredentials$cloud_plugin_releaseProvider;

  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  private Provider<NoCookieAuthorizationHeaderInterceptor>
      noCookieAuthorizationHeaderInterceptorProvider;

  private Provider<CloudApiFactory> cloudApiFactoryProvider;

  private Provider<ProximityCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;

  private Provider<ProximityCloud> provideProximityCloud$cloud_plugin_releaseProvider;

  private MembersInjector<EstimoteProximityCloudFactory> estimoteProximityCloudFactoryMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerProximityCloudComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each field is assigned before any later line passes it as an input; moving
   * a line below one of its users would hand null to that factory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck makes the Gson a per-component singleton: the first get() calls the module, and
    // later calls return the same object.
    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, GsonFactory_Factory.create()));

    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));

    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule,
                provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));

    this.provideUserAgentProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideDeviceGeneralInfo$cloud_plugin_releaseProvider));

    // This provider is not wrapped in DoubleCheck, so reuse of the interceptor depends on its own
    // factory, although the user agent provider beneath it is shared.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(
            provideUserAgentProvider$cloud_plugin_releaseProvider);

    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));

    this.provideCloudCredentials$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));

    // The authorization interceptor uses both shared preferences and credentials, while the
    // no-cookie variant below uses the credentials alone. Both draw on the same cached credentials
    // instance.
    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(
            provideSharedPreferencesProvider$cloud_plugin_releaseProvider,
            provideCloudCredentials$cloud_plugin_releaseProvider);

    this.noCookieAuthorizationHeaderInterceptorProvider =
        NoCookieAuthorizationHeaderInterceptor_Factory.create(
            provideCloudCredentials$cloud_plugin_releaseProvider);

    // ContentTypeHeaderInterceptor_Factory.create() takes no inputs, so the content-type
    // interceptor depends on nothing else in this graph.
    this.cloudApiFactoryProvider =
        CloudApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider,
            noCookieAuthorizationHeaderInterceptorProvider);

    // The REST API is cached, so the uncached CloudApiFactory provider is asked only on the first
    // request per component.
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, cloudApiFactoryProvider));

    this.provideProximityCloud$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));

    // The injector receives the cached ProximityCloud provider, so every object injected through
    // one component gets the same ProximityCloud.
    this.estimoteProximityCloudFactoryMembersInjector =
        EstimoteProximityCloudFactory_MembersInjector.create(
            provideProximityCloud$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(EstimoteProximityCloudFactory proximityCloudFactory) {
    estimoteProximityCloudFactoryMembersInjector.injectMembers(proximityCloudFactory);
  }

  /**
   * Collects the one required module. build may be called more than once, and each call returns a
   * separate component with its own cached values.
   */
  public static final class Builder {
    private ProximityCloudModule proximityCloudModule;

    private Builder() {}

    public ProximityCloudComponent build() {
      // A missing module fails here with IllegalStateException rather than later inside a
      // provider.
      if (proximityCloudModule == null) {
        throw new IllegalStateException(ProximityCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProximityCloudComponent(this);
    }

    public Builder proximityCloudModule(ProximityCloudModule proximityCloudModule) {
      // Null is rejected immediately, so the only unset case build can see is this setter never
      // having been called.
      this.proximityCloudModule = Preconditions.checkNotNull(proximityCloudModule);
      return this;
    }
  }
}

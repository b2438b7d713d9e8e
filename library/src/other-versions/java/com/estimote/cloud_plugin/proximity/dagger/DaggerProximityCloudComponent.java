/*
 * Builds a chain of providers from the single ProximityCloudModule, once per component. Gson, a
 * CharsetEncoder for the user agent, the application context, preferences and credentials feed the
 * header interceptors. Those feed CloudApiFactory, which yields the REST API and then the
 * ProximityCloud. inject hands that ProximityCloud to an EstimoteProximityCloudFactory through its
 * members injector. All wiring happens in initialize, so a component is complete as soon as
 * Builder.build returns.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import android.content.Context;

import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.common.CloudApiFactory_Factory;
import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.cloud_plugin.common.ContentTypeHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.GsonFactory_Factory;
import com.estimote.cloud_plugin.common.SharedPreferencesProvider;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.nio.charset.CharsetEncoder;

import javax.inject.Provider;

/**
 * Wires the proximity cloud graph from a single ProximityCloudModule. The constructor is private,
 * so a component can only be made through Builder.
 */
public final class DaggerProximityCloudComponent implements ProximityCloudComponent {
  /**
   * Every provider field is set once, in initialize, before any inject call can use it.
   */
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;

  private Provider<CharsetEncoder> provideAsciiEncoder$cloud_plugin_releaseProvider;

  private Provider<CloudUserAgentProvider> provideUserAgentProvider$cloud_plugin_releaseProvider;

  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private Provider<Context> provideApplicationContext$cloud_plugin_releaseProvider;

  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider$cloud_plugin_releaseProvider;

  private Provider<CloudCredentials> provideCloudCredentials$cloud_plugin_releaseProvider;

  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  private Provider<CloudApiFactory> cloudApiFactoryProvider;

  private Provider<ProximityCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;

  private Provider<ProximityCloud> provideProximityCloud$cloud_plugin_releaseProvider;

  private MembersInjector<EstimoteProximityCloudFactory> estimoteProximityCloudFactoryMembersInjector;

  /**
   * builder is not null here, since only Builder.build calls this, passing itself.
   */
  private DaggerProximityCloudComponent(Builder builder) {
    // This assert only runs when assertions are enabled. build() already rejects a missing module.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and every component built from it has its own cached
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields it is given at that moment. So a
   * provider must be assigned before any later one that depends on it; moving a line above its
   * dependency would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck creates one instance per component and returns that same instance on every later
    // get().
    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, GsonFactory_Factory.create()));
    this.provideAsciiEncoder$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideAsciiEncoder$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    // Depends on the encoder provider set just above; both are cached, so every User-Agent
    // interceptor shares one CloudUserAgentProvider.
    this.provideUserAgentProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideAsciiEncoder$cloud_plugin_releaseProvider));
    // Not wrapped in DoubleCheck, so this component keeps no single interceptor instance. The same
    // holds for the authorization interceptor and the API factory below.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(provideUserAgentProvider$cloud_plugin_releaseProvider);
    // Only the preferences provider below uses this context.
    this.provideApplicationContext$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideApplicationContext$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    // The preferences provider is cached, but AuthorizationHeaderInterceptor reads the store on
    // each request, so a cookie saved later still applies.
    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideApplicationContext$cloud_plugin_releaseProvider));
    // Only the authorization interceptor uses these credentials, for HTTP Basic when no cookie is
    // stored.
    this.provideCloudCredentials$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(
            provideSharedPreferencesProvider$cloud_plugin_releaseProvider,
            provideCloudCredentials$cloud_plugin_releaseProvider);
    // Only the cached rest API provider reads this, so it is asked at most once per component.
    this.cloudApiFactoryProvider =
        CloudApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider);
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, cloudApiFactoryProvider));
    // Cached, so every factory injected by the same component receives the same ProximityCloud and
    // REST client.
    this.provideProximityCloud$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    // The injector keeps the cached provider, not a value, so the ProximityCloud is first built on
    // the first inject call.
    this.estimoteProximityCloudFactoryMembersInjector =
        EstimoteProximityCloudFactory_MembersInjector.create(provideProximityCloud$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(EstimoteProximityCloudFactory estimoteProximityCloudFactory) {
    estimoteProximityCloudFactoryMembersInjector.injectMembers(estimoteProximityCloudFactory);
  }

  public static final class Builder {
    private ProximityCloudModule proximityCloudModule;

    private Builder() {}

    /**
     * Each build makes a new component from the same module, so two builds share the module but
     * none of the cached instances.
     */
    public ProximityCloudComponent build() {
      // Fails fast if the module was never set. The setter itself rejects null with a
      // NullPointerException.
      if (proximityCloudModule == null) {
        throw new IllegalStateException(ProximityCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProximityCloudComponent(this);
    }

    /**
     * Returns this so the module can be set and build called in one chain.
     */
    public Builder proximityCloudModule(ProximityCloudModule proximityCloudModule) {
      this.proximityCloudModule = Preconditions.checkNotNull(proximityCloudModule);
      return this;
    }
  }
}

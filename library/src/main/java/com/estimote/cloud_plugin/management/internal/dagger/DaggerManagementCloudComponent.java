/*
 * Wires the management cloud object graph. The Builder requires a ManagementCloudModule, the
 * constructor calls initialize once, and initialize builds a chain of providers in which each
 * depends on ones created before it, ending in the ManagementCloud that inject writes into a
 * ManagementCloudFactory. Providers wrapped in DoubleCheck create their value on the first get()
 * and return that same value afterwards. The interceptor and CloudApiFactory providers are
 * unwrapped, but they are reached only through the cached REST API provider, so they too are built
 * once per component.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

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
import com.estimote.cloud_plugin.management.ManagementCloudFactory;
import com.estimote.cloud_plugin.management.ManagementCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManagementCloudComponent implements ManagementCloudComponent {
  /**
   * These fields hold providers only. No object in the graph is created until the first inject
   * call pulls ManagementCloud through the chain.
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

  private Provider<ManagementCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;

  private Provider<ManagementCloud> provideCloudManager$cloud_plugin_releaseProvider;

  private MembersInjector<ManagementCloudFactory> managementCloudFactoryMembersInjector;

  private DaggerManagementCloudComponent(Builder builder) {
    // This assert runs only with assertions enabled; Builder.build has already rejected a missing
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each statement reads fields assigned by earlier ones. Moving a line above
   * the assignment of its input would hand null to a factory, which only that factory's assert
   * would catch. Every module factory receives the same builder.managementCloudModule instance.
   */
  private void initialize(final Builder builder) {

    // GsonFactory_Factory.create() is passed unwrapped, while the resulting Gson is cached by
    // DoubleCheck, so the module's Gson method runs once.
    this.provideGson$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(builder.managementCloudModule, GsonFactory_Factory.create()));

    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(builder.managementCloudModule));

    // Device info depends on the device info provider above, and the user agent provider on device
    // info. This forms a three-step chain that is resolved on first use.
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(builder.managementCloudModule, provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));

    this.provideUserAgentProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(builder.managementCloudModule, provideDeviceGeneralInfo$cloud_plugin_releaseProvider));

    // This provider is not wrapped, so each get() gives a new interceptor, but all of them share
    // the cached CloudUserAgentProvider.
    this.userAgentHeaderInterceptorProvider = UserAgentHeaderInterceptor_Factory.create(provideUserAgentProvider$cloud_plugin_releaseProvider);

    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(builder.managementCloudModule));

    // The same credentials provider feeds both authorization interceptors below, so they share one
    // CloudCredentials instance.
    this.provideCloudCredentials$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(builder.managementCloudModule));

    this.authorizationHeaderInterceptorProvider = AuthorizationHeaderInterceptor_Factory.create(provideSharedPreferencesProvider$cloud_plugin_releaseProvider, provideCloudCredentials$cloud_plugin_releaseProvider);

    this.noCookieAuthorizationHeaderInterceptorProvider = NoCookieAuthorizationHeaderInterceptor_Factory.create(provideCloudCredentials$cloud_plugin_releaseProvider);

    // ContentTypeHeaderInterceptor_Factory.create() takes no inputs, so the content type
    // interceptor needs nothing from the module.
    this.cloudApiFactoryProvider = CloudApiFactory_Factory.create(provideGson$cloud_plugin_releaseProvider, ContentTypeHeaderInterceptor_Factory.create(), userAgentHeaderInterceptorProvider, authorizationHeaderInterceptorProvider, noCookieAuthorizationHeaderInterceptorProvider);

    // Caching the REST API is what limits CloudApiFactory and its interceptors to one
    // construction, on the first request from this component.
    this.provideCloudRestApi$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(builder.managementCloudModule, cloudApiFactoryProvider));

    // ManagementCloud is cached, so every inject call on this component writes the same instance.
    this.provideCloudManager$cloud_plugin_releaseProvider = DoubleCheck.provider(ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory.create(builder.managementCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));

    this.managementCloudFactoryMembersInjector = ManagementCloudFactory_MembersInjector.create(provideCloudManager$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(ManagementCloudFactory managementCloudFactory) {
    // Trace of the first call: injectMembers asks for ManagementCloud, which builds the REST API,
    // then the CloudApiFactory, then Gson and the interceptors, and through them the device info
    // chain, shared preferences and credentials. Later calls reuse the cached ManagementCloud.
    managementCloudFactoryMembersInjector.injectMembers(managementCloudFactory);
  }

  /**
   * The module is mandatory. build() throws IllegalStateException naming the module class if
   * managementCloudModule(...) was never called.
   */
  public static final class Builder {
    private ManagementCloudModule managementCloudModule;
  
    private Builder() {
    }
  
    public ManagementCloudComponent build() {
      if (managementCloudModule == null) {
        throw new IllegalStateException(ManagementCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerManagementCloudComponent(this);
    }
  
    public Builder managementCloudModule(ManagementCloudModule managementCloudModule) {
      // A null module is rejected immediately with a NullPointerException; calling the method
      // twice keeps the last module given.
      this.managementCloudModule = Preconditions.checkNotNull(managementCloudModule);
      return this;
    }
  }
}

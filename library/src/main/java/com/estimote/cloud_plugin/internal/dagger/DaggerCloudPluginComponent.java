/*
 * Wires the cloud plugin's object graph from one CloudPluginModule and uses it to inject
 * CloudManagerFactory. The Builder requires the module, and the constructor then runs initialize.
 * initialize creates each provider in dependency order: Gson and Context first, then the
 * interceptors, the REST API factory, the REST API and finally the CloudManager. The module-backed
 * bindings are wrapped in DoubleCheck, so each is created once per component and shared. The
 * interceptor and CloudRestApiFactory providers build new objects each time they are asked.
 */
package com.estimote.cloud_plugin.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.cloud_plugin.CloudManagerFactory;
import com.estimote.cloud_plugin.CloudManagerFactory_MembersInjector;
import com.estimote.cloud_plugin.internal.rest.AuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.internal.rest.AuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.internal.rest.CloudRestApi;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory_Factory;
import com.estimote.cloud_plugin.internal.rest.ContentTypeHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.internal.rest.UserAgentHeaderInterceptor;
import com.estimote.cloud_plugin.internal.rest.UserAgentHeaderInterceptor_Factory;
import com.estimote.internal_plugins_api.cloud.CloudManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCloudPluginComponent implements CloudPluginComponent {
  private Provider<Context> provideApplicationContext$cloud_plugin_releaseProvider;
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;
  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;
  private Provider<SharedPreferences> provideSharedPreferences$cloud_plugin_releaseProvider;
  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;
  private Provider<CloudRestApiFactory> cloudRestApiFactoryProvider;
  private Provider<CloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;
  private Provider<CloudManager> provideCloudManager$cloud_plugin_releaseProvider;
  private MembersInjector<CloudManagerFactory> cloudManagerFactoryMembersInjector;

  private DaggerCloudPluginComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters. Each provider receives the providers it depends on, so every field must be
   * assigned before a later line reads it, or a null is handed to a factory. Nothing is built
   * here; objects are created lazily on the first get.
   */
  private void initialize(final Builder builder) {  

    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            CloudPluginModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.cloudPluginModule));

    this.provideApplicationContext$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            CloudPluginModule_ProvideApplicationContext$cloud_plugin_releaseFactory.create(
                builder.cloudPluginModule));

    // This provider is not wrapped in DoubleCheck, so each get makes a new
    // UserAgentHeaderInterceptor, though all of them share the one cached Context.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(provideApplicationContext$cloud_plugin_releaseProvider);

    // SharedPreferences is derived from the cached Context, so it must come after the Context
    // provider. It is cached in turn, so every authorization interceptor reads the same
    // preferences object.
    this.provideSharedPreferences$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            CloudPluginModule_ProvideSharedPreferences$cloud_plugin_releaseFactory.create(
                builder.cloudPluginModule, provideApplicationContext$cloud_plugin_releaseProvider));

    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(provideSharedPreferences$cloud_plugin_releaseProvider);

    // ContentTypeHeaderInterceptor_Factory.create returns a shared factory that needs no inputs.
    // The other three inputs are the providers assigned above.
    this.cloudRestApiFactoryProvider =
        CloudRestApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider);

    // DoubleCheck makes the CloudRestApi one per component, so the unscoped CloudRestApiFactory
    // provider is asked only on the first get.
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            CloudPluginModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.cloudPluginModule, cloudRestApiFactoryProvider));

    this.provideCloudManager$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            CloudPluginModule_ProvideCloudManager$cloud_plugin_releaseFactory.create(
                builder.cloudPluginModule, provideCloudRestApi$cloud_plugin_releaseProvider));

    this.cloudManagerFactoryMembersInjector =
        CloudManagerFactory_MembersInjector.create(provideCloudManager$cloud_plugin_releaseProvider);
  }

  /**
   * Each call sets the field on the given factory. Because the CloudManager provider is cached,
   * every factory injected by this component receives the same manager.
   */
  @Override
  public void inject(CloudManagerFactory cloudManagerFactory) {  
    cloudManagerFactoryMembersInjector.injectMembers(cloudManagerFactory);
  }

  public static final class Builder {
    private CloudPluginModule cloudPluginModule;
    
    private Builder() {  
    }
    
    /**
     * Fails fast with IllegalStateException if cloudPluginModule was never called, since every
     * module-backed binding needs the module.
     */
    public CloudPluginComponent build() {  
      if (cloudPluginModule == null) {
        throw new IllegalStateException(CloudPluginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCloudPluginComponent(this);
    }
    
    public Builder cloudPluginModule(CloudPluginModule cloudPluginModule) {  
      // A null module is rejected here with a NullPointerException, before build is ever reached.
      this.cloudPluginModule = Preconditions.checkNotNull(cloudPluginModule);
      return this;
    }
  }
}

/*
 * Builds a new UserAgentHeaderInterceptor on every get from the Context its provider returns. The
 * component supplies the cached application Context provider, so all of these interceptors share
 * one Context.
 */
package com.estimote.cloud_plugin.internal.rest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {  
    // The Context is fetched each time an interceptor is built, not when this factory is created.
    return new UserAgentHeaderInterceptor(contextProvider.get());
  }

  public static Factory<UserAgentHeaderInterceptor> create(Provider<Context> contextProvider) {  
    return new UserAgentHeaderInterceptor_Factory(contextProvider);
  }
}

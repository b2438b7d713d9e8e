/*
 * Dagger provider for ContentTypeHeaderInterceptor: create returns one shared factory, since the
 * interceptor needs no dependencies, and each get builds a new interceptor.
 */
package com.estimote.cloud_plugin.common;

import dagger.internal.Factory;

public final class ContentTypeHeaderInterceptor_Factory implements Factory<ContentTypeHeaderInterceptor> {
  @Override
  public ContentTypeHeaderInterceptor get() {
    return new ContentTypeHeaderInterceptor();
  }

  public static Factory<ContentTypeHeaderInterceptor> create() {
    return INSTANCE;
  }

  private static final ContentTypeHeaderInterceptor_Factory INSTANCE = new ContentTypeHeaderInterceptor_Factory();
}

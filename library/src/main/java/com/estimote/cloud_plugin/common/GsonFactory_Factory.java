package com.estimote.cloud_plugin.common;

import dagger.internal.Factory;

/**
 * Has no dependencies, so create returns one shared factory. Its get builds a new GsonFactory on
 * each call.
 */
public final class GsonFactory_Factory implements Factory<GsonFactory> {
  @Override
  public GsonFactory get() {
    return new GsonFactory();
  }

  public static Factory<GsonFactory> create() {
    return INSTANCE;
  }

  private static final GsonFactory_Factory INSTANCE = new GsonFactory_Factory();
}

/*
 * Fills the proximityCloud field of an existing EstimoteProximityCloudFactory from a
 * ProximityCloud provider. The field is set after the object is built, not through its
 * constructor, so injectMembers must be called on an instance that already exists.
 */
package com.estimote.cloud_plugin.proximity;

import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimoteProximityCloudFactory_MembersInjector
    implements MembersInjector<EstimoteProximityCloudFactory> {
  private final Provider<ProximityCloud> proximityCloudProvider;

  public EstimoteProximityCloudFactory_MembersInjector(
      Provider<ProximityCloud> proximityCloudProvider) {
    assert proximityCloudProvider != null;
    this.proximityCloudProvider = proximityCloudProvider;
  }

  public static MembersInjector<EstimoteProximityCloudFactory> create(
      Provider<ProximityCloud> proximityCloudProvider) {
    return new EstimoteProximityCloudFactory_MembersInjector(proximityCloudProvider);
  }

  @Override
  public void injectMembers(EstimoteProximityCloudFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether separate targets share one
    // ProximityCloud depends on how that provider caches.
    instance.proximityCloud = proximityCloudProvider.get();
  }
}

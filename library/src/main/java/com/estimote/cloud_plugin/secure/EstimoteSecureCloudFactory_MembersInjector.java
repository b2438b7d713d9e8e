/*
 * Sets the estimoteLocationSecureCloud field of an EstimoteSecureCloudFactory from a SecureCloud
 * provider. The component builds one of these through create and calls injectMembers from its
 * inject method.
 */
package com.estimote.cloud_plugin.secure;

import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation;
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimoteSecureCloudFactory_MembersInjector implements MembersInjector<EstimoteSecureCloudFactory> {
  private final Provider<SecureCloud<ResolvedEstimoteLocation>> estimoteLocationSecureCloudProvider;

  public EstimoteSecureCloudFactory_MembersInjector(Provider<SecureCloud<ResolvedEstimoteLocation>> estimoteLocationSecureCloudProvider) {  
    // The assert only runs with assertions enabled; without them a null provider is stored and
    // fails with a NullPointerException on the first injectMembers.
    assert estimoteLocationSecureCloudProvider != null;
    this.estimoteLocationSecureCloudProvider = estimoteLocationSecureCloudProvider;
  }

  public static MembersInjector<EstimoteSecureCloudFactory> create(Provider<SecureCloud<ResolvedEstimoteLocation>> estimoteLocationSecureCloudProvider) {  
      return new EstimoteSecureCloudFactory_MembersInjector(estimoteLocationSecureCloudProvider);
  }

  @Override
  public void injectMembers(EstimoteSecureCloudFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, so its scoping decides whether repeated injections
    // share one instance; the component wraps it in DoubleCheck.
    instance.estimoteLocationSecureCloud = estimoteLocationSecureCloudProvider.get();
  }
}

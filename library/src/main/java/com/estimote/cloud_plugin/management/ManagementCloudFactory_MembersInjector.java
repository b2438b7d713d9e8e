/*
 * Fills the managementCloud field of an existing ManagementCloudFactory with the ManagementCloud
 * from its provider. DaggerManagementCloudComponent.inject forwards straight to injectMembers.
 */
package com.estimote.cloud_plugin.management;

import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagementCloudFactory_MembersInjector
    implements MembersInjector<ManagementCloudFactory> {
  private final Provider<ManagementCloud> managementCloudProvider;

  public ManagementCloudFactory_MembersInjector(
      Provider<ManagementCloud> managementCloudProvider) {
    assert managementCloudProvider != null;
    this.managementCloudProvider = managementCloudProvider;
  }

  public static MembersInjector<ManagementCloudFactory> create(
      Provider<ManagementCloud> managementCloudProvider) {
    return new ManagementCloudFactory_MembersInjector(managementCloudProvider);
  }

  @Override
  public void injectMembers(ManagementCloudFactory instance) {
    // A null target is rejected up front with an explicit NullPointerException, rather than
    // failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it cannot be private. A repeated call overwrites it with
    // whatever the provider returns at that moment.
    instance.managementCloud = managementCloudProvider.get();
  }
}

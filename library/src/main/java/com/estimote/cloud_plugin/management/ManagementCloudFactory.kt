/*
 * Gives out a ManagementCloud built by a Dagger component during construction. The init block
 * passes the context, the endpoint, the SDK info and the credentials into ManagementCloudModule,
 * then builds the component and injects this object. create returns the injected field, so
 * repeated calls on one factory return the same instance. Each new factory builds a new component.
 */
package com.estimote.cloud_plugin.management

import android.content.Context

import com.estimote.cloud_plugin.management.internal.dagger.DaggerManagementCloudComponent
import com.estimote.cloud_plugin.management.internal.dagger.ManagementCloudModule
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudEndpointConfiguration
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud

import javax.inject.Inject

/**
 * A factory for creating the [ManagementCloud] implementation.
 */
class ManagementCloudFactory(applicationContext: Context,
                             cloudManagerConfiguration: CloudEndpointConfiguration,
                             cloudSdkInfo: CloudSdkInfo,
                             cloudCredentials: CloudCredentials) {

    /**
     * This field is set only by the inject call in init, which runs before create can be called.
     */
    @Inject
    internal lateinit var managementCloud: ManagementCloud

    init {
        // Only cloudEndpoint is taken from the endpoint configuration and passed to the module.
        DaggerManagementCloudComponent.builder()
                .managementCloudModule(ManagementCloudModule(applicationContext,
                        cloudManagerConfiguration.cloudEndpoint,
                        cloudSdkInfo,
                        cloudCredentials))
                .build()
                .inject(this)
    }

    /**
     * @return the injected instance of [ManagementCloud]
     */
    fun create(): ManagementCloud = managementCloud
}

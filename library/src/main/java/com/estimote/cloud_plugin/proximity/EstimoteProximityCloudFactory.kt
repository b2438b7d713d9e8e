/*
 * Builds a Dagger component from the constructor arguments and injects the proximityCloud field
 * during construction, so that create() can return it.
 */
package com.estimote.cloud_plugin.proximity

import android.content.Context
import com.estimote.cloud_plugin.proximity.dagger.DaggerProximityCloudComponent
import com.estimote.cloud_plugin.proximity.dagger.ProximityCloudModule
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudEndpointConfiguration
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import javax.inject.Inject

class EstimoteProximityCloudFactory(
        applicationContext: Context,
        cloudConfiguration: CloudEndpointConfiguration,
        sdkInfo: CloudSdkInfo,
        cloudCredentials: CloudCredentials
) {

    @Inject
    internal lateinit var proximityCloud: ProximityCloud

    init {
        // Injection runs in init, so proximityCloud is set before any caller can reach create().
        // Only the endpoint taken from cloudConfiguration is passed to the module.
        DaggerProximityCloudComponent
                .builder()
                .proximityCloudModule(
                        ProximityCloudModule(
                                applicationContext,
                                cloudConfiguration.cloudEndpoint,
                                sdkInfo,
                                cloudCredentials
                        )
                )
                .build()
                .inject(this)
    }

    /**
     * Returns the instance injected during construction. Because the field is assigned only once,
     * every call on the same factory gives back the same object.
     */
    fun create(): ProximityCloud = proximityCloud

}

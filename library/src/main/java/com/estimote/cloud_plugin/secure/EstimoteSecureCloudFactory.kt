/*
 * Builds the secure cloud object graph with Dagger when the factory is constructed. A
 * SecureCloudModule is made from the context, the endpoint read from the configuration, the SDK
 * info and the credentials. The generated component then injects the field below, and create
 * returns that one instance on every call.
 */
package com.estimote.cloud_plugin.secure

import android.content.Context
import com.estimote.cloud_plugin.secure.dagger.DaggerSecureCloudComponent
import com.estimote.cloud_plugin.secure.dagger.SecureCloudModule
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudEndpointConfiguration
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import javax.inject.Inject

class EstimoteSecureCloudFactory internal constructor(
        applicationContext: Context,
        cloudConfiguration: CloudEndpointConfiguration,
        sdkInfo: CloudSdkInfo,
        cloudCredentials: CloudCredentials
) {

    /**
     * Assigned by inject in init, so it is set before any caller can reach create.
     */
    @Inject
    internal lateinit var estimoteLocationSecureCloud: SecureCloud<ResolvedEstimoteLocation>

    init {
        DaggerSecureCloudComponent.builder()
                .secureCloudModule(SecureCloudModule(applicationContext, cloudConfiguration.cloudEndpoint, sdkInfo, cloudCredentials))
                .build()
                .inject(this)
    }

    fun create(): SecureCloud<ResolvedEstimoteLocation> = estimoteLocationSecureCloud
}

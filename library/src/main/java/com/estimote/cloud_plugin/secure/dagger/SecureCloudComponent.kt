package com.estimote.cloud_plugin.secure.dagger

import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory

import dagger.Component

/**
 * Built once per factory, so each factory has its own secure cloud and REST client.
 */
@Component(modules = [(SecureCloudModule::class)])
interface SecureCloudComponent {
    fun inject(estimoteSecureCloudFactory: EstimoteSecureCloudFactory)
}

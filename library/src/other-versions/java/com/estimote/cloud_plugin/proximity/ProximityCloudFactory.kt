/*
 * Builds a component from ProximityCloudModule, injects this factory's field with it, and returns
 * the injected ProximityCloud.
 */
package com.estimote.cloud_plugin.proximity

import com.estimote.cloud_plugin.proximity.internal.dagger.DaggerProximityCloudComponent
import com.estimote.cloud_plugin.proximity.internal.dagger.ProximityCloudModule
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import javax.inject.Inject

class ProximityCloudFactory {

    /**
     * Reading this before create() has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var proximityCloud: ProximityCloud


    fun create(): ProximityCloud {
        // Each call builds a fresh component, so separate calls never share the scoped instance.
        DaggerProximityCloudComponent
            .builder()
            .proximityCloudModule(ProximityCloudModule())
            .build()
            .inject(this)

        return proximityCloud
    }
}

/*
 * Dagger component over ProximityCloudModule under ProximityCloudScope; inject fills an
 * EstimoteProximityCloudFactory's injected members from it.
 */
package com.estimote.cloud_plugin.proximity.dagger

import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory

import dagger.Component

@ProximityCloudScope
@Component(modules = [(ProximityCloudModule::class)])
internal interface ProximityCloudComponent {
    fun inject(estimoteProximityCloudFactory: EstimoteProximityCloudFactory)
}

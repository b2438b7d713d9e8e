/*
 * Declares the component that uses ProximityCloudModule to fill a ProximityCloudFactory's injected
 * fields.
 */
package com.estimote.cloud_plugin.proximity.internal.dagger

import com.estimote.cloud_plugin.proximity.ProximityCloudFactory
import dagger.Component

@Component(modules = [ProximityCloudModule::class])
@ProximityCloudScope
interface ProximityCloudComponent {

    fun inject(proximityCloudFactory: ProximityCloudFactory)
}

/*
 * Binds ProximityCloud to an EstimoteProximityCloud instance.
 */
package com.estimote.cloud_plugin.proximity.internal.dagger

import com.estimote.cloud_plugin.proximity.internal.EstimoteProximityCloud
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import dagger.Module
import dagger.Provides

@Module
class ProximityCloudModule {

    /**
     * Scoped, so one component instance hands the same object to every injection.
     */
    @Provides
    @ProximityCloudScope
    fun provideProximityCloud(): ProximityCloud {
        return EstimoteProximityCloud()
    }
}

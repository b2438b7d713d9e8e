/*
 * Dagger component built from ManagementCloudModule under ManagementCloudScope; inject fills a
 * ManagementCloudFactory's injected members from that graph.
 */
package com.estimote.cloud_plugin.management.internal.dagger

import com.estimote.cloud_plugin.management.ManagementCloudFactory

import dagger.Component

@ManagementCloudScope
@Component(modules = [(ManagementCloudModule::class)])
interface ManagementCloudComponent {
    fun inject(managementCloudFactory: ManagementCloudFactory)
}

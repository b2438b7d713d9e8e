/*
 * Dagger singleton graph built from CloudPluginModule that fills the injected fields of a
 * CloudManagerFactory.
 */
package com.estimote.cloud_plugin.internal.dagger

import com.estimote.cloud_plugin.CloudManagerFactory

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [CloudPluginModule::class])
interface CloudPluginComponent {
    fun inject(cloudManagerFactory: CloudManagerFactory)
}

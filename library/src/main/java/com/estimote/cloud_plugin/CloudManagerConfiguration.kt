/*
 * Holds one shared, mutable cloud endpoint setting, joining the base URL and port with a colon.
 */
package com.estimote.cloud_plugin

import com.estimote.internal_plugins_api.cloud.CloudEndpointConfiguration

object CloudManagerConfiguration : CloudEndpointConfiguration {
    var cloudEndpointBaseURL: String = "https://cloud.example"
    var cloudEndpointPort: String = "443"
    /**
     * Rebuilt on every read, so later changes to either var show up immediately.
     */
    override val cloudEndpoint: String
        get() = "$cloudEndpointBaseURL:$cloudEndpointPort"
}

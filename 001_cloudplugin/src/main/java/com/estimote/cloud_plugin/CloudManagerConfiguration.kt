package com.estimote.cloud_plugin

object CloudManagerConfiguration {
    var cloudEndpointBaseURL: String = "https://cloud.example"
    var cloudEndpointPort: String = "443"
    /**
     * Recomputed on each read, so later base or port changes apply.
     */
    val cloudEndpoint: String
        get() = "$cloudEndpointBaseURL:$cloudEndpointPort"
}

/*
 * Builds an HTTP Basic authorization header value from the app id and token, computed once on
 * first access.
 */
package com.estimote.cloud_plugin.common

import com.estimote.internal_plugins_api.cloud.CloudCredentials
import okhttp3.Credentials

class EstimoteCloudCredentials(
    appId: String,
    appToken: String
) : CloudCredentials {

    override val basicAuthorisation by lazy {
        Credentials.basic(appId, appToken)
    }
}

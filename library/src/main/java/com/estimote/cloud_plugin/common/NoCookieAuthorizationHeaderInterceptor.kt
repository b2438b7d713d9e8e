package com.estimote.cloud_plugin.common

import com.estimote.internal_plugins_api.cloud.CloudCredentials

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Always authorizes with HTTP Basic from the credentials, whatever cookie is stored.
 */
internal class NoCookieAuthorizationHeaderInterceptor(private val cloudCredentials: CloudCredentials) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request()
                    .newBuilder()
                    .addHeader("Authorization", cloudCredentials.basicAuthorisation)
                    .build())
}

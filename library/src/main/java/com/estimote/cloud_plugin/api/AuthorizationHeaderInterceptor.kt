/*
 * Adds HTTP Basic credentials to every request that passes through the OkHttp chain. The app id
 * and token are encoded once, when the interceptor is built.
 */
package com.estimote.cloud_plugin.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString

internal class AuthorizationHeaderInterceptor(appId: String, appToken: String) : Interceptor {

    /**
     * Base64 of the UTF-8 bytes of "appId:appToken", as the Basic scheme expects.
     */
    private val authString = ByteString.encodeUtf8("$appId:$appToken").base64()

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(buildBasicAuthHeader(chain))

    private fun buildBasicAuthHeader(chain: Interceptor.Chain): Request =
            chain.request()
                    .newBuilder()
                    .addHeader("Authorization", "Basic $authString")
                    .build()
}

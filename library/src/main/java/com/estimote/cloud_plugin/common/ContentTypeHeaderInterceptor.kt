/*
 * Adds an Accept header that asks for JSON to every request in the OkHttp chain; despite the class
 * name, no Content-Type header is set.
 */
package com.estimote.cloud_plugin.common

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ContentTypeHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(buildHeader(chain))

    private fun buildHeader(chain: Interceptor.Chain): Request =
            chain.request()
                    .newBuilder()
                    .addHeader("Accept", "application/json")
                    .build()
}

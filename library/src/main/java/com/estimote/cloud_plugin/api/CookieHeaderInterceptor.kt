/*
 * Adds one fixed Cookie header, given at construction, to each request sent through the OkHttp
 * chain.
 */
package com.estimote.cloud_plugin.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class CookieHeaderInterceptor(private val cookie: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(buildCookieHeader(chain))

    /**
     * addHeader appends, so any Cookie header already present is kept alongside this one.
     */
    private fun buildCookieHeader(chain: Interceptor.Chain): Request =
            chain.request()
                    .newBuilder()
                    .addHeader("Cookie", cookie)
                    .build()
}

/*
 * Adds an Accept header asking for JSON to every request. addHeader appends, so any Accept value
 * already present is kept alongside it.
 */
package com.estimote.cloud_plugin.internal.rest

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ContentTypeHeaderInterceptor @Inject constructor () : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = buildHeader(chain)
    return chain.proceed(request)
  }

  private fun buildHeader(chain: Interceptor.Chain): Request =
      chain.request()
          .newBuilder()
          .addHeader("Accept", "application/json")
          .build()
}

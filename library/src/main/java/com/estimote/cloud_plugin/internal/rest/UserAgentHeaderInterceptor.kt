/*
 * Stamps each request with a User-Agent string that ApiUtils builds from the application Context.
 */
package com.estimote.cloud_plugin.internal.rest

import android.content.Context

import com.estimote.coresdk.cloud.internal.ApiUtils

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class UserAgentHeaderInterceptor @Inject constructor(private val context: Context) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = buildHeader(chain)
    return chain.proceed(request)
  }

  private fun buildHeader(chain: Interceptor.Chain): Request =
      chain.request()
          .newBuilder()
          .addHeader("User-Agent", ApiUtils.userAgent(context))
          .build()
}

/*
 * Adds credentials to each outgoing cloud request. It uses a saved cookie when one is stored,
 * otherwise HTTP Basic auth built from the SDK app id and token.
 */
package com.estimote.cloud_plugin.internal.rest

import android.content.SharedPreferences

import com.estimote.coresdk.common.config.EstimoteSDK
import com.estimote.coresdk.repackaged.okio_v1_3_0.okio.ByteString

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationHeaderInterceptor @Inject constructor(
    private val sharedPreferences: SharedPreferences) : Interceptor {
  // Uses the stored session cookie when present, otherwise Basic auth with the app credentials.
  override fun intercept(chain: Interceptor.Chain): Response {
    // The check runs on every request, so storing or clearing auth_cookie switches the scheme for
    // the next call without rebuilding the client.
    val response = if (sharedPreferences.contains("auth_cookie")) {
      chain.proceed(buildCookieHeader(chain))
    } else {
      chain.proceed(buildBasicAuthHeader(chain))
    }
    return response
  }

  private fun buildCookieHeader(chain: Interceptor.Chain): Request =
      chain
          .request()
          .newBuilder()
          .addHeader("Cookie", sharedPreferences.getString("auth_cookie", "-"))
          .build()

  /**
   * Encodes appId:appToken as UTF-8 and then Base64. For example, id a and token t give a:t and
   * the header Basic YTp0.
   */
  private fun buildBasicAuthHeader(chain: Interceptor.Chain): Request =
      chain
          .request()
          .newBuilder()
          .addHeader("Authorization", "Basic " + ByteString.encodeUtf8(EstimoteSDK.getAppId() + ":" + EstimoteSDK.getAppToken()).base64())
          .build()
}

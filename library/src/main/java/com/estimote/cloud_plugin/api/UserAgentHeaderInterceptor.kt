/*
 * Builds a User-Agent string once from the injected SDK and device details. That string is then
 * added to every request going through the OkHttp chain.
 */
package com.estimote.cloud_plugin.api

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class UserAgentHeaderInterceptor @Inject constructor(sdkInfo: SdkInfo, deviceInfo: DeviceInfo) : Interceptor {
    /**
     * For example, package "a.b", model "X1", Android "9", SDK "s" version "1.0" gives "a.b (X1;
     * Android 9) s/1.0" plus the fixed suffix.
     */
    private val userAgent =
        "${deviceInfo.appPackageName} (${deviceInfo.deviceModel}; Android ${sdkInfo.androidOsVersion}) ${sdkInfo.sdkName}/${sdkInfo.sdkVersionName} like EstimoteSDK/4.12.0"

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(buildHeader(chain))

    private fun buildHeader(chain: Interceptor.Chain): Request =
            chain.request()
                    .newBuilder()
                    .addHeader("User-Agent", userAgent)
                    .build()
}

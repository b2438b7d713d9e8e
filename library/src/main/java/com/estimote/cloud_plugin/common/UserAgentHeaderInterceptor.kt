package com.estimote.cloud_plugin.common

import okhttp3.Interceptor

/**
 * Adds the User-Agent header in the format of [com.estimote.cloud_plugin.api.UserAgentHeaderInterceptor].
 */
internal class UserAgentHeaderInterceptor(userAgentProvider: CloudUserAgentProvider) : Interceptor by
        com.estimote.cloud_plugin.api.UserAgentHeaderInterceptor(userAgentProvider.sdkInfo, userAgentProvider.deviceInfo)

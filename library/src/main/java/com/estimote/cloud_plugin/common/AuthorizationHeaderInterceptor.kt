package com.estimote.cloud_plugin.common

import com.estimote.cloud_plugin.api.CookieHeaderInterceptor
import com.estimote.internal_plugins_api.cloud.CloudCredentials

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session cookie when there is one, otherwise HTTP Basic from the credentials.
 * The store is read on each request, so a cookie saved later applies to later requests.
 */
internal class AuthorizationHeaderInterceptor(private val sharedPreferencesProvider: SharedPreferencesProvider,
                                              cloudCredentials: CloudCredentials) : Interceptor {

    private val basicAuthorization = NoCookieAuthorizationHeaderInterceptor(cloudCredentials)

    override fun intercept(chain: Interceptor.Chain): Response {
        val preferences = sharedPreferencesProvider.provideSharedPreferences()
        return if (preferences.contains(AUTH_COOKIE)) {
            CookieHeaderInterceptor(preferences.getString(AUTH_COOKIE, null) ?: "-").intercept(chain)
        } else {
            basicAuthorization.intercept(chain)
        }
    }

    private companion object {
        const val AUTH_COOKIE = "auth_cookie"
    }
}

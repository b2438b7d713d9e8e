package com.estimote.cloud_plugin.common

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit clients of the cloud's REST interfaces. Every request asks for JSON and carries
 * the User-Agent and an authorization.
 */
internal class CloudApiFactory(private val gson: Gson,
                               private val contentTypeHeader: ContentTypeHeaderInterceptor,
                               private val userAgentHeader: UserAgentHeaderInterceptor,
                               private val authorizationHeader: AuthorizationHeaderInterceptor,
                               private val noCookieAuthorizationHeader: NoCookieAuthorizationHeaderInterceptor) {

    /**
     * Authorizes with the stored session cookie when there is one, else with HTTP Basic.
     */
    fun <T> createRestApiFactory(endpoint: String, restApiClass: Class<T>): T =
            createRestApi(endpoint, restApiClass, authorizationHeader)

    /**
     * Authorizes with HTTP Basic only.
     */
    fun <T> createRestApiFactoryWithNoCookieAuthorization(endpoint: String, restApiClass: Class<T>): T =
            createRestApi(endpoint, restApiClass, noCookieAuthorizationHeader)

    private fun <T> createRestApi(endpoint: String, restApiClass: Class<T>, authorization: Interceptor): T =
            Retrofit.Builder()
                    .baseUrl(endpoint)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(OkHttpClient.Builder()
                            .addInterceptor(contentTypeHeader)
                            .addInterceptor(userAgentHeader)
                            .addInterceptor(authorization)
                            .build())
                    .build()
                    .create(restApiClass)
}

/*
 * Checks which clients can authorize by a stored session cookie and which only by basic app
 * credentials. The server lets a request pass when its Authorization header holds the Basic value
 * of the state's app_id and app_token, or when its Cookie header holds the state's auth_cookie.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory
import com.estimote.cloud_plugin.common.EstimoteCloudCredentials
import com.estimote.cloud_plugin.management.ManagementCloudFactory
import com.estimote.coresdk.cloud.internal.ApiUtils
import com.estimote.coresdk.common.config.EstimoteSDK
import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import org.junit.Test

class AuthorizationTest : CloudTest() {

    private val wrongCredentials = EstimoteCloudCredentials("example-app", "wrong-token")

    /**
     * commit() writes synchronously, so the cookie is in place before any client is built.
     */
    private fun storeCookie() = ApiUtils.getSharedPreferences(context).edit().putString("auth_cookie", "session=example-session").commit()

    @Test
    fun aWrongTokenEndsTheCallInAnHttp401() {
        EstimoteAnalyticsCloudFactory().create(context, CloudManagerConfiguration, sdkInfo, wrongCredentials)
                .postProximityUsageMetrics("a1b2c3").test().awaitOnMain().assertHttpError(401)
        ManagementCloudFactory(context, CloudManagerConfiguration, sdkInfo, wrongCredentials).create()
                .getCommandsForDevice(CloudDeviceId("a1b2c3")).test().awaitOnMain().assertHttpError(401)
        // CloudManagerFactory is given no credentials, so the wrong token goes in through
        // EstimoteSDK instead.
        EstimoteSDK.initialize("example-app", "wrong-token")
        CloudManagerFactory(context).create().updateSettingsVersion("a1b2c3", 4).test().awaitOnMain().assertHttpError(401)
    }

    @Test
    fun theStoredCookieAuthorizesInsteadOfBasicWhereCookiesAreUsed() {
        storeCookie()
        // With the SDK token also wrong, Basic cannot pass, so any success below can come only
        // from the cookie.
        EstimoteSDK.initialize("example-app", "wrong-token")

        ManagementCloudFactory(context, CloudManagerConfiguration, sdkInfo, wrongCredentials).create()
                .getCommandsForDevice(CloudDeviceId("a1b2c3")).test().awaitOnMain().assertNoErrors()
        CloudManagerFactory(context).create().updateSettingsVersion("a1b2c3", 4).test().awaitOnMain().assertComplete()
        // The analytics client still fails with a cookie stored, so it authorizes by Basic alone.
        EstimoteAnalyticsCloudFactory().create(context, CloudManagerConfiguration, sdkInfo, wrongCredentials)
                .postProximityUsageMetrics("a1b2c3").test().awaitOnMain().assertHttpError(401)
    }
}

// Stand-in for the host SDK's configuration: the host sets its app id and token here.
package com.estimote.coresdk.common.config

object EstimoteSDK {
    private var appId: String? = null
    private var appToken: String? = null

    @JvmStatic
    fun initialize(appId: String, appToken: String) {
        this.appId = appId
        this.appToken = appToken
    }

    @JvmStatic
    fun getAppId(): String? = appId

    @JvmStatic
    fun getAppToken(): String? = appToken
}

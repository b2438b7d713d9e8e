/*
 * SDK name, version and Android release, all read into the User-Agent.
 */
package com.estimote.cloud_plugin.api

internal data class SdkInfo(val sdkVersionName: String, val sdkName: String, val androidOsVersion:String)

/*
 * Device and app identity; the package name and model go into the User-Agent.
 */
package com.estimote.cloud_plugin.api

data class DeviceInfo(val appPackageName: String, val deviceUniqueId: String, val deviceModel: String, val platform: String)

package com.estimote.cloud_plugin.common

import com.estimote.cloud_plugin.api.DeviceInfo
import com.estimote.cloud_plugin.api.SdkInfo
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo

/**
 * Carries the host's SDK and device facts in the form the User-Agent header is built from.
 */
class CloudUserAgentProvider(cloudSdkInfo: CloudSdkInfo, generalInfo: DeviceGeneralInfo) {
    internal val sdkInfo = SdkInfo(cloudSdkInfo.sdkVersionName, cloudSdkInfo.sdkName, cloudSdkInfo.androidOsVersion)
    internal val deviceInfo = DeviceInfo(generalInfo.appPackageName, generalInfo.deviceUniqueId, generalInfo.deviceModel, generalInfo.platform)
}

package com.estimote.cloud_plugin.common

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider

/**
 * Reads the app's package name, the device's Android id and model from the running system.
 */
class CommonDeviceGeneralInfoProvider : DeviceGeneralInfoProvider {
    override fun provideGeneralInfo(context: Context) = DeviceGeneralInfo(
            appPackageName = context.packageName,
            deviceUniqueId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            deviceModel = Build.MODEL,
            platform = "Android")
}

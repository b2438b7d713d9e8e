// Stand-in for the host SDK's plug-in API (package ...common): facts about the phone and app.
package com.estimote.internal_plugins_api.common

import android.content.Context

data class DeviceGeneralInfo(val appPackageName: String, val deviceUniqueId: String, val deviceModel: String, val platform: String)

interface DeviceGeneralInfoProvider {
    fun provideGeneralInfo(context: Context): DeviceGeneralInfo
}

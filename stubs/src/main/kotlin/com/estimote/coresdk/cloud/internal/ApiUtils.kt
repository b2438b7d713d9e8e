// Stand-in for the host SDK's cloud helpers: its preferences store and its User-Agent.
package com.estimote.coresdk.cloud.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

object ApiUtils {
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("estimote_cloud", Context.MODE_PRIVATE)

    @JvmStatic
    fun userAgent(context: Context): String =
            "${context.packageName} (${Build.MODEL}; Android ${Build.VERSION.RELEASE}) EstimoteSDK"
}

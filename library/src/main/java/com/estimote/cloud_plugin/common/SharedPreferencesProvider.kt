package com.estimote.cloud_plugin.common

import android.content.Context
import android.content.SharedPreferences

import com.estimote.coresdk.cloud.internal.ApiUtils

/**
 * Gives the host SDK's preferences store, where the session cookie is kept under "auth_cookie".
 */
class SharedPreferencesProvider(private val context: Context) {
    fun provideSharedPreferences(): SharedPreferences = ApiUtils.getSharedPreferences(context)
}

/*
 * Builds a CloudMeshMessage from the "message_buffer" and "settings_version" strings inside a JSON
 * object's "data" member. Both properties go through one lookup that falls back to an empty string
 * whenever the JSON, its "data" object or the property is missing or JSON null. The buffer is then
 * hex-decoded into bytes and the version parsed as a Long, so a missing settings_version ends in
 * InvalidObjectException.
 */
package com.estimote.cloud_plugin.internal.rest.gson

import com.estimote.coresdk.repackaged.okio_v1_3_0.okio.ByteString
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.InvalidObjectException
import java.lang.reflect.Type

internal class CloudMessageDeserializer : JsonDeserializer<CloudMeshMessage> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CloudMeshMessage {
        // Kotlin evaluates arguments left to right, so a malformed hex buffer makes decodeHex
        // throw before the version is checked.
        return CloudMeshMessage(getMeshMessageBufferBytes(getMeshMessageDataStringProperty("message_buffer", json)),
                getSettingsVersion(getMeshMessageDataStringProperty("settings_version", json)))
    }

    private fun getMeshMessageBufferBytes(messageBufferString: String): ByteArray {
        return ByteString.decodeHex(messageBufferString).toByteArray()
    }

    /**
     * For example, "42" gives 42L, while "4.2" or a missing value throws.
     */
    private fun getSettingsVersion(settingsVersionString: String): Long = settingsVersionString.toLongOrNull()
            ?: throw InvalidObjectException("Unable to get settings_version value form received json")

    /**
     * Values are read with asString, so a numeric JSON value such as 7 comes back as "7".
     */
    private fun getMeshMessageDataStringProperty(propertyName: String, json: JsonElement?): String {
        return json?.asJsonObject?.let {
            getData(it)?.let {
                getProperty(it, propertyName)
            }
        } ?: ""
    }

    private fun getData(jsonObject: JsonObject): JsonObject? = jsonObject["data"]?.asJsonObject

    /**
     * A JSON null property is treated the same as a missing key.
     */
    private fun getProperty(jsonObject: JsonObject, propertyName: String) =
            if (jsonObject[propertyName] == null || jsonObject[propertyName].isJsonNull) null
            else jsonObject[propertyName].asString
}

/*
 * Builds CloudMeshConfigs from a JSON array in which each item carries a mesh_identifier and a
 * devices array of strings. Items are mapped in order, one CloudMeshConfig per item.
 */
package com.estimote.cloud_plugin.internal.rest.gson

import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfig
import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfigs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class CloudMeshConfigsDeserializer : JsonDeserializer<CloudMeshConfigs> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): CloudMeshConfigs =
            CloudMeshConfigs(
                    configs = getMeshConfigsList(json)
            )

    /**
     * A null root gives an empty list, but a root that is not an array makes asJsonArray throw.
     */
    private fun getMeshConfigsList(json: JsonElement?): List<CloudMeshConfig> =
            json?.asJsonArray?.map { arrayItem ->
                CloudMeshConfig(
                        meshId = getMeshId(arrayItem),
                        deviceIds = getDevicesIds(arrayItem)
                )
            } ?: emptyList()

    /**
     * If the devices key is missing, getAsJsonArray returns null and map then throws.
     */
    private fun getDevicesIds(element: JsonElement): List<String> =
            element.asJsonObject.getAsJsonArray("devices").map { it.asString }

    /**
     * For example, {"mesh_identifier": 42, "devices": ["a","b"]} yields meshId 42 and deviceIds
     * [a, b].
     */
    private fun getMeshId(element: JsonElement): Long =
            element.asJsonObject.getAsJsonPrimitive("mesh_identifier").asLong
}

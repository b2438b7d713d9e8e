/*
 * Reads a mesh identifier from a nested cloud response as a MeshId. One helper handles each level,
 * and the safe-call chain stops at the first missing step.
 */
package com.estimote.cloud_plugin.internal.rest.gson

import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Follows data.settings.advertisers.mesh[0].mesh_identifier. An absent key anywhere on the path,
 * or a JSON null mesh_identifier, yields MeshId(null) instead of throwing.
 */
internal class MeshIdDeserializer : JsonDeserializer<MeshId> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
            MeshId(json?.asJsonObject
                    ?.let(::getData)
                    ?.let(::getSettings)
                    ?.let(::getAdvertisers)
                    ?.let(::getMeshData)
                    ?.let(::getMeshId)
            )

    /**
     * A "data" value that is JSON null or not an object makes asJsonObject throw, unlike a null
     * mesh_identifier.
     */
    private fun getData(jsonObject: JsonObject): JsonObject? = jsonObject["data"]?.asJsonObject

    private fun getSettings(jsonObject: JsonObject): JsonObject? = jsonObject["settings"]?.asJsonObject

    private fun getAdvertisers(jsonObject: JsonObject): JsonObject? = jsonObject["advertisers"]?.asJsonObject

    /**
     * Only the first mesh entry is read. An empty array makes get(0) throw instead of yielding
     * null.
     */
    private fun getMeshData(jsonObject: JsonObject): JsonObject? = jsonObject["mesh"]?.asJsonArray?.get(0)?.asJsonObject

    /**
     * asLong also accepts a numeric string, so "123" gives 123L.
     */
    private fun getMeshId(jsonObject: JsonObject): Long? = jsonObject["mesh_identifier"]?.takeUnless { it.isJsonNull }?.asLong
}

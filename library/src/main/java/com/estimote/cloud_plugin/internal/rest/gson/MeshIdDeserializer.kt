/*
 * Builds a MeshId from a JSON response by walking data, settings, advertisers, the first entry of
 * the mesh array and finally mesh_identifier. Each step uses a null-safe call, so a missing or
 * JSON-null key anywhere yields MeshId(null) instead of an exception. A key holding the wrong JSON
 * kind, such as an array where an object is expected, still throws from Gson's as* accessors.
 */
package com.estimote.cloud_plugin.internal.rest.gson

import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class MeshIdDeserializer : JsonDeserializer<MeshId> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MeshId {
        val meshId = json
            ?.asJsonObject
            ?.getData()
            ?.getSettings()
            ?.getAdvertisers()
            ?.getMeshData()
            ?.getMeshId()

        return MeshId(meshId)
    }

    private fun JsonObject.getData(): JsonObject? =
        nullableElement("data")?.asJsonObject

    private fun JsonObject.getSettings(): JsonObject? =
        nullableElement("settings")?.asJsonObject

    private fun JsonObject.getAdvertisers(): JsonObject? =
        nullableElement("advertisers")?.asJsonObject

    /**
     * Only the first mesh entry is read. An empty array gives null through firstOrNull, which ends
     * the chain.
     */
    private fun JsonObject.getMeshData(): JsonObject? =
        nullableElement("mesh")?.asJsonArray?.firstOrNull()?.asJsonObject

    private fun JsonObject.getMeshId(): Long? =
        nullableElement("mesh_identifier")?.asLong

    private fun JsonObject.nullableElement(elementName: String): JsonElement? {
        val element = get(elementName)
        // Gson's get returns null for an absent key and JsonNull for an explicit null. Both become
        // Kotlin null here so the caller's ?. chain stops.
        return if (element != null && !element.isJsonNull) element else null
    }
}

/*
 * Converts the cloud's attachments JSON into a ProximityAttachmentResponse for Gson. Each element
 * of the top-level data array becomes one EstimoteProximityAttachment built from its identifier
 * and payload. Missing or JSON-null fields fall back to null, an empty list or an empty map.
 */
package com.estimote.cloud_plugin.proximity.rest.gson

import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment
import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ProximityAttachmentResponseDeserializer : JsonDeserializer<ProximityAttachmentResponse> {

    /**
     * A null json or a missing data array yields an empty list, so {"data": null} gives zero
     * attachments.
     */
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?) =
            ProximityAttachmentResponse(json?.getData()?.getAttachment() ?: emptyList())

    private fun JsonElement.getData(): JsonArray? =
            asJsonObject.nullableElement("data")?.asJsonArray

    /**
     * An absent or null identifier gives a null device id rather than an error.
     */
    private fun JsonElement.getDeviceId(): String? =
            asJsonObject.nullableElement("identifier")?.asString

    /**
     * Values are read with asString, so {"payload":{"a":"1"}} maps "a" to "1".
     */
    private fun JsonObject.getPayload(): Map<String, String> =
            nullableElement("payload")?.asJsonObject?.entrySet()
                    ?.associate { it.key to it.value.asString }
                    ?: emptyMap()

    /** Returns the named element, treating a JSON null the same as a missing element. */
    private fun JsonObject.nullableElement(elementName: String): JsonElement? =
            get(elementName)?.takeIf { !it.isJsonNull }

    private fun JsonArray.getAttachment(): List<EstimoteProximityAttachment> =
            map { EstimoteProximityAttachment(it.getDeviceId(), it.asJsonObject.getPayload()) }
}

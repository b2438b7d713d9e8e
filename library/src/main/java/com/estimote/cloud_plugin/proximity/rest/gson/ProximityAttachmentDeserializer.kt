/*
 * Turns a device JSON object into an EstimoteProximityAttachment for Gson. The "identifier" string
 * becomes the raw device id. The "shadow" object's "tags" array is searched for a tag whose text
 * parses to an object with an "attachment" member, and that member's values become a string map.
 */
package com.estimote.cloud_plugin.proximity.rest.gson

import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

internal class ProximityAttachmentDeserializer : JsonDeserializer<ProximityAttachment> {

    private val jsonParser: JsonParser = JsonParser()

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): ProximityAttachment {
        return EstimoteProximityAttachment(
                rawDeviceId = json?.deviceId,
                rawPayload = json?.asJsonObject?.shadow?.tags?.attachment()
        )
    }

    private val JsonObject.shadow: JsonObject?
        get() = nullableElement("shadow")?.asJsonObject

    private val JsonObject.tags: JsonArray?
        get() = nullableElement("tags")?.asJsonArray

    private val JsonElement.deviceId: String?
        get() = asJsonObject.nullableElement("identifier")?.asString

    /**
     * An absent key and an explicit JSON null are both treated as missing, so the property getters
     * can chain with ?. safely.
     */
    private fun JsonObject.nullableElement(elementName: String): JsonElement? =
            get(elementName).takeIf { it != null && it.isJsonNull.not() }

    /**
     * Each attachment value is read with asString; a missing or null "attachment" gives an empty
     * map.
     */
    private val JsonObject.payload: Map<String, String>
        get() = nullableElement("attachment")?.asJsonObject?.entrySet()?.associate { (key, value) ->
            key to value.asString
        }
                ?: emptyMap()

    // Each tag is a JSON string; the payload of the first tag holding an "attachment" is returned.
    private fun JsonArray.attachment(): Map<String, String> {
        forEach {
            // A tag that is not a string, does not parse, or is not an object throws and is
            // skipped, so the scan continues.
            try {
                val attachment = jsonParser.parse(it.asString).asJsonObject
                if (attachment.has("attachment")) {
                    return attachment.payload
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        // If no tag matches, the result is an empty map, not null; rawPayload is null only when
        // shadow or tags is missing.
        return mapOf()
    }
}

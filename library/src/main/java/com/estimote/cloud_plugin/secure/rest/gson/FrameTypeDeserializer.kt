package com.estimote.cloud_plugin.secure.rest.gson

import com.estimote.cloud_plugin.secure.model.FrameType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Helper deserializer class used by GSON library for mapping JSON strings into [FrameType]
 * Enum items.
 *
 * @see Gson
 */
internal class FrameTypeDeserializer : JsonDeserializer<FrameType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FrameType {
        // A null element maps to UNKNOWN, so the result is never null.
        return json?.asString?.let { mapToEnum(it) } ?: FrameType.UNKNOWN
    }

    /**
     * Matching is exact and case-sensitive: "Location" or any unlisted string becomes UNKNOWN.
     */
    private fun mapToEnum(value: String): FrameType =
        when (value) {
            "location" -> FrameType.LOCATION
            "connectivity" -> FrameType.CONNECTIVITY

            else -> FrameType.UNKNOWN
        }
}

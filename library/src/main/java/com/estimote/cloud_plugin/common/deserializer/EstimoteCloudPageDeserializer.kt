/*
 * Turns a paginated JSON object holding meta and data into an EstimoteCloudPage. The page number
 * and total count come from meta, and the data array is handed to the Gson context to be
 * deserialized as the type given to the constructor. A missing or null meta or data fails with
 * JsonParseException, while a missing page or total_count defaults to 1. Every key lookup goes
 * through nullableElement, so an explicit JSON null counts the same as an absent key.
 */
package com.estimote.cloud_plugin.common.deserializer

import com.estimote.cloud_plugin.common.model.EstimoteCloudPage
import com.estimote.cloud_plugin.common.model.EstimoteCloudPageMeta
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

/**
 * type is the target type for the data array, and deserialize uses it instead of typeOfT.
 */
internal class EstimoteCloudPageDeserializer<T>(private val type: Type)
    : JsonDeserializer<EstimoteCloudPage<out T>> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): EstimoteCloudPage<T> {
        // A null root element reports the same "no meta value" message as a missing meta object.
        json ?: throw JsonParseException("Unable to parse paginated response: no meta value")

        val meta = getMeta(json) // validating the meta
                ?: throw JsonParseException("Unable to parse paginated response: no meta value")

        val page = EstimoteCloudPageMeta(
                pageNumber = this.getMetaPage(meta),
                totalItemCount = this.getMetaTotalItems(meta)
        )

        val data = this.getData(json)
                ?: throw JsonParseException("Unable to parse paginated response: no data value")

        // If context is null or returns null, parsing fails rather than building a page with null
        // data.
        return EstimoteCloudPage(meta = page,
                data = context?.deserialize<T>(data, type)
                        ?: throw JsonParseException("Unable to parse paginated response: no data value"))
    }

    private fun getData(json: JsonElement): JsonArray? {
        val jsonObject = json.getAsJsonObject()
        // If data is present but is not an array, asJsonArray throws instead of returning null.
        return this.nullableElement(jsonObject, "data")?.asJsonArray
    }

    private fun getMeta(json: JsonElement): JsonElement? {
        val jsonObject = json.getAsJsonObject()
        return this.nullableElement(jsonObject, "meta")
    }

    private fun getMetaPage(json: JsonElement): Int {
        val jsonObject = json.getAsJsonObject()
        // For example, a meta of {"total_count": 20} gives page 1 and a count of 20.
        return this.nullableElement(jsonObject, "page")?.asInt ?: 1
    }

    private fun getMetaTotalItems(json: JsonElement): Int {
        val jsonObject = json.getAsJsonObject()
        // Reads the key "total_count"; if it is missing or null, the count becomes 1.
        return this.nullableElement(jsonObject, "total_count")?.asInt ?: 1
    }

    /**
     * Maps JsonNull to Kotlin null, so {"meta": null} is rejected just like a missing meta key.
     */
    private fun nullableElement(jsonObject: JsonObject, elementName: String): JsonElement? =
            jsonObject.get(elementName)
                    ?.let { if (it.isJsonNull) null else it }
}

/*
 * Pairs a Gson type token with the deserializer for that type.
 */
package com.estimote.cloud_plugin.api

import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken

internal data class DeserializerConfig<T> (
        val typeToken: TypeToken<T>,
        val jsonDeserializer: JsonDeserializer<T>
)

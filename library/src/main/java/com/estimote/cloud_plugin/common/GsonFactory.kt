/*
 * Registers a custom deserializer for five types. Gson meets these types while reading the cloud's
 * JSON replies, either at the top level or as fields. All other types are read by reflection,
 * using their SerializedName keys.
 */
package com.estimote.cloud_plugin.common

import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.estimote.cloud_plugin.internal.rest.gson.CloudMeshConfigsDeserializer
import com.estimote.cloud_plugin.internal.rest.gson.CloudMessageDeserializer
import com.estimote.cloud_plugin.internal.rest.gson.MeshIdDeserializer
import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse
import com.estimote.cloud_plugin.proximity.rest.gson.ProximityAttachmentResponseDeserializer
import com.estimote.cloud_plugin.secure.model.FrameType
import com.estimote.cloud_plugin.secure.rest.gson.FrameTypeDeserializer
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfigs
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import javax.inject.Inject

/**
 * One Gson for every cloud client, with the deserializers that the REST interfaces' types need.
 */
class GsonFactory @Inject constructor() {
    /**
     * Returns a new Gson on every call. A DecryptedPacket, for example, is read by reflection, but
     * its frame_type field goes through FrameTypeDeserializer.
     */
    fun createGson(): Gson = GsonBuilder()
            .registerTypeAdapter(CloudMeshMessage::class.java, CloudMessageDeserializer())
            .registerTypeAdapter(MeshId::class.java, MeshIdDeserializer())
            .registerTypeAdapter(CloudMeshConfigs::class.java, CloudMeshConfigsDeserializer())
            .registerTypeAdapter(ProximityAttachmentResponse::class.java, ProximityAttachmentResponseDeserializer())
            .registerTypeAdapter(FrameType::class.java, FrameTypeDeserializer())
            .create()
}

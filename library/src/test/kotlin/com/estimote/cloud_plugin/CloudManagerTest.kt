/*
 * Tests CloudManager's mesh-message read and settings-version write against the server. Then tests
 * the Gson adapters that read a device's mesh id and a mesh message, fed straight from JSON
 * strings.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.InvalidObjectException

class CloudManagerTest : CloudTest() {

    @Test
    fun readsTheMeshMessageOfTheDevicesMeshAndUpdatesItsSettingsVersion() {
        val cloudManager = CloudManagerFactory(context).create()

        val message = cloudManager.getMeshMessageForDevice(CloudDeviceId("a1b2c3")).test().awaitOnMain()
        message.assertNoErrors().assertValueCount(1)
        // The mesh's hex message_buffer arrives as raw bytes, with the mesh's settings version
        // beside it.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte(), 0x10), message.values()[0].data)
        assertEquals(5L, message.values()[0].settingsVersion)

        cloudManager.updateSettingsVersion("a1b2c3", 6).test().awaitOnMain().assertComplete()
        // The new version is written into the device's settings_version field in the server's
        // state.
        assertEquals(6L, devices()["a1b2c3"].asJsonObject["settings_version"].asLong)
    }

    @Test
    fun completesWithoutItemsWhenTheDeviceHasNoMeshOrItsMessageIsEmpty() {
        val cloudManager = CloudManagerFactory(context).create()
        // Each of these devices either lacks a mesh or has an empty message, and both cases must
        // complete with no value rather than fail.
        for (device in listOf("0f0f0f", "1e1e1e", "2d2d2d")) {
            cloudManager.getMeshMessageForDevice(CloudDeviceId(device)).test().awaitOnMain()
                    .assertNoErrors().assertNoValues()
        }
    }

    @Test
    fun readsAnAbsentOrNullMeshIdAsNoMesh() {
        val gson = GsonFactory().createGson()
        // Covers a missing advertisers object, a null data and an explicit null mesh_identifier.
        // All three must give MeshId(null) rather than throw.
        for (json in listOf("""{"data":{"settings":{}}}""", """{"data":null}""",
                """{"data":{"settings":{"advertisers":{"mesh":[{"mesh_identifier":null}]}}}}""")) {
            assertEquals(MeshId(null), gson.fromJson(json, MeshId::class.java))
        }
    }

    @Test
    fun failsOnAMessageWithoutANumericSettingsVersion() {
        val gson = GsonFactory().createGson()
        // A missing settings_version and a non-numeric one must both be rejected.
        for (json in listOf("""{"data":{"message_buffer":"0a"}}""", """{"data":{"message_buffer":"0a","settings_version":"new"}}""")) {
            val error = assertThrows(JsonSyntaxException::class.java) { gson.fromJson(json, CloudMeshMessage::class.java) }
            // The adapter's InvalidObjectException reaches the caller as the cause of Gson's
            // JsonSyntaxException.
            assertTrue(error.cause is InvalidObjectException)
        }
    }
}

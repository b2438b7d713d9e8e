/*
 * Tests each call of the management cloud against the server, checking both the mapped results and
 * the state that each write leaves behind. Calls within a test run in order on one shared state.
 * The settings version is read before it is written back, and commands are confirmed before they
 * are deleted and read again.
 */
package com.estimote.cloud_plugin

import com.estimote.cloud_plugin.management.ManagementCloudFactory
import com.estimote.internal_plugins_api.cloud.CloudDeviceId
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage
import com.estimote.internal_plugins_api.cloud.management.CloudCommands
import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfig
import com.estimote.internal_plugins_api.cloud.management.MeshScanReport
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ManagementCloudTest : CloudTest() {

    private fun managementCloud() = ManagementCloudFactory(context, CloudManagerConfiguration, sdkInfo, credentials).create()

    @Test
    fun syncsTheMeshMessage() {
        val cloud = managementCloud()

        // Device a1b2c3 is expected to belong to mesh 7, whose buffer carries settings version 5.
        val message = cloud.getMeshMessageForDevice(CloudDeviceId("a1b2c3")).test().awaitOnMain().assertValueCount(1).values()[0]
        assertEquals(7L, message.meshId)
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte(), 0x10), message.data)
        assertEquals(5L, message.settingsVersion)

        // The message comes back unchanged, and its settings version is written to the device.
        cloud.updateSettingsVersion("a1b2c3", message).test().awaitOnMain().assertValue(message)
        assertEquals(5L, devices()["a1b2c3"].asJsonObject["settings_version"].asLong)

        cloud.putMeshMessageBuffer(CloudMeshMessage(7, byteArrayOf(0x0a, 0xff.toByte(), 0x00), 6)).test().awaitOnMain().assertComplete()
        // Bytes reach the server as lowercase hex, two digits per byte. The server keeps only
        // message_buffer, so version 6 is not checked.
        assertEquals("0aff00", meshes()["7"].asJsonObject["message_buffer"].asString)

        for (device in listOf("0f0f0f", "1e1e1e", "2d2d2d")) {
            cloud.getMeshMessageForDevice(CloudDeviceId(device)).test().awaitOnMain().assertNoErrors().assertNoValues()
        }
    }

    @Test
    fun getsConfirmsAndDeletesDeviceCommands() {
        val cloud = managementCloud()
        val device = CloudDeviceId("a1b2c3")

        cloud.getCommandsForDevice(device).test().awaitOnMain().assertValue(CloudCommands(listOf("0a01", "0b02")))

        cloud.confirmCommands(device, CloudCommands(listOf("0a01"))).test().awaitOnMain().assertComplete()
        // Only the confirmed command leaves the pending list, so 0b02 stays.
        assertEquals("[\"0b02\"]", devices()["a1b2c3"].asJsonObject["commands"].toString())

        cloud.deleteCommands(device).test().awaitOnMain().assertComplete()
        // With no commands left, the result is an empty list rather than an error or no value.
        cloud.getCommandsForDevice(device).test().awaitOnMain().assertValue(CloudCommands(emptyList()))

        cloud.getCommandsForDevice(CloudDeviceId("ffffff")).test().awaitOnMain().assertHttpError(404)
    }

    @Test
    fun listsMeshesAndConfirmsTheirSettings() {
        val cloud = managementCloud()

        // The mesh order follows the order of the meshes object in the seeded state, which the
        // server walks as stored.
        cloud.getMeshesList().test().awaitOnMain().assertValue(listOf(
                CloudMeshConfig(7, listOf("a1b2c3", "d4e5f6")), CloudMeshConfig(9, listOf("2d2d2d"))))

        assertEquals(5L, cloud.getMeshSettingsVersion(7).test().awaitOnMain().values()[0].data.settingsVersion)

        val confirmed = cloud.confirmMeshSettings(listOf(MeshSettingsConfirmationRequest(7, 5))).test().awaitOnMain().values()[0]
        // The server answers with the number of requests it confirmed, which is one here.
        assertEquals(1, confirmed.confirmed)
        assertEquals(5L, meshes()["7"].asJsonObject["confirmed_settings_version"].asLong)
    }

    @Test
    fun sendsAMeshScanReport() {
        val response = managementCloud().sendMeshScanReport(MeshScanReport(7, listOf("a1b2c3"))).test().awaitOnMain().values()[0]
        // The report id is the length of scan_reports after the append, so 1 means the list
        // started empty.
        assertEquals(1, response.reportId)
        assertEquals("{\"mesh_identifier\":7,\"devices\":[\"a1b2c3\"]}", server.state.getAsJsonArray("scan_reports")[0].toString())
    }
}

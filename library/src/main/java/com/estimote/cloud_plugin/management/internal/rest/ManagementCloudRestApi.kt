/*
 * Retrofit interface for the management cloud's HTTP calls, grouped by device (mesh id, settings
 * version, pending commands), by mesh (list, message buffer, settings confirmation) and by asset
 * tracking scan reports. Placeholders such as {id} and {mesh_id} are filled from the @Path
 * arguments, and @Body objects become the request body. Calls that read data return an Observable
 * emitting the parsed response. Calls that return no data use a Completable, which only completes
 * or errors.
 */
package com.estimote.cloud_plugin.management.internal.rest

import com.estimote.cloud_plugin.internal.MeshSettingsVersionUpdate
import com.estimote.cloud_plugin.internal.dagger.model.MeshId
import com.estimote.internal_plugins_api.cloud.management.BufferConfirmationMessage
import com.estimote.internal_plugins_api.cloud.management.CloudCommands
import com.estimote.internal_plugins_api.cloud.management.CloudMeshConfigs
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage as CloudMeshMessageBody
import com.estimote.internal_plugins_api.cloud.management.CloudMeshSettingsVersion
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud
import com.estimote.internal_plugins_api.cloud.management.MeshScanReport
import com.estimote.internal_plugins_api.cloud.management.MeshScanReportResponse
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationRequest
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationResponse

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ManagementCloudRestApi {

    @GET("v3/devices/{id}")
    fun getDeviceMeshId(@Path("id") id: String): Observable<MeshId>


    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the host
     * root instead of appending it to the base URL's path.
     */
    @POST("/v3/devices/{id}")
    fun updateSettingsVersion(@Path("id") deviceId: String,
                              @Body data: MeshSettingsVersionUpdate
                              ): Observable<ManagementCloud.RequestStatus>


    @GET("v3/devices/{id}/commands")
    fun getCommandsForDevice(@Path("id") deviceId: String): Observable<CloudCommands>

    @DELETE("v3/devices/{id}/commands")
    fun deleteCommands(@Path("id") deviceId: String): Completable

    @POST("v3/devices/{id}/commands/confirm")
    fun confirmCommands(@Path("id") deviceId: String, @Body cloudCommands: CloudCommands): Completable


    @GET("v2/mesh")
    fun getMeshesList(): Observable<CloudMeshConfigs>

    /**
     * Same URL as getMeshMessage; the two differ only in which type the response body is parsed
     * into.
     */
    @GET("v3/mesh/{mesh_id}/message_buffer")
    fun getMeshSettingsVersion(@Path("mesh_id") meshId: Long
    ): Observable<CloudMeshSettingsVersion>

    @GET("v3/mesh/{mesh_id}/message_buffer")
    fun getMeshMessage(@Path("mesh_id") id: Long): Observable<CloudMeshMessageBody>

    /**
     * Writes to the buffer that the two GETs above read, sending a BufferConfirmationMessage and
     * expecting no body back.
     */
    @PUT("v3/mesh/{mesh_id}/message_buffer")
    fun putMeshMessageBuffer(
            @Path("mesh_id") id: Long,
            @Body bufferConfirmationMessage: BufferConfirmationMessage
    ): Completable

    /**
     * Sends the whole list in one request, so several meshes are confirmed in a single call.
     */
    @POST("v2/mesh/confirm")
    fun confirmMeshSettings(@Body confirmationRequests: List<MeshSettingsConfirmationRequest>): Observable<MeshSettingsConfirmationResponse>


    @POST("v3/asset_tracking/reports")
    fun sendMeshScanReport(
            @Body meshScanReport: MeshScanReport): Observable<MeshScanReportResponse>
}

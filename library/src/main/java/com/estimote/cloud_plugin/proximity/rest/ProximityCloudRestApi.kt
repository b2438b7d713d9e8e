/*
 * Declares the proximity cloud's one HTTP call, a GET on v3/attachments, whose result arrives as
 * an RxJava Single.
 */
package com.estimote.cloud_plugin.proximity.rest

import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit REST service with RxJava support.
 */
internal interface ProximityCloudRestApi {
    /**
     * The payload string is sent as the payload query parameter, and the Single emits one parsed
     * response or an error.
     */
    @GET("v3/attachments")
    fun getProximityAttachmentsForPayload(@Query("payload") payload: String):
            Single<ProximityAttachmentResponse>
}

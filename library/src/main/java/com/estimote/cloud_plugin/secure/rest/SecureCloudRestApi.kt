/*
 * Retrofit endpoint that sends an encrypted frame, as the query parameter ef of a GET, and emits
 * its decrypted packet once.
 */
package com.estimote.cloud_plugin.secure.rest

import com.estimote.cloud_plugin.secure.model.DecryptedPacketResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SecureCloudRestApi {
    @GET("v1/decrypt")
    fun decryptSecureFrame(@Query("ef") encryptedData: String): Single<DecryptedPacketResponse>
}

/*
 * Turns a scanned secure packet into a resolved location by sending its payload, as a hex string,
 * to the REST API's decrypt call. The decrypted packet must have the LOCATION frame type;
 * otherwise the Single fails with WrongFrameTypeException. A matching packet is copied into an
 * anonymous ResolvedEstimoteLocation. The request runs on the IO scheduler, and its result is
 * delivered on the Android main thread.
 */
package com.estimote.cloud_plugin.secure

import com.estimote.android_ketchup.kotlin_goodness.toHexString
import com.estimote.cloud_plugin.common.exception.WrongFrameTypeException
import com.estimote.cloud_plugin.secure.model.DecryptedPacket
import com.estimote.cloud_plugin.secure.model.FrameType
import com.estimote.cloud_plugin.secure.rest.SecureCloudRestApi
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud
import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class EstimoteLocationSecureCloud(private val api: SecureCloudRestApi) : SecureCloud<ResolvedEstimoteLocation> {

    override fun resolvePacket(packet: EstimoteSecure): Single<ResolvedEstimoteLocation> {
        return api.decryptSecureFrame(packet.payload.toHexString())
                .doOnSuccess {
                    // An exception thrown inside doOnSuccess makes the Single emit an error, so
                    // map is skipped for packets of other frame types.
                    if (it.decryptedPacket.frameType != FrameType.LOCATION) {
                        throw WrongFrameTypeException()
                    }
                }
                .map { it.decryptedPacket.toResolvedEstimoteLocation() }
                .executeInBackground()
                .notifyOnMainThread()
    }


    private fun DecryptedPacket.toResolvedEstimoteLocation(): ResolvedEstimoteLocation =
            object : ResolvedEstimoteLocation {

                override val deviceId: String = this@toResolvedEstimoteLocation.deviceId

                override val channel: Int = this@toResolvedEstimoteLocation.channel

                // The version is scaled by ten and then converted with toInt, so a value of 1.2 is
                // reported as 12 and any further decimals are dropped.
                override val protocolVersion: Int = (this@toResolvedEstimoteLocation.protocolVersion * 10).toInt()

                override val measuredPower: Int = this@toResolvedEstimoteLocation.measuredPower
            }


    /**
     * Applies subscribeOn, so the REST call is made on the IO scheduler whatever thread
     * subscribes.
     */
    private fun <T> Single<T>.executeInBackground() = subscribeOn(Schedulers.io())

    private fun <T> Single<T>.notifyOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())
}

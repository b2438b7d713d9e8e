/*
 * Turns a map of key-value pairs into one cloud request per pair and returns the resulting
 * attachments as a map keyed by device id. The public method chains private Single extensions in a
 * fixed order: request and merge, drop empty device ids, drop entries without an attachment, then
 * build the map. The whole chain subscribes on the IO scheduler, and results are delivered on the
 * Android main thread.
 */
package com.estimote.cloud_plugin.proximity

import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class EstimoteProximityCloud(private val proximityCloudRestApi: ProximityCloudRestApi) : ProximityCloud {

    override fun getDeviceIdToProximityAttachmentMapping(keyValuePairs: Map<String, String>): Single<Map<String, ProximityAttachment>> {
        return Single.just(keyValuePairs.convertToRequestParam())
                .requestAttachments()
                .filterInvalidIdentifiers()
                .filterNullAttachments()
                .proximityAttachmentsToMap()
                .executeInBackground()
                .notifyOnMainThread()
    }

    // Each key-value pair becomes a separate JSON object payload
    private fun Map<String, String>.convertToRequestParam(): List<String> = this.map {
        "{\"${it.key}\":\"${it.value}\"}"
    }

    private fun Single<List<String>>.requestAttachments(): Single<List<ProximityAttachment>> = this.flatMap { requestParams ->
        val requests = requestParams.map { proximityCloudRestApi.getProximityAttachmentsForPayload(it) }
        // Requests run one after another in input order, and distinct keeps the first attachment
        // seen per device id, so for two pairs that both return device "d1", the earlier pair's
        // attachment wins. An empty input map yields an empty map. Any failed request fails the
        // whole Single.
        Single.concat(requests)
                .flatMap { Flowable.fromIterable(it.attachments) }
                .distinct { it.deviceId }
                .toList()
    }

    /**
     * Duplicates were already removed upstream, so associateBy loses nothing here.
     */
    private fun Single<List<ProximityAttachment>>.proximityAttachmentsToMap(): Single<Map<String, ProximityAttachment>> = this.map { attachments ->
        attachments.associateBy({ it.deviceId }, { it })
    }

    private fun Single<List<ProximityAttachment>>.filterInvalidIdentifiers(): Single<List<ProximityAttachment>> = this.map { attachments ->
        attachments.filter { it.deviceId.isNotEmpty() }
    }

    private fun Single<List<ProximityAttachment>>.filterNullAttachments(): Single<List<ProximityAttachment>> = this.map { attachments ->
        attachments.filter {
            it.hasAttachment()
        }
    }

    /**
     * subscribeOn covers the whole upstream chain, including the REST calls.
     */
    private fun <T> Single<T>.executeInBackground(): Single<T> = this.subscribeOn(Schedulers.io())
    private fun <T> Single<T>.notifyOnMainThread(): Single<T> = this.observeOn(AndroidSchedulers.mainThread())

}

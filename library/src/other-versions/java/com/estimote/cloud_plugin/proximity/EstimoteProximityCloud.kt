package com.estimote.cloud_plugin.proximity

import com.estimote.android_ketchup.rx_goodness.Page
import com.estimote.android_ketchup.rx_goodness.paginate
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachmentModel
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [ProximityCloud] based on Estimote Cloud REST API.
 *
 * To create this object use [EstimoteProximityCloudFactory].
 */
class EstimoteProximityCloud internal constructor(
        internal val proximityCloudRestApi: ProximityCloudRestApi
) : ProximityCloud {

    /**
     * Page numbers handed to paginate, starting at 1 and going up to 100 for each payload.
     */
    private val ESTIMOTE_CLOUD_MAX_PAGES_RANGE = 1..100
    /**
     * Used to turn the total item count into a page count, so it has to match the server's page
     * size. For example, 250 items give ceil(2.5) = 3 pages.
     */
    internal val ESTIMOTE_PAGE_SIZE = 100

    /**
     * Duplicates are dropped after the filters, so a device id keeps its first record with an
     * attachment even when an earlier record for it has none.
     */
    override fun getDeviceIdToProximityAttachmentMapping(keyValuePairs: List<Pair<String, String>>): Single<Map<String, ProximityAttachmentModel>> {
        return Single
                .just(keyValuePairs.convertToRequestParam())
                .getAllAttachments()
                .filterInvalidIdentifiers()
                .filterNullAttachments()
                .map { it.distinctBy { it.deviceId } }
                .proximityAttachmentsToMap()
                .executeInBackground()
                .notifyOnMainThread()
    }

    /**
     * Maps List<Pair<String, String>> to List<String>, where each String is a JSON with one key
     */
    private fun List<Pair<String, String>>.convertToRequestParam() : List<String> {
        return this.map { pair ->
                "{\"${pair.first}\":\"${pair.second}\"}"
            }
    }

    /**
     * Maps List<String> to List<[ProximityAttachmentModel]> by making REST calls to Estimote Cloud.
     * It uses pagination described in [paginate], so returned list contains
     * attachments from all pages.
     */
    private fun Single<List<String>>.getAllAttachments(): Single<List<ProximityAttachmentModel>> {
        // Single.concat runs the payload requests one after another, so records keep the payload
        // order. An empty input gives an empty map.
        return this
                .flatMap { params ->
                    Single.concat(params.map { getProximityAttachments(it) })
                            .toList()
                            .map { it.flatten() }
                }
    }

    private fun getProximityAttachments(payload: String): Single<List<ProximityAttachmentModel>> {
        return paginate(ESTIMOTE_CLOUD_MAX_PAGES_RANGE) { pageNumber ->
            proximityCloudRestApi.getProximityAttachments(payload, pageNumber)
                    .map { page ->
                        val totalPages =
                                Math.ceil(page.meta.totalItemCount.toDouble() / ESTIMOTE_PAGE_SIZE.toDouble()).toInt()
                        Page(page.meta.pageNumber, totalPages, page.data.attachmentModels)
                    }
        }
    }

    private fun Single<List<ProximityAttachmentModel>>.proximityAttachmentsToMap()
            : Single<Map<String, ProximityAttachmentModel>> {

        // Keys are already unique here, so associateBy never overwrites an entry.
        return this
                .map { proximityAttachments ->
                    proximityAttachments.associateBy(
                            keySelector = { it.deviceId },
                            valueTransform = { it }
                    )
                }
    }

    private fun Single<List<ProximityAttachmentModel>>.filterInvalidIdentifiers(): Single<List<ProximityAttachmentModel>> {
        // Drops empty ids so the map never gets an empty-string key.
        return this.map { list -> list.filter { it.deviceId.isNotEmpty() } }
    }

    private fun Single<List<ProximityAttachmentModel>>.filterNullAttachments(): Single<List<ProximityAttachmentModel>> {
        return this.map { list -> list.filter { it.hasAttachment() } }
    }

    /**
     * subscribeOn puts the whole chain, REST calls included, on the io scheduler.
     */
    private fun <T> Single<T>.executeInBackground() = this.subscribeOn(Schedulers.io())

    /**
     * Results and errors reach the subscriber on the Android main thread.
     */
    private fun <T> Single<T>.notifyOnMainThread() = this.observeOn(AndroidSchedulers.mainThread())

}

package com.estimote.cloud_plugin.common.model

import com.google.gson.annotations.SerializedName

/**
 * Paged data from the cloud
 * Paged data is returned in the form
 * *
 * { "meta": { "page": 5, "total_count": 500 }, "data": { "some":"data" } }
 * *
 */
data class EstimoteCloudPage<DATA_TYPE>(
        @SerializedName("meta") val meta: EstimoteCloudPageMeta,
        @SerializedName("data") val data: DATA_TYPE
)

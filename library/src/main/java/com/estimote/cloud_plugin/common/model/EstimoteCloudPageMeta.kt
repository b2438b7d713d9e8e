/*
 * Holds a page's number and total item count, read from the JSON keys page and total_count.
 */
package com.estimote.cloud_plugin.common.model

import com.google.gson.annotations.SerializedName

data class EstimoteCloudPageMeta(
        @SerializedName("page") val pageNumber: Int,
        @SerializedName("total_count") val totalItemCount: Int
)

/*
 * Retrofit interface for the three analytics uploads, with paths relative to the client's base
 * URL; events and telemetry go as JSON bodies.
 */
package com.estimote.cloud_plugin.analytics.rest

import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEventsBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryBatch

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Completable calls ignore the response body and complete when the request succeeds.
 */
internal interface AnalyticsCloudRestApi {
    @POST("v1/analytics/events")
    fun postAnalyticsEvents(@Body batch: CloudAnalyticsEventsBatch): Completable

    /**
     * The id fills the path, e.g. a1b2c3 gives v1/analytics/usage_metrics/a1b2c3; no body is sent.
     */
    @POST("v1/analytics/usage_metrics/{device_id}")
    fun postProximityUsageMetrics(@Path("device_id") deviceId: String): Completable

    @POST("v1/analytics/telemetry")
    fun postTelemetry(@Body batch: CloudTelemetryBatch): Completable
}

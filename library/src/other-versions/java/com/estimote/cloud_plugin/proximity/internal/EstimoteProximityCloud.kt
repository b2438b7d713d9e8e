/*
 * Implements ProximityCloud with a mapping query whose Single always terminates with an error.
 */
package com.estimote.cloud_plugin.proximity.internal

import com.estimote.coresdk.recognition.utils.DeviceId
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import io.reactivex.Single

class EstimoteProximityCloud : ProximityCloud {

    override fun getDeviceIdToProximityMarkersMapping(): Single<Map<DeviceId, List<ProximityCloud.ProximityMarker>>> {
        // The supplier runs per subscription, so each subscriber gets a new IllegalStateException.
        return Single.error { IllegalStateException("NOT IMPLEMENTED") }
    }
}

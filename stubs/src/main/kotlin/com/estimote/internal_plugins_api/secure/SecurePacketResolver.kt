// Stand-in for the host SDK's plug-in API: turns scanned encrypted packets into resolved ones.
package com.estimote.internal_plugins_api.secure

import com.estimote.internal_plugins_api.scanning.EstimoteSecure
import io.reactivex.Observable

interface SecurePacketResolver<T> {
    fun resolveEstimoteLocation(encryptedPacketObservable: Observable<EstimoteSecure>): Observable<T>
}

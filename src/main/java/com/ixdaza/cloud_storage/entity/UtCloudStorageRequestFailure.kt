/*
 * Bundles several throwables and an optional description, passed to the parent, into one
 * UtAnalyticsException.
 */
package com.ixdaza.cloud_storage.entity

import com.ixdaza.code.analytics.UtAnalyticsException

class UtCloudStorageRequestFailure(exceptionList: List<Throwable>, desc: String? = null): UtAnalyticsException(desc){
    /**
     * Stores the given list reference as is, without copying it.
     */
    val exceptions: List<Throwable> = exceptionList
}

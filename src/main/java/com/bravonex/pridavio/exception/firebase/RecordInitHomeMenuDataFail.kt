package com.bravonex.pridavio.exception.firebase

import androidx.annotation.Keep

/**
 * Recorded when the home menu data, bundled or remote, can't be read; the menu falls back.
 */
@Keep
class RecordInitHomeMenuDataFail(message: String, cause: Throwable?) : RuntimeException(message, cause)

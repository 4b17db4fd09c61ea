/*
 * Unchecked exception wrapping a required cause, whose toString becomes its message.
 */
package com.bravonex.pridavio.exception.firebase

import androidx.annotation.Keep

@Keep
class RecordPlayerException(cause: Throwable) : RuntimeException(cause)

/*
 * Unchecked exception carrying only a message; @Keep preserves its class name.
 */
package com.bravonex.pridavio.exception

import androidx.annotation.Keep

@Keep
class InstallSourceException(message: String) : RuntimeException(message)

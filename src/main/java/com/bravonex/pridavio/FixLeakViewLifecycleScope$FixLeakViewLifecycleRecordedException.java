package com.bravonex.pridavio;

import androidx.annotation.Keep;

/**
 * Reported when a fragment's view lifecycle is still INITIALIZED as its view is destroyed, which
 * would leave its lifecycleScope running.
 */
@Keep
public class FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException extends RuntimeException {
    public FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException(String message, Throwable cause) {
        super(message, cause);
    }
}

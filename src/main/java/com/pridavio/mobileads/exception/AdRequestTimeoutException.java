/*
 * Checked exception type for an ad request that timed out.
 */
package com.pridavio.mobileads.exception;

public class AdRequestTimeoutException extends AdException {
    public AdRequestTimeoutException(String detailMessage) {
        super(detailMessage);
    }
}

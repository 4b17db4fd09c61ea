/*
 * Checked exception type for ad show failures, built from either a message or a cause.
 */
package com.pridavio.mobileads.exception;

public class AdShowErrorException extends AdException {
    public AdShowErrorException(String detailMessage) {
        super(detailMessage);
    }
    public AdShowErrorException(Throwable cause) {
        super(cause);
    }
}

/*
 * Checked exception type for ad failures caused by a null instance.
 */
package com.pridavio.mobileads.exception;

public class AdInstanceNullException extends AdException {
    public AdInstanceNullException(String detailMessage) {
        super(detailMessage);
    }
}

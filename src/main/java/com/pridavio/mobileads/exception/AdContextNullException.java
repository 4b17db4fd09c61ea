/*
 * Checked exception type for ad failures involving a null context.
 */
package com.pridavio.mobileads.exception;

public class AdContextNullException extends AdException {
    public AdContextNullException(String detailMessage) {
        super(detailMessage);
    }
}

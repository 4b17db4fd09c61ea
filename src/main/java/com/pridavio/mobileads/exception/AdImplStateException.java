/*
 * Checked exception type for an ad implementation in the wrong state.
 */
package com.pridavio.mobileads.exception;

public class AdImplStateException extends AdException {
    public AdImplStateException(String detailMessage) {
        super(detailMessage);
    }
}

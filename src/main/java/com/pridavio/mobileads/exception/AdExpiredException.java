/*
 * Checked exception type for an ad that has expired.
 */
package com.pridavio.mobileads.exception;

public class AdExpiredException extends AdException {
    public AdExpiredException(String detailMessage) {
        super(detailMessage);
    }
}

/*
 * Checked exception type for ad failures caused by a null loader.
 */
package com.pridavio.mobileads.exception;

public class AdLoaderNullException extends AdException {
    public AdLoaderNullException(String detailMessage) {
        super(detailMessage);
    }
}

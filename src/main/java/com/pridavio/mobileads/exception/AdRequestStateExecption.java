/*
 * Checked exception type for an ad request in the wrong state.
 */
package com.pridavio.mobileads.exception;

public class AdRequestStateExecption extends AdException {
    public AdRequestStateExecption(String detailMessage) {
        super(detailMessage);
    }
}

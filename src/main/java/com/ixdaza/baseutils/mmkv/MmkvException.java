/*
 * Checked LogException subtype that can only be built with a message and a cause.
 */
package com.ixdaza.baseutils.mmkv;

import com.ixdaza.baseutils.LogException;

public class MmkvException
        extends LogException {
    public MmkvException(String message, Throwable throwable) {
        super(message, throwable);
    }
}

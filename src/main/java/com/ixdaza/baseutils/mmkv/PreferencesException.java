/*
 * Checked LogException subtype; its one constructor passes a message and a cause upward.
 */
package com.ixdaza.baseutils.mmkv;

import com.ixdaza.baseutils.LogException;

public class PreferencesException
        extends LogException {
    public PreferencesException(String message, Throwable throwable) {
        super(message, throwable);
    }
}

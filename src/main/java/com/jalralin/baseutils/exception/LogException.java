/*
 * Checked exception with an empty form and a message-plus-cause form.
 */
package com.jalralin.baseutils.exception;

public class LogException extends Exception {

    public LogException() {
    }

    public LogException(String message, Throwable cause) {
        super(message, cause);
    }
}

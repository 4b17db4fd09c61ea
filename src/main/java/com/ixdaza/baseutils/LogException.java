/*
 * Base checked exception whose constructors take nothing, a message with a cause, or only a cause.
 */
package com.ixdaza.baseutils;

public class LogException
        extends Exception {
    public LogException() {
    }

    public LogException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public LogException(Throwable throwable) {
        super(throwable);
    }
}

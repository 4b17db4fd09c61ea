package com.bravonex.pridavio.net.interceptor;

import java.io.IOException;

/**
 * A cloud request failed while the device had no connection (AutoRetryInterceptor), or the task
 * query kept failing offline; the cloud task then answers with an empty result instead of an error.
 */
public class NetWorkConnectionException extends IOException {

    public NetWorkConnectionException(String message) {
        super(message);
    }

    public NetWorkConnectionException(Throwable cause) {
        super(cause);
    }
}

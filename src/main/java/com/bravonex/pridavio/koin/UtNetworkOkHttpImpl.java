package com.bravonex.pridavio.koin;

/**
 * The OkHttp network layer's failures: a request that did not get through carries the message it
 * failed with (TaskWrapper.reportProcessFailure reports it as a network failure).
 */
public final class UtNetworkOkHttpImpl {

    public static final class UtNetworkFailure extends Exception {
        public final String errorMessage;

        public UtNetworkFailure(String errorMessage) {
            super(errorMessage);
            this.errorMessage = errorMessage;
        }
    }
}

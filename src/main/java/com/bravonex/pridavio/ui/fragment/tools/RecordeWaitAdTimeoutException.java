package com.bravonex.pridavio.ui.fragment.tools;

/**
 * Reported (not thrown) when a reward-ad job waited 15 s for the ad to show or complete.
 */
public final class RecordeWaitAdTimeoutException extends Exception {
    public RecordeWaitAdTimeoutException(String message) {
        super(message);
    }
}

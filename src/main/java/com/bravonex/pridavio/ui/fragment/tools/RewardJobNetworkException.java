package com.bravonex.pridavio.ui.fragment.tools;

/**
 * Thrown by a reward-ad job that needs an ad while the network is unavailable or not allowed;
 * the error handler shows the "loading failed" tip for it.
 */
public final class RewardJobNetworkException extends Exception {
    public RewardJobNetworkException() {
        super("network is not available");
    }
}

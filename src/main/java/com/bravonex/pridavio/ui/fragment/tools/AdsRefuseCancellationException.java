package com.bravonex.pridavio.ui.fragment.tools;

import java.util.concurrent.CancellationException;

/**
 * Cancels a reward-ad job (RewardAdTask) when the user refuses the ad; the job's waiters get it
 * as the cause, and the error handlers pass it on instead of reporting a failure.
 */
public final class AdsRefuseCancellationException extends CancellationException {
    public AdsRefuseCancellationException() {
        super("ads refused");
    }
}

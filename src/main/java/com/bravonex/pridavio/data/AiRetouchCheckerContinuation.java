/*
 * Holds the paused state of the companion's AI retouch check, and resuming it saves the outcome
 * and calls that check again with this object.
 */
package com.bravonex.pridavio.data;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AiRetouchCheckerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int checkerStep;
    public int checkerIndex;
    public Context context;
    public final AiModelChecker.Companion checker;

    public AiRetouchCheckerContinuation(AiModelChecker.Companion companion, Continuation completion) {
        super(completion);
        this.checker = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits; OR-ing again on later resumes leaves
        // the flag as it is.
        this.label |= Integer.MIN_VALUE;
        return checker.aiRetouchChecker$photoeditor(null, this);
    }
}

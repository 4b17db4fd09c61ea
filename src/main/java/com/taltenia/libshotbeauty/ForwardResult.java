/*
 * Status code plus an optional output weight, returned by JniHandler's Forward methods.
 */
package com.taltenia.libshotbeauty;

public class ForwardResult {
    public int resultCode;
    /**
     * Left at 0.0f when the one-argument constructor is used.
     */
    public float outWeight;

    public ForwardResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public ForwardResult(int resultCode, float outWeight) {
        this.resultCode = resultCode;
        this.outWeight = outWeight;
    }
}

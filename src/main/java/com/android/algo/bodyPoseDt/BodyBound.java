/*
 * Holds one detected box as a RectF together with its confidence score.
 */
package com.android.algo.bodyPoseDt;

import android.graphics.RectF;

import androidx.annotation.Keep;

@Keep
public class BodyBound {

    public RectF bound = new RectF();

    public float score; // 置信度

}

/*
 * Pairs one PointF position with its confidence score, both zero until set.
 */
package com.android.algo.bodyPoseDt;

import android.graphics.PointF;

import androidx.annotation.Keep;

@Keep
public class BodyPoseKeyPoint {
    public PointF point = new PointF();
    public float score; // 置信度
}

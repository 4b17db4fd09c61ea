/*
 * Holds one pose: key points in a list that starts empty, plus a body box and a face box created
 * up front.
 */
package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * - 用户pose结果
 */
@Keep
public class BodyPoseResult {

    /**
     * Equals the default jointNumber of 18 in BodyPoseConfig.
     */
    public final static int MAX_POSE_KEY_POINT_COUNT = 18;

    public List<BodyPoseKeyPoint> keyPoints = new ArrayList<>(); // 系统关键点坐标
    public BodyBound bodyBound = new BodyBound();
    public BodyBound faceBound = new BodyBound();
}

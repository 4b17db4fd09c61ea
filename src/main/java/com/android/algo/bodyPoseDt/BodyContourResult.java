/*
 * Collects contour key points in a list that starts empty; MAX_CONTOUR_KEY_POINT_COUNT names 73 as
 * their count.
 */
package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * - 用户轮廓结果
 */
@Keep
public class BodyContourResult {
    public final static int MAX_CONTOUR_KEY_POINT_COUNT = 73;

    public List<BodyPoseKeyPoint> contourPoints = new ArrayList<>(); // 轮廓关键点坐标
}

package com.android.algo.facedt;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One face parsed by FaceResult.parseFaceInfo: its box, 181 (or 101) landmarks, 19 calva points,
 * score, pose angles and, unless cropped irregularly, the 181 landmark and calva depths.
 */
@Keep
public class FaceInfo {
    public Rect faceRect;
    public List<PointF> facePoints = new ArrayList<PointF>();
    public List<PointF> calvaPoints = new ArrayList<PointF>();
    public List<Float> faceDepths = new ArrayList<Float>();
    public List<Float> calvaDepths = new ArrayList<Float>();
    public float faceScore;
    public float orientationYaw;
    public float orientationPitch;
    public float orientationRoll;
}

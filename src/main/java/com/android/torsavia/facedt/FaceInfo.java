/*
 * Data for one detected face: its bounding box, landmark and calva point lists, a box quality
 * score, and yaw, pitch and roll pose angles.
 */
package com.android.torsavia.facedt;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FaceInfo {
    public Rect faceRect;
    /**
     * Both point lists start empty rather than null.
     */
    public List<PointF> facePoints = new ArrayList<PointF>(); //人脸关键点
    public List<PointF> calvaPoints = new ArrayList<PointF>();
    public float faceScore;//人脸框的质量评估参数
    public float orientationYaw;//人脸在图像空间的欧拉角（姿势角度）
    public float orientationPitch;//人脸在图像空间的欧拉角（姿势角度）
    public float orientationRoll;//人脸在图像空间的欧拉角（姿势角度）
}

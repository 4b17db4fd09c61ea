/*
 * Holds the flat arrays filled by native face detection and splits them into one FaceInfo per
 * face. Each array is laid out face after face: 4 rectangle ints, 2 floats per landmark point (181
 * points, or 101 with the irregular crop flag), 38 calva floats, 3 orientation floats, one score,
 * and 181 landmark-depth and calva-depth values. parseFaceInfo must be called before faceInfoList
 * holds anything.
 */
package com.android.inshot.facedt;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FaceResult {
    public int faceNum;
    public int[] faceRect;
    public float[] faceLandmarkPoint;
    public float[] faceOrientation;
    public float[] calvaPoint;
    public float[] faceScore;
    public float[] faceLandmarkDepth;
    public float[] calvaDepth;
    /**
     * Rebuilt from the flat arrays each time parseFaceInfo runs.
     */
    public List<FaceInfo> faceInfoList = new ArrayList<>();

    /**
     * The arrays are stored as given, so parsing reads exactly what the native side produced.
     */
    public FaceResult(int faceNum, int[] faceRect, float[] faceLandmarkPoint, float[] faceOrientation,
                        float[] calvaPoint, float[] faceScore, float[] faceLandmarkDepth, float[] calvaDepth) {
        this.faceNum = faceNum;
        this.faceRect = faceRect;
        this.faceLandmarkPoint = faceLandmarkPoint;
        this.faceOrientation = faceOrientation;
        this.calvaPoint = calvaPoint;
        this.faceScore = faceScore;
        this.faceLandmarkDepth = faceLandmarkDepth;
        this.calvaDepth = calvaDepth;
    }

    public void parseFaceInfo(boolean irregularCropFlag) {
        // Clearing first means repeated parsing replaces the list rather than appending
        // duplicates.
        faceInfoList.clear();
        try {
            for (int m = 0; m < faceNum; m++) {
                FaceInfo faceInfo = new FaceInfo();

                List<PointF> facePoints = new ArrayList<>();
                int key_point_number = 181;
                if (irregularCropFlag) {
                    key_point_number = 101;
                }
                // i advances by 2 and ii is the point index; for face m=1 with 181 points, point 3
                // reads x from index 362+6=368 and y from 369.
                for (int i = 0; i < key_point_number * 2; ) {
                    int ii = i / 2;
                    PointF point = new PointF(faceLandmarkPoint[2 * key_point_number * m + 2 * ii],
                            faceLandmarkPoint[2 * key_point_number * m + 2 * ii + 1]);
                    facePoints.add(point);
                    i += 2;
                }
                faceInfo.facePoints = facePoints;

                List<PointF> calvaPoints = new ArrayList<>();
                // Calva points are always 19 per face, whatever the flag, so face m starts at
                // float 38*m.
                key_point_number = 19;
                for (int i = 0; i < key_point_number * 2; ) {
                    int ii = i / 2;
                    PointF point = new PointF(calvaPoint[2 * key_point_number * m + 2 * ii],
                            calvaPoint[2 * key_point_number * m + 2 * ii + 1]);
                    calvaPoints.add(point);
                    i += 2;
                }
                faceInfo.calvaPoints = calvaPoints;

                faceInfo.faceScore = faceScore[m];
                // The four ints per face become Rect's left, top, right and bottom.
                faceInfo.faceRect = new Rect(faceRect[4 * m], faceRect[4 * m + 1],
                        faceRect[4 * m + 2], faceRect[4 * m + 3]);
                // Orientation is read as a roll, pitch, yaw triple per face.
                faceInfo.orientationRoll = faceOrientation[3 * m];
                faceInfo.orientationPitch = faceOrientation[3 * m + 1];
                faceInfo.orientationYaw = faceOrientation[3 * m + 2];

                // With the irregular crop flag no depth values are read for any face.
                if (!irregularCropFlag) {
                    // Depth arrays are read from index 181*m, so each face gets its own
                    // 181 values.
                    for (int i = 0; i < 181; i++) {
                        faceInfo.faceDepths.add(faceLandmarkDepth[181 * m + i]);
                    }
                    for (int i = 0; i < 181; i++) {
                        faceInfo.calvaDepths.add(calvaDepth[181 * m + i]);
                    }
                }
                // A face is added only after all of its reads succeed, so an index past the end
                // drops that face entirely while keeping earlier ones.
                faceInfoList.add(faceInfo);
            }
        } catch (Throwable t) {
            // incomplete native arrays end parsing with the faces read so far
        }
    }
}

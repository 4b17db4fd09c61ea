/*
 * Finds people in a bitmap and pairs face landmarks with body contours. detectFaceAndBody starts
 * the human-detection and body-contour engines on demand from modelPath, finds body bounds, crops
 * each body, runs contour detection on the crop and shifts the points back into full-image
 * coordinates. Each face in the ItemHolder is then matched to at most one body, and a primary
 * entry is picked near the image centre. Once detection has run, the input bitmap is recycled and
 * release() shuts both engines down, so the next call starts them again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.android.algo.bodyPoseDt.BodyBound;
import com.android.algo.bodyPoseDt.BodyContourDetect;
import com.android.algo.bodyPoseDt.BodyContourParam;
import com.android.algo.bodyPoseDt.BodyContourResult;
import com.android.algo.bodyPoseDt.BodyPoseKeyPoint;
import com.android.algo.bodyPoseDt.HumanDetect;
import com.android.algo.bodyPoseDt.HumanDetectParam;
import com.android.algo.bodyPoseDt.HumanDetectResult;
import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;

public final class FaceBodyDetectManager {
    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    public static FaceBodyDetectManager instance;
    public final Context appContext;
    public final HumanDetect humanDetect;
    public final BodyContourDetect bodyContour;
    /**
     * Handed to both engine init params, so it has to be set before the first detection that needs
     * initialization.
     */
    public String modelPath;
    public boolean ready;
    /**
     * True only after both engines started successfully; release() sets it back to false.
     */
    public volatile boolean initialized = false;

    public FaceBodyDetectManager(Context context) {
        // Keeps the application context rather than the caller's, so the shared instance does not
        // hold on to a short-lived context.
        this.appContext = context.getApplicationContext();
        this.humanDetect = new HumanDetect();
        this.bodyContour = new BodyContourDetect();
    }

    public static FaceBodyDetectManager getInstance(Context context) {
        // Double-checked creation: the context from the first call builds the instance, and
        // contexts passed later are ignored.
        if (instance == null) {
            synchronized (FaceBodyDetectManager.class) {
                if (instance == null) {
                    instance = new FaceBodyDetectManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an invalid bitmap, a failed init, no bodies with no face metadata, or no
     * face items with no contoured bodies. str only decides which entry becomes primary.
     */
    public final DetectResult detectFaceAndBody(Bitmap bitmap, ItemHolder itemHolder, String str) {
        if (!ImageUtils.isBitmapValid(bitmap)) {
            Logger2.log("FaceDetectManager", "  bitmap  error");
            return null;
        }
        System.currentTimeMillis();
        if (!this.initialized) {
            HumanDetectParam param = new HumanDetectParam();
            param.publicKeyName = "check/openssl_pub.key";
            param.cerName = "check/cer.cer";
            param.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
            param.modelPath = this.modelPath;
            boolean init = this.humanDetect.init(this.appContext, param);

            BodyContourParam contourParam = new BodyContourParam();
            contourParam.publicKeyName = "check/openssl_pub.key";
            contourParam.cerName = "check/cer.cer";
            contourParam.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
            contourParam.modelPath = this.modelPath;

            boolean contourInit = this.bodyContour.init(this.appContext, contourParam);
            // Both engines must start; if either fails, both are released and null is returned,
            // and the bitmap is not recycled on this path.
            boolean initOk = init && contourInit;
            this.initialized = initOk;
            if (!initOk) {
                Logger2.log("FaceDetectManager", "  init  error");
                this.release();
                return null;
            }
        }

        HumanDetectResult humanResult = this.humanDetect.detect(bitmap, true);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        // The human detector is freed right after its one detect call, while the contour engine
        // stays up for the per-body crops below.
        this.humanDetect.release();
        // With no bodies found, both the bitmap and the engines are freed before the result falls
        // back to the holder's face metadata.
        if (humanResult == null || humanResult.bodyBounds == null || humanResult.bodyBounds.isEmpty()) {
            ImageUtils.recycleBitmap(bitmap);
            this.release();
            if (itemHolder == null || itemHolder.items == null || itemHolder.meta == null) {
                Logger2.log("FaceDetectManager", "  face and body  emptyp");
                return null;
            }

            DetectResult result1 = new DetectResult();
            result1.bodies = new ArrayList<>();

            // The fallback entry is built only from the face metadata and has no key points.
            BodyInfo fallback = new BodyInfo();
            fallback.timestamp = 0;
            fallback.faceRect = itemHolder.meta.faceRect;
            fallback.landmarks = itemHolder.meta.landmarks;

            fallback.normalizedPoints = itemHolder.meta.normalizedPoints;
            fallback.hasBounds = true;

            result1.primary = fallback;
            result1.bodies.add(fallback);
            return result1;
        }
        ArrayList<BodyInfo> bodyInfos = new ArrayList<>();
        // Bounds are clamped to the last pixel index. Example: bound (-10, 20, 1200, 700) on a
        // 1000x800 image gives left 0, top 20, right 999, bottom 700, so the crop is 999x680.
        int boundLimitH = imgWidth - 1;
        int boundLimitV = imgHeight - 1;

        for (int i = 0; i < humanResult.bodyBounds.size(); i++) {
            BodyBound bound = humanResult.bodyBounds.get(i);
            RectF rect = bound.bound;
            int left = (int) Math.max(rect.left, 0.0f);
            int top = (int) Math.max(rect.top, 0.0f);
            int right = (int) Math.min(rect.right, (float) boundLimitH);
            int bottom = (int) Math.min(rect.bottom, (float) boundLimitV);
            int width = right - left;
            int height = bottom - top;
            // Boxes that collapse to zero or negative size are skipped, since a crop of that size
            // cannot be made.
            if (width <= 0 || height <= 0) continue;
            Rect rect2 = new Rect(left, top, right, bottom);
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
            BodyContourResult contourResult = this.bodyContour.contour(cropped, true);
            if (contourResult == null || contourResult.contourPoints == null || contourResult.contourPoints.isEmpty()) {
                ImageUtils.recycleBitmap(cropped);
                continue;
            }
            BodyInfo body = new BodyInfo();
            body.boundsRect = rect2;
            ArrayList<BodyPoseKeyPoint> transformedPoints = new ArrayList<>();
            // Contour points are relative to the crop; adding left and top moves them into
            // full-image coordinates. The point objects are changed in place.
            for (BodyPoseKeyPoint point : contourResult.contourPoints) {
                PointF p = point.point;
                p.x += (float) left;
                p.y += (float) top;
                transformedPoints.add(point);
            }
            body.keyPoints = transformedPoints.toArray(body.keyPoints);
            bodyInfos.add(body);
            ImageUtils.recycleBitmap(cropped);
        }

        ImageUtils.recycleBitmap(bitmap);
        this.release();

        DetectResult result = new DetectResult();
        result.bodies = new ArrayList<>();

        // Without face items, the body whose faceRect centre lies nearest the image centre is
        // returned alone.
        if (itemHolder == null || itemHolder.items == null) {
            Logger2.log("FaceDetectManager", "  face and body  emptyp");
            BodyInfo fallback;

            // width + height is larger than any distance from the centre to a point inside the
            // image. Example: 1000x800 starts at 1800, while the half-diagonal is about 640.
            float bestDist = (float) imgWidth + (float) imgHeight;
            if (bodyInfos.isEmpty()) {
                return null;
            }
            fallback = bodyInfos.get(0);
            for (BodyInfo bodyInfo : bodyInfos) {
                float dist = GeometryUtils.distance(
                        bodyInfo.faceRect.centerX(),
                        bodyInfo.faceRect.centerY(),
                        imgWidth / 2.0f,
                        imgHeight / 2.0f
                );
                if (dist < bestDist) {
                    fallback = bodyInfo;
                    bestDist = dist;
                }
            }
            // Key points are flattened to interleaved normalized x,y. Example: point (500, 200) in
            // a 1000x800 image gives 0.5 and 0.25.
            fallback.poseFloats = new float[fallback.keyPoints.length * 2];
            for (int i = 0; i < fallback.keyPoints.length; i++) {
                fallback.poseFloats[i * 2] = fallback.keyPoints[i].point.x / (float) imgWidth;
                fallback.poseFloats[i * 2 + 1] = fallback.keyPoints[i].point.y / (float) imgHeight;
            }
            fallback.timestamp = 0;
            fallback.computeNormalizedAnchors(imgWidth, imgHeight);
            fallback.computeRegions(imgWidth, imgHeight);
            result.bodies.add(fallback);
            result.primary = fallback;
            return result;
        }

        for (int faceIndex = 0; faceIndex < itemHolder.items.size(); faceIndex++) {
            FaceLandmarks faceLandmarks = (FaceLandmarks) itemHolder.items.get(faceIndex);
            Rect faceRect = faceLandmarks.faceRect;
            // The face anchor is the horizontal centre of the face rectangle's bottom edge.
            float facePostX = (faceRect.left + faceRect.right) / 2.0f;
            float facePostY = (float) faceRect.bottom;
            BodyInfo selectedBody = null;

            // pick the well-covered body whose contour anchor lies closest to the face bottom
            float minDistance = 0.0f;
            for (BodyInfo bodyInfo : bodyInfos) {
                Rect areaCoverage = faceLandmarks.faceRect;
                Rect faceBounds = bodyInfo.boundsRect;
                Rect overlaps = new Rect();
                // Coverage is the percentage of the face area that lies inside the body bounds.
                // Example: a 100x100 face overlapping a body box by 95x100 gives 95, which passes
                // the 90 threshold.
                double coverage = !overlaps.setIntersect(areaCoverage, faceBounds) ? 0.0d : ((double) (overlaps.width() * overlaps.height()) / (double) (areaCoverage.width() * areaCoverage.height())) * 100.0d;
                if (!(coverage < 90.0d)) {
                    // The body anchor is the midpoint of key points 0 and 62, so every contour
                    // used here needs at least 63 points.
                    float bodyPostX = (bodyInfo.keyPoints[0].point.x + bodyInfo.keyPoints[62].point.x) / 2.0f;
                    float bodyPostY = (bodyInfo.keyPoints[0].point.y + bodyInfo.keyPoints[62].point.y) / 2.0f;
                    // A minDistance of 0 stands for "no candidate yet", so the first well-covered
                    // body sets the starting minimum.
                    if (minDistance == 0.0f) {
                        float dist = GeometryUtils.distance(facePostX, facePostY, bodyPostX, bodyPostY);
                        minDistance = dist;
                        selectedBody = bodyInfo;
                    } else {
                        float dist = GeometryUtils.distance(facePostX, facePostY, bodyPostX, bodyPostY);
                        if (dist < minDistance) {
                            minDistance = dist;
                            selectedBody = bodyInfo;
                        }
                    }
                }
            }
            // drop the match when another face lies closer to that body
            if (selectedBody != null) {
                // If any other face's anchor is nearer to the chosen body than this face's own
                // distance, this face gets no body.
                for (int otherIndex = 0; otherIndex < itemHolder.items.size(); otherIndex++) {
                    FaceLandmarks otherFace = (FaceLandmarks) itemHolder.items.get(otherIndex);
                    if (otherFace != faceLandmarks) {
                        float bodyCenterX = (selectedBody.keyPoints[0].point.x + selectedBody.keyPoints[62].point.x) / 2.0f;
                        float bodyCenterY = (selectedBody.keyPoints[0].point.y + selectedBody.keyPoints[62].point.y) / 2.0f;
                        float dist = GeometryUtils.distance((float) (otherFace.faceRect.left + otherFace.faceRect.right) / 2.0f, (float) otherFace.faceRect.bottom, bodyCenterX, bodyCenterY);
                        if (dist < minDistance) {
                            selectedBody = null;
                            break;
                        }
                    }
                }
            }

            // Every face produces an entry; an unmatched face carries only its face data, with no
            // key points or bounds.
            BodyInfo newBodyInfo = new BodyInfo();
            newBodyInfo.faceRect = faceLandmarks.faceRect;
            newBodyInfo.landmarks = faceLandmarks.landmarks;
            newBodyInfo.normalizedPoints = faceLandmarks.normalizedPoints;

            if (selectedBody != null) {
                newBodyInfo.keyPoints = selectedBody.keyPoints;
                newBodyInfo.poseFloats = new float[selectedBody.keyPoints.length * 2];
                for (int i = 0; i < selectedBody.keyPoints.length; i++) {
                    newBodyInfo.poseFloats[i * 2] = selectedBody.keyPoints[i].point.x / (float) imgWidth;
                    newBodyInfo.poseFloats[i * 2 + 1] = selectedBody.keyPoints[i].point.y / (float) imgHeight;
                }
                newBodyInfo.boundsRect = selectedBody.boundsRect;
                newBodyInfo.computeNormalizedAnchors(imgWidth, imgHeight);
                // Removing the matched body stops later faces from claiming it.
                bodyInfos.remove(selectedBody);
            }
            result.bodies.add(newBodyInfo);
        }

        if (result.bodies != null) {
            // Starts at the same width + height bound used in the no-face branch.
            float bestDist = (((float) imgWidth) / 1.0f) + ((float) imgHeight);
            int index = 0;
            for (BodyInfo info : result.bodies) {
                // timestamp is reused as the entry's position in the result list.
                info.timestamp = index++;
                if (info.keyPoints != null && info.keyPoints.length > 0) {
                    // Regions are computed only for entries that have key points.
                    info.computeRegions(imgWidth, imgHeight);
                }
                float distance = GeometryUtils.distance(
                        info.faceRect.centerX(),
                        info.faceRect.centerY(),
                        imgWidth / 2.0f, imgHeight / 2.0f
                );

                if (distance < bestDist) {
                    // In "Body_Chest" mode only entries with headOk can be primary, and in
                    // "Body_Slim" mode only those with leftHandOk; any other mode accepts the
                    // entry nearest the centre.
                    if (TextUtils.equals(str, "Body_Chest")) {
                        if (info.headOk) {
                            result.primary = info;
                            bestDist = distance;
                        }
                    } else if (TextUtils.equals(str, "Body_Slim")) {
                        if (info.leftHandOk) {
                            result.primary = info;
                            bestDist = distance;
                        }
                    } else {
                        result.primary = info;
                        bestDist = distance;
                    }
                }
            }
            // When no entry met the mode's condition, the first entry becomes primary.
            if (result.primary == null && !result.bodies.isEmpty()) {
                result.primary = result.bodies.get(0);
            }
        }
        return result;
    }

    /**
     * Shuts down both engines and clears initialized, so the next detection runs init again.
     */
    public final void release() {
        Logger2.log(3, "FaceDetectManager", "release");
        humanDetect.release();
        bodyContour.release();
        initialized = false;
    }
}

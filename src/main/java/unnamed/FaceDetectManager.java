/*
 * Runs a face detector over bitmaps and turns its raw output into the app's face models. The two
 * synchronized methods, detectFace and detectFaceProperty(Bitmap), each initialize the FaceDetect
 * instance on demand, set its parameters, detect, and then release it and clear
 * detectorInitialized, so every call starts with a fresh initialization. detectFace recycles the
 * bitmap it is handed, so the helpers give it either copies or bitmaps they have just decoded. Its
 * CachedFaceResult, which holds the result and the image size, is read by buildFaceProperty,
 * centralFace, detectLandmarks and detectFaceRects, and each of them filters faces through
 * hasValidFace.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.android.algo.facedt.FaceDetect;
import com.android.algo.facedt.FaceInfo;
import com.android.algo.facedt.FaceResult;
import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FaceDetectManager {
    /**
     * Created lazily by getInstance and then shared, so the application context of the first
     * caller is the one that stays.
     */
    public static FaceDetectManager instance;
    public boolean cacheValid;
    /**
     * Copied into the detector config's name and into each TaskGroup's name.
     */
    public String modelPath;
    /**
     * True only between initialize2 and release inside one detecting call, because each such call
     * clears it again after release.
     */
    public volatile boolean detectorInitialized = false;
    public final Context appContext;
    public final FaceDetect faceDetect;

    public FaceDetectManager(Context ctx) {
        // The singleton outlives callers, so it keeps the application context rather than the
        // context it was given.
        appContext = ctx.getApplicationContext();
        faceDetect = new FaceDetect();
    }

    /**
     * Double-checked creation under the class lock: when two threads race, only one instance is
     * built and both receive it.
     */
    public static FaceDetectManager getInstance(Context context) {
        if (instance != null)
            return instance;
        synchronized (FaceDetectManager.class) {
            if (instance == null)
                instance = new FaceDetectManager(context);
        }
        return instance;
    }


    /**
     * When exactly one face is found it is accepted without any score check. With several faces,
     * the face at faceIndex needs an entry in faceInfoList and a score of at least 0.95. Example:
     * faceNum 1 with score 0.3 gives true; faceNum 2 with score 0.94 gives false; faceNum 0 gives
     * false.
     */
    public static boolean hasValidFace(FaceResult result, int faceIndex) {
        int totalNum = result.faceNum;
        if (totalNum < 1) {
            return false;
        }
        if (totalNum != 1) {
            FaceInfo faceInfo = CollectionsKt.getOrNull(result.faceInfoList, faceIndex);
            if (faceInfo == null || !(faceInfo.faceScore >= 0.95F)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a TaskGroup from a detection. It has one FaceLandmarkInfo per valid face in tasks,
     * the image width and height in progress and total, modelPath as name, and the face nearest
     * the image centre in last. A null input returns null.
     */
    public TaskGroup buildFaceProperty(CachedFaceResult cachedResult) {
        if (cachedResult == null) {
            return null;
        }
        long start = System.currentTimeMillis();
        FaceResult result = cachedResult.result;
        int width = cachedResult.width;
        int height = cachedResult.height;

        TaskGroup property = new TaskGroup();

        property.name = "";
        property.tasks = new ArrayList();
        property.progress = width;
        property.total = height;
        property.name = modelPath;
        // These are the last valid pixel coordinates, used to clamp the right and bottom edges.
        int maxX = width - 1;
        int maxY = height - 1;

        // Running minimum of the centre distance; the face that lowers it becomes property.last.
        float minValue = width + height;
        for (int i = 0; i < result.faceNum; i++) {
            if (hasValidFace(result, i)) {

                FaceInfo faceInfo = result.faceInfoList.get(i);

                float faceToken = faceInfo.faceScore;
                FaceLandmarkInfo rect = new FaceLandmarkInfo();

                rect.highlightLevel = 0;
                rect.mirrored = true;
                rect.strength = 0F;
                rect.dirty = false;
                // faceRect is a flat array with four ints per face, left, top, right, bottom, so
                // face i starts at i * 4.
                Rect tempRect = new Rect(result.faceRect[i * 4], result.faceRect[i * 4 + 1],
                        result.faceRect[i * 4 + 2], result.faceRect[i * 4 + 3]);

                int left = Math.max(tempRect.left, 0);
                int top = Math.max(tempRect.top, 0);
                int right = Math.min(tempRect.right, maxX);
                int bottom = Math.min(tempRect.bottom, maxY);

                // The padding is 5% of the clamped size, applied to the unclamped edges and then
                // clamped again. Example: in a 1000 px wide image, a face spanning x 100..300 is
                // 200 wide, so anchorX is 10 and the result is left 90, right 310.
                int anchorX = (int) (Math.abs(right - left) * 0.05F);
                int anchorY = (int) (Math.abs(bottom - top) * 0.05F);

                left = Math.max(tempRect.left - anchorX, 0);
                top = Math.max(tempRect.top - anchorY, 0);
                right = Math.min(tempRect.right + anchorX, maxX);
                bottom = Math.min(tempRect.bottom + anchorY, maxY);

                // The face's index in the detector result; skipped faces leave gaps in these
                // values.
                rect.timestamp = i;
                rect.faceRect = new Rect(left, top, right, bottom);

                RectF r1 = new RectF(rect.faceRect);
                float[] euler = new float[]{faceInfo.orientationRoll,
                        faceInfo.orientationPitch,
                        faceInfo.orientationYaw};

                // extend the face rect by 20% on the side the roll angle points to
                RectF r2;
                // An empty rectangle is copied unchanged, with no roll extension.
                if (!r1.isEmpty()) {
                    // Maps the roll into 0..360 for any roll from -360 upward; for example -30
                    // becomes 330.
                    float roll = (euler[0] + 360.0F) % 360.0F;
                    r2 = new RectF(r1);
                    r1.toString();
                    float rectWidth = r1.width();
                    float extendX = Math.abs(0.2F) * rectWidth;
                    float rectHeight = r1.height();
                    float extendY = Math.abs(0.2F) * rectHeight;
                    // Normalized roll 315..360 or 0..45 extends the bottom, 45..135 the left,
                    // 135..225 the top, and 225..315 the right. Example: roll 330 with a rect
                    // height of 200 moves the bottom down by 40.
                    if (!(roll < 45.0F) && !(roll >= 315.0F)) {
                        if (roll >= 45.0F && roll < 135.0F) {
                            r2.left -= extendX;
                        } else if (roll >= 135.0F && roll < 225.0F) {
                            r2.top -= extendY;
                        } else {
                            r2.right += extendX;
                        }
                    } else {
                        r2.bottom += extendY;
                    }
                    r2.toString();
                } else {
                    r2 = new RectF(r1);
                }

                // The extended rect is clamped to the image and truncated to whole pixels.
                int l2 = (int) Math.max(r2.left, 0.0F);
                int t2 = (int) Math.max(r2.top, 0.0F);
                int r3 = (int) Math.min(r2.right, maxX);
                int b2 = (int) Math.min(r2.bottom, maxY);
                rect.bounds = new Rect(l2, t2, r3, b2);

                // Distance from the centre of the padded face rect to the image centre.
                float dist = DistanceUtil.distanceToCenter(rect.faceRect.centerX(), rect.faceRect.centerY(),
                        width / 2F, height / 2F);

                // Strict less-than, so on a tie the earlier face keeps the place. property.last
                // stays null when no face is valid.
                if (dist < minValue) {
                    minValue = dist;
                    property.last = rect;           // the face closest to the image center
                }

                // Depths follow the same order as the points (face, then calva), so index k pairs
                // a landmark with its depth.
                List facePoints = new ArrayList();
                facePoints.addAll(faceInfo.faceDepths);
                facePoints.addAll(faceInfo.calvaDepths);
                List points = new ArrayList();
                points.addAll(faceInfo.facePoints);
                points.addAll(faceInfo.calvaPoints);
                // List.toArray(T[]) fills rect.landmarks when it is large enough and otherwise
                // allocates a new array of the same type, which is why the result is assigned
                // back.
                PointF[] pointFArr = (PointF[]) points.toArray(rect.landmarks);
                rect.landmarks = pointFArr;
                // Indices 138 and 142 are read, so the combined point list must hold at least 143
                // entries.
                PointF leftEye = pointFArr[138];
                PointF rightEye = pointFArr[142];

                GeometryUtils.distance(leftEye, rightEye);

                rect.normalize(width, height);
                Logger2.logValue("FaceDetectManager", 6, null, rect.faceRect);

                RectF rectF = new RectF();
                RectF tempRect2 = new RectF();
                rectF.set(r1);

                //points is face mesh point.
                //facePoints is face depth.
                float[] pixelPar = rect.getClampedPoints();
                // pixelPar holds two floats per landmark and may be null, in which case every
                // facePointsTemp entry stays null.
                PointF[] meshPoints = rect.landmarks;
                int size = facePoints.size();
                LandmarkPoint[] pointsTemp = new LandmarkPoint[size];
                LandmarkPoint[] facePointsTemp = new LandmarkPoint[facePoints.size()];

                // Each landmark is paired with the depth at the same index. This needs at least as
                // many depths as landmarks, because pointsTemp is sized by the depth count, and at
                // least two pixelPar floats per landmark.
                int indexTemp = 0;
                for (PointF pointF : meshPoints) {
                    Float fl = (Float) facePoints.get(indexTemp);
                    pointsTemp[indexTemp] = new LandmarkPoint(pointF.x, pointF.y, fl.floatValue());
                    if (pixelPar != null) {
                        facePointsTemp[indexTemp] = new LandmarkPoint(pixelPar[indexTemp * 2], pixelPar[(indexTemp * 2) + 1], fl.floatValue());
                    }
                    indexTemp++;
                }

                LandmarkPoint[] pointtemp = new LandmarkPoint[size];
                AudioUtils.copyArray(pointsTemp, pointtemp);

                tempRect2.set(r2);

                // Each part is a range of facePointsTemp cut by the start and end indices in an
                // Alignment table, and any of them may be null.
                LandmarkPoint[] topKeyPart =
                        Alignment.getKeyPart(facePointsTemp, Alignment.TOP_KEY_PART[0], Alignment.TOP_KEY_PART[1]);
                LandmarkPoint[] leftKeyPart =
                        Alignment.getKeyPart(facePointsTemp, Alignment.LEFT_KEY_PART[0], Alignment.LEFT_KEY_PART[1]);
                LandmarkPoint[] midKeyPart =
                        Alignment.getKeyPart(facePointsTemp, Alignment.MID_KEY_PART[0], Alignment.MID_KEY_PART[1]);
                LandmarkPoint[] bottomKeyPart =
                        Alignment.getKeyPart(facePointsTemp, Alignment.BOTTOM_KEY_PART[0], Alignment.BOTTOM_KEY_PART[1]);
                LandmarkPoint[] temp4 =
                        Alignment.getKeyPart(facePointsTemp, Alignment.RIGHT_KEY_PART[0], Alignment.RIGHT_KEY_PART[1]);
                LandmarkPoint[] temp5 =
                        Alignment.getKeyPart(facePointsTemp, Alignment.INNER_KEY_PART[0], Alignment.INNER_KEY_PART[1]);
                LandmarkPoint[] temp6 =
                        Alignment.getKeyPart(facePointsTemp, Alignment.LIPS_KEY_PART[0], Alignment.LIPS_KEY_PART[1]);
                LandmarkPoint[] temp7 =
                        Alignment.getKeyPart(facePointsTemp, Alignment.TEETH_KEY_PART[0], Alignment.TEETH_KEY_PART[1]);
                LandmarkPoint[] temp8 =
                        Alignment.getKeyPart(facePointsTemp, Alignment.JAW_KEY_PART[0], Alignment.JAW_KEY_PART[1]);

                LandmarkPoint[] lips;
                if (temp6 == null) {
                    lips = null;
                } else {
                    lips = new LandmarkPoint[temp6.length];
                    AudioUtils.copyArray(temp6, lips);
                }

                LandmarkPoint[] teeth;
                if (temp7 == null) {
                    teeth = null;
                } else {
                    teeth = new LandmarkPoint[temp7.length];
                    AudioUtils.copyArray(temp7, teeth);
                }

                boolean hasHighLightLevel;
                if (topKeyPart != null) {
                    LandmarkPoint[] cheek = new LandmarkPoint[topKeyPart.length];
                    AudioUtils.copyArray(topKeyPart, cheek);
                }

                if (leftKeyPart != null) {
                    LandmarkPoint[] temp = new LandmarkPoint[leftKeyPart.length];
                    AudioUtils.copyArray(leftKeyPart, temp);
                }

                if (midKeyPart != null) {
                    LandmarkPoint[] temp = new LandmarkPoint[midKeyPart.length];
                    AudioUtils.copyArray(midKeyPart, temp);
                }

                if (bottomKeyPart != null) {
                    LandmarkPoint[] bottomKeyPartLandmarkPoint = new LandmarkPoint[bottomKeyPart.length];
                    AudioUtils.copyArray(bottomKeyPart, bottomKeyPartLandmarkPoint);
                }

                if (temp4 != null) {
                    LandmarkPoint[] temp = new LandmarkPoint[temp4.length];
                    AudioUtils.copyArray(temp4, temp);
                }

                if (temp5 != null) {
                    LandmarkPoint[] temp = new LandmarkPoint[temp5.length];
                    AudioUtils.copyArray(temp5, temp);
                }

                if (temp8 != null) {
                    LandmarkPoint[] jaw = new LandmarkPoint[temp8.length];
                    AudioUtils.copyArray(temp8, jaw);
                }

                // This runs only when both teeth and lips exist. It reads teeth 0, 3, 5, 8, 11 and
                // 13 and lips 5 and 16, so those arrays need at least 14 and 17 entries.
                if ((teeth != null) && (lips != null)) {
                    PointF teethStart = new PointF();
                    PointF teethEnd = new PointF();
                    teethStart.set(teeth[0].point);
                    teethEnd.set(teeth[8].point);
                    PointF lipsStart = new PointF();
                    PointF lipsEnd = new PointF();
                    lipsStart.set(lips[5].point);
                    lipsEnd.set(lips[16].point);

                    double x1 = teethStart.x;
                    double y1 = teethStart.y;
                    double x2 = teethEnd.x;
                    double y2 = teethEnd.y;
                    double x3 = lipsStart.x;
                    double y3 = lipsStart.y;
                    double x4 = lipsEnd.x;
                    double y4 = lipsEnd.y;
                    double dy43 = y4 - y3;
                    double dx21 = x2 - x1;
                    double dx43 = x4 - x3;
                    double dy21 = y2 - y1;
                    double dy13 = y1 - y3;
                    double dx13 = x1 - x3;
                    // Parametric intersection of segment teeth[0]–teeth[8] with segment
                    // lips[5]–lips[16]: ua is the position along the teeth segment, ub the
                    // position along the lips segment, and a denominator near zero means the lines
                    // are parallel.
                    float denominator = (float) (dy43 * dx21 - dx43 * dy21);
                    float numeratorA = (float) (dx43 * dy13 - dy43 * dx13);
                    float numeratorB = (float) (dx21 * dy13 - dx13 * dy21);

                    // intersection of the two segments, falling back to the end of the second one
                    PointF crossPoint;
                    // When both numerators and the denominator are near zero the lines are
                    // collinear and the midpoint of the teeth segment is used. When only the
                    // denominator is near zero they are parallel and the end of the lips segment
                    // is used.
                    if (Math.abs(numeratorA) < 0.001F && Math.abs(numeratorB) < 0.001F
                            && Math.abs(denominator) < 0.001F) {
                        crossPoint = new PointF((float) ((x1 + x2) / 2.0), (float) ((y1 + y2) / 2.0));
                    } else if (Math.abs(denominator) < 0.001F) {
                        crossPoint = new PointF((float) x4, (float) y4);
                    } else {
                        float ua = numeratorA / denominator;
                        float ub = numeratorB / denominator;
                        // With both parameters inside 0..1 the segments cross. Example: teeth
                        // (0,0)–(10,0) and lips (5,-5)–(5,5) give denominator 100 and both
                        // numerators 50, so ua = ub = 0.5 and the cross point is (5,0).
                        if (!(ua < 0.0F) && !(ua > 1.0F) && !(ub < 0.0F) && !(ub > 1.0F)) {
                            double t = ua;
                            crossPoint = new PointF((float) (dx21 * t + x1), (float) (t * dy21 + y1));
                        } else {
                            crossPoint = new PointF((float) x4, (float) y4);
                        }
                    }

                    // The cross point's distance to each end of the teeth segment picks which
                    // ratio is tested below.
                    float distToStart = GeometryUtils.distance(crossPoint, teeth[0].point);
                    float distToEnd = GeometryUtils.distance(crossPoint, teeth[8].point);
                    // If the crossing lies at least as far from teeth[0] as from teeth[8], the
                    // ratio is the teeth[3]–teeth[13] distance over distToStart; otherwise it is
                    // teeth[5]–teeth[11] over distToEnd. Example: 10 / 100 = 0.1 < 0.189 gives
                    // true.
                    if ((distToStart >= distToEnd
                            ? GeometryUtils.distance(teeth[3].point, teeth[13].point) / distToStart
                            : GeometryUtils.distance(teeth[5].point, teeth[11].point) / distToEnd) < 0.189) {
                        hasHighLightLevel = true;
                    } else {
                        hasHighLightLevel = false;
                    }
                } else {
                    hasHighLightLevel = false;
                }
                float[] orientation = Arrays.copyOf(euler, euler.length);
                // Overwrites the true set when the landmark info was created: only a face that
                // passes the mouth test keeps mirrored true.
                rect.mirrored = hasHighLightLevel;
                // The detector's face score becomes the face's strength.
                rect.strength = faceToken;
                property.tasks.add(rect);

            }
        }
        Logger2.debug("FaceDetectManager", " initProperty " + (System.currentTimeMillis() - start));

        return property;
    }

    /**
     * Builds the detector configuration: one thread level per available processor, the asset paths
     * of the key and the certificate, and modelPath as the model name. enabled ends true.
     */
    public SettingsEntry createDetectConfig() {
        SettingsEntry config = new SettingsEntry();
        config.enabled = false;
        config.level = Runtime.getRuntime().availableProcessors();
        config.publicKeyName = "check/openssl_pub.key";
        config.cerName = "check/cer.cer";
        config.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
        config.name = this.modelPath;
        config.enabled = true;
        return config;
    }

    /**
     * Returns null when the bitmap is invalid or has no face. A valid bitmap is always recycled
     * after detection, whatever the result, so callers must not use it afterwards.
     */
    public synchronized CachedFaceResult detectFace(Bitmap bitmap) {
        if (!ImageUtils.isBitmapValid(bitmap)) {
            return null;
        }
        long start = System.currentTimeMillis();
        // detectorInitialized is set whatever initialize2 returns.
        if (!detectorInitialized) {
            SettingsEntry config = this.createDetectConfig();

            boolean initSuccess = faceDetect.initialize2(appContext, config);
            Logger2.log(4, "FaceDetectManager", "detectForAiBeauty: " + initSuccess);
            Logger2.debug("FaceDetectManager", "  init " + initSuccess + (System.currentTimeMillis() - start));
            detectorInitialized = true;
        }
        // Called with false, so the smaller parameter set is used only on low-end devices.
        this.setDetectParams(false);
        // The size is read before the bitmap is recycled and travels with the result in
        // CachedFaceResult.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Logger2.log(4, "FaceDetectManager", "  getBitmapFromDisk " + (System.currentTimeMillis() - start));
        FaceResult faceResult = faceDetect.detectFace(bitmap);
        ImageUtils.recycleBitmap(bitmap);
        Logger2.log(4, "FaceDetectManager", " detectRaw " + (System.currentTimeMillis() - start));
        // The detector is released after every detection and the flag cleared, so the next call
        // initializes it again.
        faceDetect.release();
        Logger2.log(4, "FaceDetectManager", "checkHasFace: mFaceDetect release");
        this.detectorInitialized = false;
        if (faceResult == null || faceResult.faceNum < 1) {
            Logger2.debug("FaceDetectManager", " faceResult == null ");
            return null;
        }
        return new CachedFaceResult(faceResult, width, height);
    }

    /**
     * Same detection cycle as detectFace, but the caller's bitmap is not recycled. It builds an
     * ItemHolder with one ResourceCaches per valid face, taking landmarks from the raw flat arrays
     * rather than from faceInfoList.
     */
    public synchronized ItemHolder detectFaceProperty(Bitmap bitmap) {
        if (!ImageUtils.isBitmapValid(bitmap)) {
            return null;
        }
        long start = System.currentTimeMillis();
        if (!detectorInitialized) {
            SettingsEntry config = this.createDetectConfig();
            boolean initSuccess = faceDetect.initialize2(appContext, config);
            Logger2.log(4, "FaceDetectManager", "getAiBeautyProperty: " + initSuccess);
            Logger2.debug("FaceDetectManager", "  init " + initSuccess + (System.currentTimeMillis() - start));
            detectorInitialized = true;
        }
        this.setDetectParams(false);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Logger2.debug("FaceDetectManager", "  getBitmapFromDisk " + (System.currentTimeMillis() - start));
        FaceResult faceResult = faceDetect.detectFace(bitmap);
        Logger2.debug("FaceDetectManager", " detectRaw " + (System.currentTimeMillis() - start));
        faceDetect.release();
        this.detectorInitialized = false;
        if (faceResult == null || faceResult.faceNum < 1) {
            Logger2.debug("FaceDetectManager", " faceResult == null ");
            return null;
        }

        List facePointList = new ArrayList();
        for (int i = 0; i < faceResult.faceNum; i++) {

            List tempList = new ArrayList();
            // There are 362 floats per face, that is 181 x,y pairs; face 1 starts at offset 362.
            for (int j = 0; j < 362; j += 2) {
                tempList.add(new PointF(
                        faceResult.faceLandmarkPoint[i * 362 + j],
                        faceResult.faceLandmarkPoint[i * 362 + j + 1]
                ));
            }
            facePointList.add(tempList);
        }

        List calvaPointList = new ArrayList();
        for (int i = 0; i < faceResult.faceNum; i++) {
            List tempList = new ArrayList();
            // There are 38 floats per face, that is 19 calva x,y pairs.
            for (int j = 0; j < 38; j += 2) {
                tempList.add(new PointF(
                        faceResult.calvaPoint[i * 38 + j],
                        faceResult.calvaPoint[i * 38 + j + 1]));
            }
            calvaPointList.add(tempList);
        }
        Logger2.debug("FaceDetectManager", " genFacePoints " + (System.currentTimeMillis() - start));


        ItemHolder property = new ItemHolder();
        property.items = new ArrayList<>();

        int maxX = width - 1;
        int maxY = height - 1;

        // The face nearest the image centre ends in property.meta, with the same tie rule as
        // buildFaceProperty.
        float minValue = width + height;
        for (int i = 0; i < faceResult.faceNum; i++) {
            if (hasValidFace(faceResult, i)) {

                ResourceCaches prop = new ResourceCaches();

                // Same 5% padding as buildFaceProperty, but with no roll extension and no depth or
                // mouth steps.
                int left = Math.max(faceResult.faceRect[i * 4], 0);
                int top = Math.max(faceResult.faceRect[i * 4 + 1], 0);
                int right = Math.min(faceResult.faceRect[i * 4 + 2], maxX);
                int bottom = Math.min(faceResult.faceRect[i * 4 + 3], maxY);

                int xMax = (int) (Math.abs(right - left) * 0.05f);
                int yMax = (int) (Math.abs(bottom - top) * 0.05f);

                left = Math.max(faceResult.faceRect[i * 4] - xMax, 0);
                top = Math.max(faceResult.faceRect[i * 4 + 1] - yMax, 0);
                right = Math.min(faceResult.faceRect[i * 4 + 2] + xMax, maxX);
                bottom = Math.min(faceResult.faceRect[i * 4 + 3] + yMax, maxY);

                prop.timestamp = i;
                prop.faceRect = new Rect(left, top, right, bottom);

                float dist = DistanceUtil.distanceToCenter(prop.faceRect.centerX(), prop.faceRect.centerY(),
                        width / 2.0F, height / 2.0F);

                if (dist < minValue) {
                    minValue = dist;
                    property.meta = prop;
                }

                List facePointLists = (List) facePointList.get(i);
                List calvaPointLists = (List) calvaPointList.get(i);
                List pointList = new ArrayList();
                pointList.addAll(facePointLists);
                pointList.addAll(calvaPointLists);

                // That gives 181 + 19 = 200 points per face, so indices 138 and 142 are always in
                // range.
                PointF[] pointFArr = (PointF[]) pointList.toArray(prop.landmarks);
                prop.landmarks = pointFArr;

                PointF leftEye = pointFArr[138];
                PointF rightEye = pointFArr[142];

                GeometryUtils.distance(leftEye, rightEye);
                prop.normalize(width, height);
                Logger2.logValue("FaceDetectManager", 6, null, prop.faceRect);
                property.items.add(prop);
            }
        }
        Logger2.debug("FaceDetectManager", " initProperty " + (System.currentTimeMillis() - start));

        return property;
    }

    /**
     * Chooses between two fixed detector parameter sets; isScale or a low-end device selects the
     * first.
     */
    public void setDetectParams(boolean isScale) {
        if (isScale || AppUtils.isLowEndDevice(appContext)) {
            faceDetect.setDetectParams2(0.6F, 0.5F, 0.7F, 8, 10, 8, 4);
        } else {
            faceDetect.setDetectParams2(0.65F, 0.6F, 0.8F, 40, 320, 160, 20);
        }
    }


    /**
     * The faces of an image item (its source bitmap, else its picture file read at most 1280 px a
     * side) for the hair tool. An item without a readable picture, or a picture without faces,
     * gives an empty list.
     */
    public FaceRectsResult detectFaceRects(GridImageItem item) {
        android.graphics.Bitmap bitmap = null;
        if (item != null && ImageUtils.isBitmapValid(item.sourceBitmap)) {
            // Copied so that the item's own bitmap survives detectFace recycling its input.
            bitmap = item.sourceBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
        } else if (item != null && item.imagePath != null) {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(item.imagePath, options);
            int sample = 1;
            // Doubles the sample until the longer side fits in 1280. Example: 4000×3000 gives
            // 4000, then 2000, then 1000, so the sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = android.graphics.BitmapFactory.decodeFile(item.imagePath, options);
        }
        // Without a bitmap the result is a 0×0 FaceRects with no faces and no detection run.
        int width = bitmap != null ? bitmap.getWidth() : 0;
        int height = bitmap != null ? bitmap.getHeight() : 0;
        FaceRects faces = new FaceRects(width, height);
        // detectFace recycles the bitmap it is given (a copy here).
        CachedFaceResult detected = bitmap != null ? detectFace(bitmap) : null;
        // Three ints per valid face, rounded roll, pitch and yaw, so face k sits at 3k..3k+2.
        List angles = new ArrayList();
        if (detected != null) {
            FaceResult result = detected.result;
            for (int i = 0; i < result.faceNum; i++) {
                if (hasValidFace(result, i)) {
                    // Clamped to the image but not padded, unlike the rects in buildFaceProperty.
                    faces.add(new Rect(Math.max(result.faceRect[i * 4], 0), Math.max(result.faceRect[i * 4 + 1], 0),
                            Math.min(result.faceRect[i * 4 + 2], width - 1), Math.min(result.faceRect[i * 4 + 3], height - 1)));
                    FaceInfo info = i < result.faceInfoList.size() ? result.faceInfoList.get(i) : null;
                    // A face with no info entry contributes three zeros, so the list stays aligned
                    // with the rects.
                    angles.add(info != null ? Math.round(info.orientationRoll) : 0);
                    angles.add(info != null ? Math.round(info.orientationPitch) : 0);
                    angles.add(info != null ? Math.round(info.orientationYaw) : 0);
                }
            }
        }
        // Unboxes the angle list into the int array FaceRectsResult takes.
        int[] transforms = new int[angles.size()];
        for (int k = 0; k < transforms.length; k++) {
            transforms[k] = (Integer) angles.get(k);
        }
        return new FaceRectsResult(faces, transforms);
    }

    /**
     * The face property of a picture (buildFaceProperty) and the detection it came from. A reused
     * detection (same picture, same size) skips the detector; otherwise a copy of the bitmap is
     * searched, so the caller's bitmap stays usable. Either part is null when nothing was found.
     */
    public kotlin.Pair<TaskGroup, CachedFaceResult> detectFaceProperty(CachedFaceResult reused, android.graphics.Bitmap bitmap) {
        CachedFaceResult result = reused;
        if (result == null && ImageUtils.isBitmapValid(bitmap)) {
            // Passes a copy because detectFace recycles its input.
            result = detectFace(bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
        }
        return new kotlin.Pair<>(result != null ? buildFaceProperty(result) : null, result);
    }

    /**
     * The face nearest the centre of a picture, from the face detector run on a copy of the bitmap
     * (detectSkinTone). Null when the bitmap is not valid or holds no face.
     */
    private FaceInfo centralFaceInfo(android.graphics.Bitmap bitmap) {
        if (!ImageUtils.isBitmapValid(bitmap)) {
            return null;
        }
        CachedFaceResult detected = detectFace(bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
        int face = centralFace(detected);
        return face < 0 ? null : detected.result.faceInfoList.get(face);
    }

    /**
     * The face-reshape state of a picture (AiImagePresenter.prepareFaceLandmarks puts it on the
     * picture, GridImageItem.gridStyle, where the face screen reads it): one FaceEffectParams per
     * valid face of the face detector run on a copy of the bitmap, in the detector's order (its
     * timestamp is its place in the list), with its 181 landmarks and 19 calva points as fractions
     * of the picture's size, its yaw as head pose and its face box from the landmarks. Null when the
     * bitmap is not valid or holds no face.
     */
    public FaceModel detectLandmarks(android.graphics.Bitmap bitmap) {
        if (!ImageUtils.isBitmapValid(bitmap)) {
            return null;
        }
        // The size is read from the caller's bitmap, whose copy is the one detectFace recycles.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        CachedFaceResult detected = detectFace(bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
        if (detected == null) {
            return null;
        }
        FaceModel model = new FaceModel();
        model.imageWidth = width;
        model.imageHeight = height;
        List<FaceInfo> infos = detected.result.faceInfoList;
        for (int i = 0; i < infos.size(); i++) {
            if (!hasValidFace(detected.result, i)) {
                continue;
            }
            FaceInfo info = infos.get(i);
            List<PointF> points = new ArrayList<>(info.facePoints);
            points.addAll(info.calvaPoints);
            float[] landmarks = new float[points.size() * 2];
            for (int k = 0; k < points.size(); k++) {
                // Landmarks are stored as fractions of the image size; for example x 540 in a 1080
                // px wide image becomes 0.5.
                landmarks[k * 2] = points.get(k).x / width;
                landmarks[k * 2 + 1] = points.get(k).y / height;
            }
            FaceEffectParams face = new FaceEffectParams();
            // The face's position in model.faces, so skipped faces leave no gaps, unlike the
            // timestamps in buildFaceProperty.
            face.timestamp = model.faces.size();
            face.landmarks = points.toArray(new PointF[0]);
            face.setLandmarks(landmarks);
            face.setHeadPose(info.orientationYaw);
            face.normalize(width, height);
            model.faces.add(face);
        }
        return model;
    }

    /**
     * The skin of a picture for the skin-tone effect (AiImagePresenter.prepareSkinTone): firstBitmap
     * marks the skin-coloured pixels (YCbCr skin range, alpha 255) and secondBitmap the face found
     * nearest the centre (its box, alpha 255). Null when no face is found.
     */
    public EffectSettings detectSkinTone(android.graphics.Bitmap bitmap) {
        // Detection ran on a copy, so this bitmap can still be read below.
        FaceInfo info = centralFaceInfo(bitmap);
        if (info == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] skin = new int[pixels.length];
        for (int k = 0; k < pixels.length; k++) {
            int c = pixels[k];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            // Full-range BT.601 (JPEG) chroma. Example: r 200, g 150, b 120 give cb ≈ 104.6 and cr
            // ≈ 155.4, inside both ranges, so the pixel counts as skin. White gives cb 128 and
            // does not.
            float cb = 128 - 0.168736f * r - 0.331264f * g + 0.5f * b;
            float cr = 128 + 0.5f * r - 0.418688f * g - 0.081312f * b;
            // Skin pixels become opaque white and all others fully transparent; the input alpha is
            // ignored.
            skin[k] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173 ? 0xffffffff : 0;
        }
        android.graphics.Bitmap skinMask = android.graphics.Bitmap.createBitmap(skin, width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Bitmap faceMask = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Rect box = info.faceRect;
        // A default Paint fills the box in opaque black and leaves the rest of the mask
        // transparent.
        new android.graphics.Canvas(faceMask).drawRect(box, new android.graphics.Paint());
        EffectSettings settings = new EffectSettings();
        settings.firstBitmap = skinMask;
        settings.secondBitmap = faceMask;
        return settings;
    }

    /** The index of the valid face nearest the picture's centre, or -1 when there is none. */
    private int centralFace(CachedFaceResult detected) {
        if (detected == null || detected.result == null) {
            return -1;
        }
        FaceResult result = detected.result;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        // Bounded by both faceNum and the info list size, so a shorter list is never indexed past
        // its end.
        for (int i = 0; i < result.faceNum && i < result.faceInfoList.size(); i++) {
            if (!hasValidFace(result, i) || result.faceInfoList.get(i).faceRect == null) {
                continue;
            }
            Rect rect = result.faceInfoList.get(i).faceRect;
            float distance = DistanceUtil.distanceToCenter(rect.centerX(), rect.centerY(), detected.width / 2.0f, detected.height / 2.0f);
            // Starting from Float.MAX_VALUE lets any finite distance win; strict less-than keeps
            // the earlier face on ties.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /**
     * How many of the pictures at paths hold a face (the gallery's face checks): each is read at
     * most 1280 px a side and searched with the face detector. Unreadable pictures count as none.
     */
    public int detectLocalPictureFace(List<String> paths) {
        int count = 0;
        if (paths == null) {
            return 0;
        }
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(path, options);
            // An unreadable file leaves the bounds at zero or below and is skipped.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                continue;
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path, options);
            // detectFace recycles the bitmap it is given.
            if (bitmap != null && detectFace(bitmap) != null) {
                // Each picture counts once, however many faces it holds.
                count++;
            }
        }
        return count;
    }
}

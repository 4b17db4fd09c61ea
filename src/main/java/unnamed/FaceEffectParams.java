/*
 * Holds a face's effect settings and its landmarks, and derives a rotated face box from those
 * landmarks. Feature values live in three maps (general, primary and secondary) keyed by names
 * passed through FaceFeatures.remapRatioName; the setters remove a key instead of storing 0, and
 * the getters return 0 for a missing key, so an absent entry and a zero value read the same. Gson
 * stores the maps, landmarks, head pose and symmetry flag under ESF_ keys. normalize turns the
 * landmarks, given as normalized x,y pairs, into faceRect, faceBounds and normalizedPoints on the
 * FaceLandmarks base.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class FaceEffectParams extends FaceLandmarks
{
    @SerializedName("ESF_1")
    private Map<String, Float> featureValues;
    @SerializedName("ESF_2")
    private Map<String, Float> primaryFeatureValues;
    @SerializedName("ESF_3")
    private Map<String, Float> secondaryFeatureValues;
    @SerializedName("ESF_4")
    private float[] landmarks2;
    /**
     * Head pose angle; null counts as unknown, and isHeadPoseValid rejects it.
     */
    @SerializedName("ESF_5")
    private Float headPose;
    /**
     * Set once the default symmetry was applied or Face_Symmetry was set directly, so the default
     * is never added twice; it is stored with the other fields.
     */
    @SerializedName("ESF_6")
    private boolean symmetryApplied;
    /** The weight ItemComparator kind 9 orders by; not stored (transient) and never set: nothing creates kind 9. */
    public transient float weight;

    public FaceEffectParams() {
        // LinkedHashMap keeps keys in insertion order, so iteration and serialized output follow
        // the order in which features were set.
        this.featureValues = new LinkedHashMap<>();
        this.primaryFeatureValues = new LinkedHashMap<>();
        this.secondaryFeatureValues = new LinkedHashMap<>();
    }

    public float getFeature(final String s) {
        s.getClass();
        final Float n = this.featureValues.get(FaceFeatures.remapRatioName(s));
        float floatValue = 0.0f;
        if (n != null) {
            floatValue = n;
        }
        return floatValue;
    }

    public float[] getLandmarks() {
        return this.landmarks2;
    }

    /**
     * b selects the primary map when true and the secondary map otherwise; setFeatureValue uses
     * the same choice.
     */
    public float getFeatureValue(final String s, final boolean b) {
        s.getClass();
        final Float n = (b ? this.primaryFeatureValues : this.secondaryFeatureValues).get(FaceFeatures.remapRatioName(s));
        float floatValue;
        if (n != null) {
            floatValue = n;
        }
        else {
            floatValue = 0.0f;
        }
        return floatValue;
    }

    public boolean applyDefaultSymmetry() {
        // Adds Face_Symmetry at 0.5 only for a valid head pose and only once; it returns true only
        // when the value was actually added, and the flag is set even when a value already
        // existed.
        if (this.isHeadPoseValid() && !this.symmetryApplied) {
            this.symmetryApplied = true;
            if (!this.featureValues.containsKey("Face_Symmetry")) {
                this.setFeature("Face_Symmetry", 0.5f);
                return true;
            }
        }
        return false;
    }

    /**
     * True when every value in all three maps is 0 or the maps are empty; the first non-zero value
     * returns false.
     */
    public boolean hasNoFeatures() {
        final Collection<Float> values = this.featureValues.values();
        if ((values == null || !values.isEmpty())) {
            final Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                if ((((Number)iterator.next()).floatValue() != 0.0f)) {
                    return false;
                }
            }
        }
        final Collection<Float> values2 = this.primaryFeatureValues.values();
        if ((values2 == null || !values2.isEmpty())) {
            final Iterator iterator2 = values2.iterator();
            while (iterator2.hasNext()) {
                if ((((Number)iterator2.next()).floatValue() != 0.0f)) {
                    return false;
                }
            }
        }
        final Collection<Float> values3 = this.secondaryFeatureValues.values();
        if ((values3 == null || !values3.isEmpty())) {
            final Iterator iterator3 = values3.iterator();
            while (iterator3.hasNext()) {
                if ((((Number)iterator3.next()).floatValue() != 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void normalize(final int width, final int height) {
        final float[] landmarks2 = this.landmarks2;
        // normalizedPoints is reset to ten zeros first, so with missing landmarks, a non-positive
        // size or a flat box it stays zero, while faceRect and faceBounds keep their earlier
        // values.
        this.normalizedPoints = new float[10];
        if (landmarks2 != null && landmarks2.length >= 2) {
            if (width > 0 && height > 0) {
                float minX = Float.MAX_VALUE;
                float maxX = -3.4028235E38f;
                float minY = Float.MAX_VALUE;
                float maxY = -3.4028235E38f;
                // Landmarks are scaled to pixels pair by pair; a trailing odd value is skipped.
                // For a 1000x800 image with x from 0.3 to 0.7 and y from 0.25 to 0.75 the box is
                // 300..700 by 200..600.
                for (int i = 0; i + 1 < landmarks2.length; i += 2) {
                    final float n = landmarks2[i] * width;
                    final float n2 = landmarks2[i + 1] * height;
                    if (n < minX) {
                        minX = n;
                    }
                    if (n > maxX) {
                        maxX = n;
                    }
                    if (n2 < minY) {
                        minY = n2;
                    }
                    if (n2 > maxY) {
                        maxY = n2;
                    }
                }
                final float n3 = maxX - minX;
                final float n4 = maxY - minY;
                if ((n3 <= 0.0f || n4 <= 0.0f)) {
                    return;
                }
                // faceRect is the tight box clamped to the image, truncated to ints; in the
                // example it is (300, 200, 700, 600).
                int n5 = (int)minX;
                if (n5 < 0) {
                    n5 = 0;
                }
                int n6 = (int)minY;
                if (n6 < 0) {
                    n6 = 0;
                }
                int n7 = (int)maxX;
                final int n8 = width - 1;
                if (n7 > n8) {
                    n7 = n8;
                }
                int n9 = (int)maxY;
                final int n10 = height - 1;
                if (n9 > n10) {
                    n9 = n10;
                }
                this.faceRect.set(n5, n6, n7, n9);
                // widen the box sideways and upwards to cover the whole head
                final float n11 = 0.12f * n3;
                float faceRectLeft = minX - n11;
                if (faceRectLeft < 0.0f) {
                    faceRectLeft = 0.0f;
                }
                float faceRectTop = minY - 0.55f * n4;
                if (faceRectTop < 0.0f) {
                    faceRectTop = 0.0f;
                }
                float faceRectRight = maxX + n11;
                final float n13 = (float)n8;
                if (faceRectRight > n13) {
                    faceRectRight = n13;
                }
                float faceRectBottom = n4 * 0.1f + maxY;
                final float n17 = (float)n10;
                if (faceRectBottom > n17) {
                    faceRectBottom = n17;
                }
                // Corners go top-left, top-right, bottom-right, bottom-left; the last two slots
                // are filled later.
                final float[] getCells = { faceRectLeft, faceRectTop, faceRectRight, faceRectTop, faceRectRight, faceRectBottom, faceRectLeft, faceRectBottom, 0.0f, 0.0f };
                float n18;
                // The tilt needs landmark points 76 and 81, so arrays of 164 floats or fewer give
                // an angle of 0.
                if (163 >= landmarks2.length) {
                    n18 = 0.0f;
                }
                else {
                    final float n19 = width;
                    final float n20 = height;
                    n18 = GeometryUtils.angleBetween(new PointF(landmarks2[152] * n19, landmarks2[153] * n20), new PointF(landmarks2[162] * n19, landmarks2[163] * n20));
                }
                final Matrix matrix = new Matrix();
                // The box is rotated by the negative tilt about its center; Matrix.postRotate
                // takes degrees.
                matrix.postRotate(-n18, (faceRectLeft + faceRectRight) / 2.0f, (faceRectTop + faceRectBottom) / 2.0f);
                matrix.mapPoints(this.normalizedPoints, getCells);
                float boundsMaxY = -3.4028235E38f;
                float boundsMaxX = -3.4028235E38f;
                float boundsMinX = Float.MAX_VALUE;
                float boundsMinY = Float.MAX_VALUE;
                // Divides each rotated corner by the image size to return to 0..1 coordinates;
                // faceBounds is their bounding box clamped to 0..1.
                for (int j = 0; j < 8; j += 2) {
                    final float[] normalizedPoints = this.normalizedPoints;
                    normalizedPoints[j] /= width;
                    final int n21 = j + 1;
                    normalizedPoints[n21] /= height;
                    boundsMinX = Math.min(boundsMinX, normalizedPoints[j]);
                    boundsMinY = Math.min(boundsMinY, this.normalizedPoints[n21]);
                    boundsMaxX = Math.max(boundsMaxX, this.normalizedPoints[j]);
                    boundsMaxY = Math.max(boundsMaxY, this.normalizedPoints[n21]);
                }
                this.faceBounds.set(boundsMinX < 0.0f ? 0.0f : boundsMinX, boundsMinY < 0.0f ? 0.0f : boundsMinY,
                        boundsMaxX > 1.0f ? 1.0f : boundsMaxX, boundsMaxY > 1.0f ? 1.0f : boundsMaxY);
                // Slot 8 holds the tilt in radians; slot 9 stays 0.
                this.normalizedPoints[8] = (float)Math.toRadians(n18);
            }
        }
    }

    public void setLandmarks(final float[] landmarks2) {
        this.landmarks2 = landmarks2;
    }

    public void setFeatureValue(final String s, final float n, final boolean b) {
        s.getClass();
        final Map<String, Float> map = b ? this.primaryFeatureValues : this.secondaryFeatureValues;
        final String remapRatioName = FaceFeatures.remapRatioName(s);
        // A zero removes the key, keeping the rule that an absent entry means 0.
        if (n == 0.0f) {
            map.remove(remapRatioName);
        }
        else {
            map.put(remapRatioName, n);
        }
    }

    public void setFeature(final String s, final float n) {
        s.getClass();
        final String remapRatioName = FaceFeatures.remapRatioName(s);
        // Setting Face_Symmetry by hand, even to 0, blocks applyDefaultSymmetry from adding its
        // default later.
        if (remapRatioName.equals("Face_Symmetry")) {
            this.symmetryApplied = true;
        }
        final Map<String, Float> featureValues = this.featureValues;
        if (n == 0.0f) {
            featureValues.remove(remapRatioName);
        }
        else {
            featureValues.put(remapRatioName, n);
        }
    }

    public void setHeadPose(final Float headPose) {
        this.headPose = headPose;
    }

    public boolean isHeadPoseValid() {
        final Float headPose = this.headPose;
        if (headPose != null) {
            final float floatValue = headPose;
            // A NaN pose fails every comparison and is rejected, as is anything outside -20..20.
            if (Math.abs(floatValue) <= Float.MAX_VALUE && -20.0f <= floatValue && floatValue <= 20.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each name is remapped once and removed from all three maps.
     */
    public void removeFeatures(final Collection<String> collection) {
        collection.getClass();
        final Iterator<String> iterator = collection.iterator();
        while (iterator.hasNext()) {
            final String remapRatioName = FaceFeatures.remapRatioName(iterator.next());
            this.featureValues.remove(remapRatioName);
            this.primaryFeatureValues.remove(remapRatioName);
            this.secondaryFeatureValues.remove(remapRatioName);
        }
    }
}

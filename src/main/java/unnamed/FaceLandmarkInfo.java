/*
 * Extends the landmark data of one face with GL mask buffers and a set of integer adjustment
 * levels. applyPreset writes those levels as a group, isNeutral tells whether all of them are
 * zero, and getClampedPoints turns the inherited landmarks into coordinates local to the inherited
 * bounds. The mask fields are volatile, so a buffer stored by one thread is seen by a later read
 * on another.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import com.google.gson.annotations.SerializedName;

public final class FaceLandmarkInfo extends FaceLandmarks {

    public volatile TextureInfo faceShapeMeta;
    public volatile GlFramebuffer faceShape;
    public volatile GlFramebuffer faceAnchor;
    public volatile GlFramebuffer lipMask;
    public volatile GlFramebuffer blurMap;
    public volatile GlFramebuffer sharpenMap;
    public volatile GlFramebuffer skinMask;
    public volatile GlFramebuffer eyeMask;
    public volatile GlFramebuffer glowMap;
    public volatile GlFramebuffer toneMap;
    public volatile GlFramebuffer filterMap;
    /**
     * The AIP_ strings are the Gson names of these fields, so renaming a Java field keeps stored
     * data readable while changing a string does not; mirrored and strength are serialized too but
     * applyPreset never touches them.
     */
    @SerializedName("AIP_1")
    public int smoothLevel;
    @SerializedName("AIP_2")
    public int brightLevel;
    @SerializedName("AIP_3")
    public int contrastLevel;
    @SerializedName("AIP_4")
    public int saturationLevel;
    @SerializedName("AIP_5")
    public int warmthLevel;
    @SerializedName("AIP_10")
    public boolean auto;
    @SerializedName("AIP_6")
    public int tintLevel;
    @SerializedName("AIP_11")
    public int shadowLevel;
    @SerializedName("AIP_12")
    public int highlightLevel;
    @SerializedName("AIP_13")
    public boolean mirrored;
    @SerializedName("AIP_14")
    public float strength;
    public boolean dirty;

    /**
     * With auto true the levels take fixed values, and rich decides saturation (60 or 0) and,
     * together with the lip mask, shadow; highlightLevel keeps whatever value it had. With auto
     * false every level, highlight included, is zeroed. Example: applyPreset(true, false) gives
     * tint 40, smooth 70, bright 80, contrast 70, warmth 40, saturation 0 and shadow 0.
     */
    public final void applyPreset(boolean auto, boolean rich) {
        this.auto = auto;
        if (auto) {
            tintLevel = 40;
            smoothLevel = 70;
            brightLevel = 80;
            contrastLevel = 70;

            saturationLevel = rich ? 60 : 0;

            // 只有当存在唇部遮罩时，才应用阴影/立体感，否则阴影给0
            if (rich && ModelUtils.isActive(lipMask)) {
                shadowLevel = 70;
            } else {
                shadowLevel = 0;
            }

            warmthLevel = 40;
        } else {
            tintLevel = 0; smoothLevel = 0; brightLevel = 0; contrastLevel = 0;
            saturationLevel = 0; shadowLevel = 0; highlightLevel = 0; warmthLevel = 0;
        }
    }

    /**
     * Returns x,y pairs interleaved, one pair per landmark, or null when there are none. Example:
     * bounds with left 100, top 50, width 200 and height 100 turn landmark (90, 180) into (-10,
     * 130), which is clamped to (0, 99).
     */
    public final float[] getClampedPoints() {
        PointF[] src = this.landmarks;
        if (src == null || src.length == 0) return null;

        int count = src.length;
        // 获取 Crop Box 的信息
        int cropX = this.bounds.left;
        int cropY = this.bounds.top;
        int cropW = this.bounds.width();
        int cropH = this.bounds.height();

        // 边界限制，防止关键点跑到 Box 外面
        int maxX = cropW - 1;
        int maxY = cropH - 1;

        // 创建一个干净的数组返回，不改动原始 landmarks
        float[] pts = new float[count * 2];

        for (int i = 0; i < count; i++) {
            PointF p = this.landmarks[i];
            // 1. 坐标转换 (Global -> Local)
            float tx = p.x - cropX;
            float ty = p.y - cropY;

            // 2. 坐标夹紧 (Clamp)
            tx = Math.min(Math.max(tx, 0), maxX);
            ty = Math.min(Math.max(ty, 0), maxY);

            pts[i * 2] = tx;
            pts[i * 2 + 1] = ty;
        }
        return pts;
    }

    /**
     * auto, mirrored and strength take no part in the test, so a face can count as neutral while
     * auto is set.
     */
    public final boolean isNeutral() {
        // 必须所有调节都在默认值时，才跳过计算 (Neutral)
        // 包括：磨皮、美白、对比度、浓郁度、冷暖、色调、阴影、高光
        return this.smoothLevel == 0 &&
                this.brightLevel == 0 &&
                this.contrastLevel == 0 &&
                this.saturationLevel == 0 &&
                this.warmthLevel == 0 && this.tintLevel == 0 &&
                this.shadowLevel ==0&&
                this.highlightLevel ==0
                ;
    }

    // The AI beauty screen's names: the teeth mask its pretreatment makes, the detection score,
    // faceShape as the face mesh, faceRect as the face's crop in the image, the position as its id.
    public volatile GlFramebuffer teethMask;
    public float faceScore;
    public final GlFramebuffer getFaceMesh() { return faceShape; }
    public final Rect getImageRect() { return faceRect; }
    public final long getFaceId() { return timestamp; }
    public final boolean getAutoChanged() { return auto; }
    /** No teeth were found on this face: its teeth pass left no mask. */
    public final boolean isNotFound() { return !ModelUtils.isActive(teethMask); }
}

/*
 * Holds one background's settings as a Gson-mapped, cloneable and serializable value: colours and
 * gradient, image path, transform values with a float matrix, and point arrays. setScale keeps the
 * scale value and the matrix in step, and resetWithType restores a colour preset. clone and equals
 * handle the array fields element by element.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public final class SelfBackground implements Cloneable, Serializable {

    /**
     * Annotated fields use these short keys in JSON; fields without the annotation, such as the
     * point arrays, keep their own names under Gson.
     */
    @SerializedName("CBP_1")
    public String name;
    @SerializedName("CBP_2")
    public int colorMode;
    @SerializedName("CBP_3")
    public int gradientType;

    @SerializedName("CBP_4")
    public int alpha;
    @SerializedName("CBP_5")
    public float angle;
    @SerializedName("CBP_6")
    public int[] colors;
    @SerializedName("CBP_7")
    public String imagePath;
    @SerializedName("CBP_8")
    public int blurLevel;
    @SerializedName("CBP_10")
    public int shape;
    @SerializedName("CBP_11")
    public float radius;
    @SerializedName("CBP_12")
    public float scale;
    @SerializedName("CBP_13")
    public float offsetX;
    @SerializedName("CBP_14")
    public float offsetY;
    @SerializedName("CBP_15")
    public float rotation;
    @SerializedName("CBP_16")
    public float[] matrix;
    @SerializedName("CBP_19")
    public boolean flipped;
    public float[] pointsB;
    public float[] pointsA;
    public float[] pointsC;
    @SerializedName("CBP_20")
    public float opacity;
    @SerializedName("CBP_21")
    public long timestamp;
    @SerializedName("CBP_22")
    public int layerIndex;
    @SerializedName("CBP_23")
    public String tag;
    public boolean modified;
    /** Background kind: 1 colour (default), 2 blur of the photo at imagePath, 4 pattern, 8 none (PurchaseRunnable, the editor). */
    public int bgType = 1;
    /** For a blur background, the index of the blurred item; -1 when none. */
    public int selectedIndex = -1;
    public String patternPath;
    public int localType;
    public boolean isPattern;
    /** The background page's slider value (ImageEditorHolder: BackgroundFragment's seek bar writes it; what draws it is not in the first commit). */
    public int progress;
    /** The blur background's sub type, which the collage blur page sets back to 0 when a new picture or item is chosen (CollageBgBlurFragment). */
    public int subType;

    @Override
    public SelfBackground clone() throws CloneNotSupportedException {
        SelfBackground clone = (SelfBackground) super.clone();
        clone.colors = Arrays.copyOf(colors, colors.length);
        clone.pointsB = pointsB == null ? null : Arrays.copyOf(pointsB, pointsB.length);
        clone.pointsA = pointsA == null ? null : Arrays.copyOf(pointsA, pointsA.length);
        clone.pointsC = pointsC == null ? null : Arrays.copyOf(pointsC, pointsC.length);
        clone.matrix = Arrays.copyOf(matrix, matrix.length);
        return clone;
    }

    public void generateName() {
        // Appends System.nanoTime to a fixed prefix, so names made at different moments differ.
        name = "SelfBg_Pridavio" + System.nanoTime();
    }

    // Scales by the given factor, keeping the resulting scale between 0.1 and 3.0
    public void setScale(float updateScale) {
        // Example: scale 2.0 with factor 2.0 gives 4.0, which is above 3.0, so the matrix is
        // scaled by 1.5 and scale becomes 3.0. Scale 0.2 with factor 0.25 gives 0.05, which is
        // below 0.1, so newScale is 0.1 and the matrix factor is 0.5.
        float size = scale;
        float newScale;
        // A factor within 0.005 of 1 counts as no change: newScale stays the same and the matrix
        // is scaled by 1.
        if (updateScale - 1.0f > -0.005f && updateScale - 1.0f < 0.005f) {
            newScale = size;
        } else if (updateScale > 1.0f && size * updateScale > 3.0f) {
            MatrixUtils.scale(3.0f / size, 3.0f / size, matrix);
            scale = 3.0f;
            return;
        } else if (updateScale < 1.0f && size * updateScale < 0.1f) {
            newScale = 0.1f;
        } else {
            newScale = size * updateScale;
        }

        MatrixUtils.scale(newScale / size, newScale / size, matrix);
        scale = newScale;
    }

    public void resetWithType(int type) {
        name = "";
        // Only type 0 gets gradientType 0; type 2 gets a two-colour preset, and every other type
        // gets three white colours.
        gradientType = type == 0 ? 0 : 1;
        alpha = 0;
        if (type == 2) {
            colors = new int[]{0xfffbf0ce, 0xfff9f87c};
        } else {
            colors = new int[]{0xffffffff, 0xffffffff, 0xffffffff};
        }
        imagePath = null;
        offsetX = 0;
        offsetY = 0;
        scale = 1.0f;
        rotation = 0;
        radius = 50;
        // The matrix becomes 16 zeros; angle, shape, colorMode, blurLevel and the point arrays are
        // left unchanged.
        matrix = new float[16];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelfBackground)) {
            return false;
        }
        SelfBackground other = (SelfBackground) o;

        // Name, gradient type, alpha and angle are compared first, with the angle allowed to
        // differ by less than 0.005. colorMode, blurLevel, radius, opacity, flipped and the fields
        // after them play no part in equality.
        if (TextUtils.equals(name, other.name) && gradientType == other.gradientType
                && alpha == other.alpha
                && Math.abs(angle - other.angle) < 0.005f) {
            int[] c2 = other.colors;
            // If either colours array is null, the objects are unequal.
            if (colors == null || c2 == null) {
                return false;
            }
            if (colors.length != c2.length) {
                return false;
            }

            for (int i = 0; i < c2.length; i++) {
                if (c2[i] != colors[i]) {
                    return false;
                }
            }

            // The remaining floats are compared exactly; Arrays.equals treats two null point
            // arrays as equal.
            return TextUtils.equals(imagePath, other.imagePath)
                    && shape == other.shape && Arrays.equals(matrix, other.matrix) && scale == other.scale
                    && offsetX == other.offsetX
                    && offsetY == other.offsetY && rotation == other.rotation
                    && Arrays.equals(pointsA, other.pointsA)
                    && Arrays.equals(pointsB, other.pointsB)
                    && Arrays.equals(pointsC, other.pointsC);
        }

        return false;
    }
}

package unnamed;

/**
 * One face-shaping feature of FaceFeatures: its name (the item id and the key of FaceEffectParams),
 * the renderer's intensity key, whether it also has left_ and right_ values, whether its value
 * stays in [0, 1] instead of [-1, 1], and the weight the renderer scales the value by.
 */
public class FaceFeature {
    public final String name;
    public final String key;
    public final boolean hasSides;
    public final boolean nonNegative;
    public final float weight;

    public FaceFeature(String name, String key, boolean hasSides, boolean nonNegative, float weight) {
        this.name = name;
        this.key = key;
        this.hasSides = hasSides;
        this.nonNegative = nonNegative;
        this.weight = weight;
    }

    /**
     * The form FaceFeatures uses: the third value is the mask of the values left at their
     * defaults, one bit per value from the third on (4: hasSides, default false; 8: nonNegative,
     * default false; 16: weight, default 1). A value that is not left at its default is the other
     * one: sides, non-negative, weight 1.
     */
    public FaceFeature(String name, String key, int defaults) {
        this(name, key, (defaults & 4) == 0, (defaults & 8) == 0, 1.0f);
    }
}

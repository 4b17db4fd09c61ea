package unnamed;

/**
 * The corner (or centre) of a quad that a ScalableBounds point stands for: TopLeft, TopRight,
 * BottomRightCorner, BottomLeftCorner, CenterAlignment. Each kind is a stateless singleton.
 */
public abstract class Alignment {

    /*
     * The face parts FaceDetectManager cuts out of a face's landmarks, each as {first, last}
     * landmark index. Which indexes make up each part is a matter of the native face model's
     * landmark layout, which is not here: every range is {-1, -1}, for which getKeyPart gives no
     * part, so the teeth-and-lips check in FaceDetectManager reads false.
     */
    public static final int[] TOP_KEY_PART = {-1, -1};
    public static final int[] LEFT_KEY_PART = {-1, -1};
    public static final int[] MID_KEY_PART = {-1, -1};
    public static final int[] BOTTOM_KEY_PART = {-1, -1};
    public static final int[] RIGHT_KEY_PART = {-1, -1};
    public static final int[] INNER_KEY_PART = {-1, -1};
    public static final int[] LIPS_KEY_PART = {-1, -1};
    public static final int[] TEETH_KEY_PART = {-1, -1};
    public static final int[] JAW_KEY_PART = {-1, -1};

    /**
     * The landmarks first..last (both included) as a new array; null when the points are missing,
     * the range is empty or lies outside them, or one of its points is missing.
     */
    public static LandmarkPoint[] getKeyPart(LandmarkPoint[] points, int first, int last) {
        if (points == null || first < 0 || last < first || last >= points.length) {
            return null;
        }
        LandmarkPoint[] part = new LandmarkPoint[last - first + 1];
        for (int i = first; i <= last; i++) {
            if (points[i] == null) {
                return null;
            }
            part[i - first] = points[i];
        }
        return part;
    }
}

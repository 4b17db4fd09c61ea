package unnamed;

import com.android.algo.facedt.FaceResult;

/**
 * One face detection and the size of the image it ran on.
 */
public final class CachedFaceResult {
    public final FaceResult result;
    public final int width;
    public final int height;

    public CachedFaceResult(FaceResult result, int width, int height) {
        this.result = result;
        this.width = width;
        this.height = height;
    }
}

package unnamed;

/**
 * What FaceDetectManager.detectFaceRects finds in an image item: the face rectangles, and per face
 * its roll, pitch and yaw in whole degrees (three values a face, in the order of the rectangles).
 */
public final class FaceRectsResult {
    public final FaceRects faceProperty;
    public final int[] transforms;

    public FaceRectsResult(FaceRects faceProperty, int[] transforms) {
        this.faceProperty = faceProperty;
        this.transforms = transforms;
    }
}

package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What face detection found on the gallery's photos in this process: photo path to whether it
 * holds a face. The Portrait load (loadPortraitsCoroutine) fills it; the folder list
 * (SelectImageBottomPresenter) takes the first photo with a face as the Portrait folder's cover.
 */
public final class FaceDetectHelper {
    public static final ConcurrentHashMap<String, Boolean> detectedMap = new ConcurrentHashMap<>();

    private FaceDetectHelper() {
    }
}

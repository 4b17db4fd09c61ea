package unnamed;

import java.util.ArrayList;

/**
 * The bodies found in a picture (FaceBodyDetectManager.detectFaceAndBody): one entry per face,
 * and the entry the body tool works on (primary).
 */
public final class DetectResult {
    public ArrayList<BodyInfo> bodies;
    public BodyInfo primary;

    public final boolean isEmpty() {
        return bodies == null || bodies.isEmpty();
    }
}

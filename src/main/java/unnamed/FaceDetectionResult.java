package unnamed;

import org.json.JSONArray;

/**
 * What one cloud AI task is asked for: the function (its model key), the expand mode (2 fixed
 * size, 3 free; 0 and 1 send no expand data), the upscale factor, and for the style functions the
 * detected faces with the index of the chosen one. The extra fields are sent empty.
 */
public final class FaceDetectionResult {
    public String function;
    public int expandMode;
    public double scale;
    public JSONArray faceDetections;
    public int faceIndex;
    public String extraParam;
    public float extraWeight;
    public String extraInfo;

    public FaceDetectionResult() {
    }

    public FaceDetectionResult(String function) {
        this.function = function;
    }
}

package unnamed;

public interface Callback3 {
    /**
     * Receives whether the work succeeded together with the face landmarks.
     */
    void onResult(boolean success, FaceLandmarks faceLandmarks);
}

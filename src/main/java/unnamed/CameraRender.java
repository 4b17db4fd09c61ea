package unnamed;

/**
 * What the camera's recording render is told when a clip starts (CameraFilterFragment): the file
 * the clip goes to and the playback speed it is recorded at (1 = normal).
 */
public final class CameraRender {
    public volatile String recorderFilePath;
    public volatile float speed = 1.0f;

    public void setRecorderFilePath(String path) {
        this.recorderFilePath = path;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}

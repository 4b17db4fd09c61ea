package unnamed;

/**
 * One window of a frame: the picture shown in it and how it sits there. The frame gestures move,
 * scale and rotate the selected window's picture; reset puts back the frame's defaults.
 */
public class FrameRenderItem {
    /** The window, as fractions of the frame: left, right, top, bottom. */
    public final float[] bounds = new float[4];
    /** The picture's placement in the window: a 4x4 model matrix (MatrixUtils). */
    public final float[] matrix = MatrixUtils.IDENTITY.clone();
    public float scale = 1.0f;
    public float rotation;
    public float translateX;
    public float translateY;
    /** The frame's own scale and rotation of this window (FrameRvItem mScaleArray, mRotateArray). */
    public float defaultScale = 1.0f;
    public float defaultRotation;
    /** The window's RGBA colour, which the frame stage hands on. */
    public float[] color = {1.0f, 1.0f, 1.0f, 1.0f};
}

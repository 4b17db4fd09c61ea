/*
 * Holds NONE, zero, which CropFragment passes to the presenter's onCancel and onProgressChanged
 * calls.
 */
package unnamed;

public abstract class EditorConstants {
    public static final int NONE;

    static {
        NONE = 0;
        System.currentTimeMillis();
    }
}

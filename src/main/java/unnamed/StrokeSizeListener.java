/*
 * Callback receiving a scale and an integer size when a stroke size changes.
 */
package unnamed;

public interface StrokeSizeListener {
    void onSizeChanged(float scale, int size);
}

// Stand-in for GPUImage texture internals that SwitchTask case 10 names; nothing in the app creates that case.
package unnamed;

/**
 * A bitmap uploaded as a GL texture: its size, the texture id (-1 before the first upload), and
 * whether it changed since it was last drawn.
 */
public class BitmapState {
    public int width;
    public int height;
    public int bitmapData = -1;
    public boolean updated;

    public void notifyUpdated() {
        updated = true;
    }
}

package unnamed;

/**
 * The blur helper a blur filter holds (kind 11, see FilterPipeline and CanvasBackgroundFilter);
 * the blur itself runs through StackBlurer. kind tells the roles apart.
 */
public final class BitmapBlur {
    public static final BitmapBlur DEFAULT = new BitmapBlur(0);

    public final int kind;

    public BitmapBlur(int kind) {
        this.kind = kind;
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One bitmap instance under ImageUtils.recycleBitmap, registered by identity hash code, so that
 * concurrent calls recycle it once.
 */
public final class BitmapRef {
    public static final LinkedHashMap registry = new LinkedHashMap();

    public final Bitmap bitmap;
    public final AtomicBoolean recycling = new AtomicBoolean(false);

    public BitmapRef(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

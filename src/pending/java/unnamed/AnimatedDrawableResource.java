/*
 * Exposes an AnimatedImageDrawable as a Resource of class Drawable, estimates its memory size, and
 * stops its animation on stop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;

    @Override
    public final void stop() {
        // The animation is stopped before its callbacks are cleared.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object get() {
        return this.drawable;
    }

    @Override
    public final int getSize() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // Size is width times height times bytes per ARGB_8888 pixel, doubled: for a 100×50
        // drawable with b bytes per pixel, the result is 2×b×5000.
        int pixelBytes = EmptyChars.bytesPerPixel(Bitmap.Config.ARGB_8888) * (intrinsicWidth * intrinsicHeight);
        return 2 * pixelBytes;
    }

    public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
        this.drawable = animatedImageDrawable;
    }
}

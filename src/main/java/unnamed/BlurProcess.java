package unnamed;

import android.graphics.Bitmap;

/**
 * One way of blurring a bitmap (native or Java stack blur, see StackBlurer): returns a blurred
 * copy.
 */
public interface BlurProcess {
    Bitmap blur(Bitmap bitmap, float radius);
}

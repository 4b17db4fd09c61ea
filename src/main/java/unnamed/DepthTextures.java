package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a depth map (an ALPHA_8 bitmap, alpha = depth) into the grey ARGB image the depth effects
 * sample (SuspendTaskRunner case 18): grey = depth, smoothed with a box blur of blurRadius pixels
 * so the cut-out edge does not show as a step. Guess from the call (context, depth, 4.0F, true):
 * the float is the blur radius, the flag recycles the input.
 */
public final class DepthTextures {
    private DepthTextures() {
    }

    public static Bitmap create(Context context, Bitmap depth, float blurRadius, boolean recycleSource) {
        if (depth == null || depth.isRecycled()) {
            return null;
        }
        int width = depth.getWidth();
        int height = depth.getHeight();
        int[] pixels = new int[width * height];
        if (depth.getConfig() == Bitmap.Config.ALPHA_8) {
            Bitmap argb = depth.copy(Bitmap.Config.ARGB_8888, false);
            argb.getPixels(pixels, 0, width, 0, 0, width, height);
            argb.recycle();
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = Color.alpha(pixels[i]);
            }
        } else {
            depth.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = Color.red(pixels[i]);
            }
        }
        int radius = Math.max(0, Math.round(blurRadius));
        if (radius > 0) {
            pixels = blur(blur(pixels, width, height, radius, true), width, height, radius, false);
        }
        for (int i = 0; i < pixels.length; i++) {
            int v = pixels[i];
            pixels[i] = Color.argb(255, v, v, v);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        if (recycleSource) {
            depth.recycle();
        }
        return out;
    }

    /** One pass of a box blur over grey values, along rows or columns. */
    private static int[] blur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int sum = 0;
                int count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    sum += in[horizontal ? line * width + k : k * width + line];
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] = sum / count;
            }
        }
        return out;
    }
}

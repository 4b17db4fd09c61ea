/*
 * Mutable holder pairing a bitmap with framebuffer options and texture info; the no-argument
 * constructor leaves every field null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResult {

    public Bitmap bitmap;
    public TextureInfo info;

    public GlFramebuffer options;

    public BitmapResult(Bitmap bitmap, GlFramebuffer options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    public BitmapResult() {
    }
}

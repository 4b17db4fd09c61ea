/*
 * Glide Resource that wraps one of three payloads: a byte array, a File or a Bitmap. The
 * constructor used fixes the kind, and every accessor switches on that kind to cast and report the
 * value.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.File;

public final class ResourceHolder2 implements Resource {

    /**
     * 0 for byte array, 1 for File, 2 for Bitmap; set only by the constructors.
     */
    public final int kind;
    public final Object value;

    /**
     * Every branch returns at once, so recycling releases nothing for any kind.
     */
    public final void recycle() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                return;
        }
    }

    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                // Uses the value's runtime class, which may be a subclass of File, rather than
                // File.class.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                // A file counts as size 1 whatever its length on disk, while bytes count by array
                // length and bitmaps by Glide's bitmap byte size.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    public ResourceHolder2(byte[] bytes) {
        this.kind = 0;
        AppFileUtils.checkNotNullWithMessage(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ResourceHolder2(File file) {
        this.kind = 1;
        AppFileUtils.checkNotNullWithMessage(file, "Argument must not be null");
        this.value = file;
    }

    public ResourceHolder2(Bitmap bitmap) {
        this.kind = 2;
        this.value = bitmap;
    }
}

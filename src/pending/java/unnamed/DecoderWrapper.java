/*
 * Glide ResourceDecoder whose behavior is chosen by kind. Kind 0 decodes a ByteBuffer and kind 1 a
 * ParcelFileDescriptor through an ImageDownsampler held in payload. Any other kind wraps a bitmap
 * already held by a BitmapSource, using a BitmapPool held in payload. handles accepts kind 0 and
 * the default kind unconditionally and limits only descriptors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class DecoderWrapper implements ResourceDecoder {
    public final int kind;
    public final Object payload;

    /**
     * payload must match kind: an ImageDownsampler for kinds 0 and 1, a BitmapPool otherwise, or
     * the casts in decode throw ClassCastException.
     */
    public DecoderWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final boolean handles(Object source, DecodeOptions options) {
        String manufacturer;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The cast only checks the source type; a ByteBuffer is then always accepted.
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return true;
            case 1:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                // Besides the size limit, a descriptor is refused on any device whose
                // Build.FINGERPRINT equals "robolectric".
                manufacturer = Build.MANUFACTURER;
                // Huawei and Honor devices only take files up to 512 MB
                return (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                        || parcelFileDescriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
            default:
                BitmapSource bitmapSource = (BitmapSource) source;
                return true;
        }
    }

    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ImageDownsampler downsampler;
        Resource resource;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                downsampler = (ImageDownsampler) payload;
                // The downsampler's own parsers and array pool feed the reader, and the resource
                // comes from its decode with the requested size and options.
                resource = downsampler.decode(new ImageInputReader(11, byteBuffer, downsampler.parsers, downsampler.arrayPool), width, height, options, ImageDownsampler.DEFAULT_CALLBACKS);
                break;
            case 1:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                downsampler = (ImageDownsampler) payload;
                resource = downsampler.decode(new ImageInputReader(parcelFileDescriptor, downsampler.parsers, downsampler.arrayPool), width, height, options, ImageDownsampler.DEFAULT_CALLBACKS);
                break;
            default:
                Bitmap bitmap = ((BitmapSource) source).getBitmap();
                // No decoding happens here: the existing bitmap is wrapped together with the pool.
                resource = BitmapResources.obtain((BitmapPool) payload, bitmap);
                break;
        }
        return resource;
    }
}

/*
 * Decodes one compressed image per input buffer into a Bitmap, with one input and one output
 * buffer. The size limit passed to the decode helper comes from the display size when maxDimension
 * is -1. Parse and IO failures are returned as ImageDecoderException values instead of being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import androidx.media3.common.ParserException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends BufferedDecoder {
    public final Context context;
    public final int maxDimension;

    public BitmapImageDecoder(Context context) {
        super(new InputBuffer[1], new BitmapOutputBuffer[1]);
        this.context = context;
        this.maxDimension = -1;
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedException(Throwable th) {
        return new ImageDecoderException("Unexpected decode error", th);
    }

    @Override
    public final DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean z) {
        int i;
        BitmapOutputBuffer output = (BitmapOutputBuffer) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        byteBuffer.getClass();
        // The input must be array-backed with zero offset, because the decode reads the backing
        // array directly for remaining() bytes.
        ClassIds.checkState(byteBuffer.hasArray());
        ClassIds.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            i = this.maxDimension;
            if (i == -1) {
                if (this.context != null) {
                    // Twice the display size, scaled by the tile counts of the format
                    Point displaySize = ConstantsHelper.getDisplaySize(this.context);
                    int i2 = displaySize.x;
                    int i3 = displaySize.y;
                    MediaFormat2 outputFormat = inputBuffer.format;
                    if (outputFormat != null) {
                        if (outputFormat.tileCountHorizontal != -1) {
                            i2 *= outputFormat.tileCountHorizontal;
                        }
                        if (outputFormat.tileCountVertical != -1) {
                            i3 *= outputFormat.tileCountVertical;
                        }
                    }
                    // The limit is twice the larger side, after multiplying by the tile counts,
                    // minus one, e.g. a 1080×2400 display with 2 vertical tiles gives 4800 × 2 − 1
                    // = 9599.
                    i = (Math.max(i2, i3) * 2) - 1;
                } else {
                    // Without a context the limit falls back to 4096.
                    i = 4096;
                }
            }
            output.bitmap = DensityUtils.decodeBitmap(byteBuffer.remaining(), i, byteBuffer.array());
        } catch (ParserException e) {
            return new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new ImageDecoderException(e2);
        }
        // The output takes the input's timestamp, and returning null means success.
        output.timeUs = inputBuffer.timeUs;
        return null;
    }
}

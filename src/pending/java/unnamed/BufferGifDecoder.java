/*
 * Decodes GIF data held in a ByteBuffer into an animated drawable resource. handles accepts a
 * source only when the options leave animation enabled and the header parsers identify the bytes
 * as GIF. decode borrows a GifHeaderReader from a static pool, resets it onto a read-only view of
 * the buffer, runs decodeFrames and returns the reader to the pool in finally, even on failure.
 * decodeFrames parses the header, picks the bitmap config and a power-of-two sample size, and
 * decodes the first frame. It then wraps the frame decoder in FrameLoader, DrawableState and
 * AnimatedGifDrawable, or returns null at any failed step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferGifDecoder implements ResourceDecoder {
    public final Context context;
    public final ArrayList parsers;
    public final AppConfigProvider bitmapPool;
    public final MultiRoleDelegate decoderPoolRef;
    public final ServiceState provider;

    public BufferGifDecoder(Context context, ArrayList arrayList, BitmapStore bitmapStore, FilterState filterState) {
        this.context = context.getApplicationContext();
        this.parsers = arrayList;
        // bitmapPool and decoderPoolRef point at static instances, so every decoder in the process
        // shares them.
        this.bitmapPool = BufferGifDecoder.emptyPool;
        // The provider built from the bitmap store and filter state is handed to every
        // GifFrameDecoder this instance creates.
        this.provider = new ServiceState(19, bitmapStore, filterState);
        this.decoderPoolRef = BufferGifDecoder.decoderPool;
    }

    static public final AppConfigProvider emptyPool = new AppConfigProvider(20);

    static public final MultiRoleDelegate decoderPool = new MultiRoleDelegate(4);

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        // The option check comes first, so with animation disabled the buffer is never sniffed by
        // the parsers.
        return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                && MediaSegmentsAdapter.getImageTypeFromBuffer(this.parsers, buffer) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) {
        ByteBuffer buffer = (ByteBuffer) source;
        // take a header parser from the pool or create a new one
        MultiRoleDelegate pool = decoderPoolRef;
        GifHeaderReader parser;
        // The pool is static and shared across threads, so polling and resetting happen under the
        // pool's monitor.
        synchronized (pool) {
            Object pooled = ((ArrayDeque) pool.target).poll();
            if (pooled == null) {
                pooled = new GifHeaderReader();
            }

            parser = (GifHeaderReader) pooled;
            // A reused reader is wiped completely: raw data, block bytes, header, and block size.
            // This stops state from an earlier GIF leaking into this parse.
            parser.rawData = null;
            Arrays.fill(parser.block, (byte) 0);
            parser.header = new GifHeaderInfo();
            parser.blockSize = 0;
            // The read-only view has its own position, so the caller's buffer is left untouched.
            // Little-endian order matches how GIF stores its multi-byte fields.
            parser.rawData = buffer.asReadOnlyBuffer();
            ((Buffer) parser.rawData).position(0);
            parser.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }

        try {
            return this.decodeFrames(buffer, width, height, parser, options);
        } finally {
            // Recycling in finally returns the reader even when decodeFrames throws or returns
            // null.
            this.decoderPoolRef.recycle(parser);
        }
    }


    public final AnimatedGifResource decodeFrames(ByteBuffer buffer, int width, int height,
                                          GifHeaderReader decoder, DecodeOptions options) {

        int i = ClockSource.mode;
        SystemClock.elapsedRealtimeNanos();

        try {
            GifHeaderInfo header = decoder.parseHeader();
            // A GIF with no frames, or a nonzero parse status, gives a null result rather than an
            // exception.
            if (header.frameCount <= 0) {
                return null;
            } else if (header.status != 0) {
                return null;
            } else {
                // Only an explicit RGB_565 preference selects RGB_565; any other value falls back
                // to ARGB_8888.
                Bitmap.Config config = (options.get(GifOptions.DECODE_FORMAT) == PixelFormatPreference.PREFER_RGB_565)
                        ? Bitmap.Config.RGB_565
                        : Bitmap.Config.ARGB_8888;

                // sampleSize (like on BitmapFactory.Options)
                int i14 = Math.min(header.height / height, header.width / width);
                // Example: a 400x300 GIF into a 100x100 target gives min(3, 4) = 3, and
                // highestOneBit(3) = 2, so the sample size is 2. A target larger than the GIF
                // gives a ratio of 0, which max raises to 1.
                int sampleSize = Math.max(1, i14 == 0 ? 0 : Integer.highestOneBit(i14));

                Log.isLoggable("BufferGifDecoder", 2);

                // generate a new gif frame decoder instance
                GifFrameDecoder frameDecoder = new GifFrameDecoder(this.provider, header, buffer, sampleSize);
                frameDecoder.setDefaultBitmapConfig(config);

                // go to the next frame (init -> 0)
                frameDecoder.framePointer = (frameDecoder.framePointer + 1) % frameDecoder.header.frameCount;

                // create a single frame and get the bitmap
                Bitmap bitmap = frameDecoder.nextFrame();
                // Failing to decode the first frame yields no resource.
                if (bitmap == null) {
                    return null;
                }

                Glide glide = Glide.get(this.context);

                FrameLoader frameLoader = new FrameLoader(glide, frameDecoder, width, height, bitmap);
                DrawableState frame = new DrawableState(frameLoader);
                AnimatedGifDrawable drawable = new AnimatedGifDrawable(frame);

                return new AnimatedGifResource(drawable, 0);
            }
        } finally {
            // The finally block only touches timing and logging; it never changes the returned
            // value.
            if (Log.isLoggable("BufferGifDecoder", Log.VERBOSE)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }


}

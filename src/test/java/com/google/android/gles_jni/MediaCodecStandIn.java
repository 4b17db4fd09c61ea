package com.google.android.gles_jni;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Test stand-in for the device's encoder input surface (android.media.MediaCodec's
 * createInputSurface and signalEndOfInputStream, natives that Robolectric's MediaCodec shadow
 * leaves out; everything else is that shadow, which passes each input buffer through the codec the
 * test registers with ShadowMediaCodec.addEncoder). The input surface is a plain Surface: a frame
 * swapped onto an EGL window surface made on it ({@link EGL14StandIn}) is queued to the codec as
 * one input buffer of RGBA bytes; the end of the input stream is an empty buffer flagged so.
 */
@Implements(MediaCodec.class)
public class MediaCodecStandIn extends ShadowMediaCodec {
    private static final Map<Surface, MediaCodec> INPUTS = Collections.synchronizedMap(new IdentityHashMap<>());

    @RealObject
    private MediaCodec codec;

    @Implementation
    protected Surface createInputSurface() {
        Surface surface = new Surface(new SurfaceTexture(0));
        INPUTS.put(surface, codec);
        return surface;
    }

    @Implementation
    protected void signalEndOfInputStream() {
        queue(codec, new byte[0], MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** The codec whose input surface this is, or null. */
    static MediaCodec codecOf(Object surface) {
        return INPUTS.get(surface);
    }

    /** One input buffer with the bytes, once the codec frees one (within five seconds). */
    static void queue(MediaCodec codec, byte[] bytes, int flags) {
        int index = codec.dequeueInputBuffer(5_000_000L);
        if (index < 0) {
            throw new IllegalStateException("the encoder took no input for five seconds");
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        input.put(bytes);
        codec.queueInputBuffer(index, 0, bytes.length, System.nanoTime() / 1000L, flags);
    }
}

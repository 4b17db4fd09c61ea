// Stand-in for ExoPlayer internals that VariantHolder case 11 (the synchronous codec adapter) names; nothing in the app creates that case.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/** The codec calls under their plain names; MediaCodecAdapter's calls hand on to them. */
public interface CodecAdapter extends MediaCodecAdapter {
    /**
     * Plain-named codec calls that an implementation supplies; the default methods below implement
     * MediaCodecAdapter's calls by forwarding to them, so an implementer writes only this list.
     */
    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData info, long presentationTimeUs);

    void releaseOutputBuffer(int index, boolean render);

    /**
     * Releases the output buffer for rendering at the given time in nanoseconds, unlike
     * releaseOutputBuffer, which renders now or drops by its boolean.
     */
    void renderOutputBufferAt(int index, long renderTimeStampNs);

    void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    /**
     * Each default passes its arguments on in the same order and returns the plain method's
     * result, with no checks or state of its own.
     */
    @Override
    default ByteBuffer getInputBuffer2(int index) {
        return getInputBuffer(index);
    }

    @Override
    default MediaFormat getOutputFormat2() {
        return getOutputFormat();
    }

    @Override
    default ByteBuffer getOutputBuffer2(int index) {
        return getOutputBuffer(index);
    }

    /**
     * The second argument is handed on as the plain method's size argument, in the same position.
     */
    @Override
    default void queueInputBuffer2(int index, int offset, long presentationTimeUs, int flags) {
        queueInputBuffer(index, offset, presentationTimeUs, flags);
    }

    @Override
    default void queueSecureInputBuffer2(int index, SecureBufferInfo info, long presentationTimeUs) {
        queueSecureInputBuffer(index, info, presentationTimeUs);
    }

    @Override
    default void releaseOutputBuffer2(int index, boolean render) {
        releaseOutputBuffer(index, render);
    }

    /**
     * The long overload picks renderOutputBufferAt rather than releaseOutputBuffer, so a call with
     * a timestamp, such as 33_000_000L, becomes a timed render and never a drop.
     */
    @Override
    default void releaseOutputBuffer2(int index, long renderTimeStampNs) {
        renderOutputBufferAt(index, renderTimeStampNs);
    }

    @Override
    default void setOnFrameRenderedListener2(FrameRenderCallback frameRenderedListener, Handler handler) {
        setOnFrameRenderedListener(frameRenderedListener, handler);
    }

    @Override
    default void setOutputSurface2(Surface surface) {
        setOutputSurface(surface);
    }

    @Override
    default void setParameters2(Bundle params) {
        setParameters(params);
    }

    @Override
    default void setVideoScalingMode2(int scalingMode) {
        setVideoScalingMode(scalingMode);
    }
}

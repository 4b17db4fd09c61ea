/*
 * Declares the calls made on a MediaCodec-style codec: take a free input buffer index, fill that
 * buffer and queue it plainly or with SecureBufferInfo, then take a filled output index and
 * release it either with a render flag or at a nanosecond render time, alongside flush, release,
 * surface, parameter and scaling controls.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    void flush();

    ByteBuffer getInputBuffer2(int index);

    MediaFormat getOutputFormat2();

    ByteBuffer getOutputBuffer2(int index);

    void queueInputBuffer2(int index, int offset, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, SecureBufferInfo info, long presentationTimeUs);

    void release();

    void releaseOutputBuffer2(int index, boolean render);

    void releaseOutputBuffer2(int index, long renderTimeStampNs);

    void setOnFrameRenderedListener2(FrameRenderCallback frameRenderedListener, Handler handler);

    void setOutputSurface2(Surface surface);

    void setParameters2(Bundle params);

    void setVideoScalingMode2(int scalingMode);
}

/*
 * Plays a stream of camera-motion samples. It reads samples slightly ahead of the playback
 * position and gives each one to a listener as three floats with a timestamp relative to the
 * stream. The listener is set through message 8 and is reset whenever the renderer is disabled or
 * the position jumps.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer2 extends AbstractRenderer {
    public final SampleInputBuffer buffer;
    public long lastSampleTimeUs;
    public CameraMotionCallback motionListener;
    public final Callback scratch;

    public CameraMotionRenderer2() {
        super(6);
        this.buffer = new SampleInputBuffer(1);
        this.scratch = new Callback();
    }

    @Override
    public final void onDisabled() {
        CameraMotionCallback listener = this.motionListener;
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public final int supportsFormat(MediaFormat2 format) {
        // Only the camera-motion mime type gets capability value 4; any other format gets all
        // zeros.
        return "application/x-camera-motion".equals(format.sampleMimeType) ?
                AbstractRenderer.createCapabilities(4, 0, 0, 0) :
                AbstractRenderer.createCapabilities(0, 0, 0, 0);
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE lets render read straight away from the new position, whatever the old
        // sample times were.
        this.lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionCallback listener = this.motionListener;
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public final void handleMessage(int what, Object object) {
        if (what == 8) {
            this.motionListener = (CameraMotionCallback) object;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        // Always ready, so playback never waits on this renderer.
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        float[] sample;
        SampleInputBuffer buffer;

        // Reads until the last sample time is more than 100000 µs (0.1 s) past the playback
        // position, or until the stream has been read to its end.
        while (!hasReadStreamToEnd() && this.lastSampleTimeUs < positionUs + 100000L) {
            buffer = this.buffer;
            buffer.clear();
            ResourceManager formatHolder = this.formatHolder;
            formatHolder.clear();

            int result = readSource(formatHolder, buffer, 0);

            // Any result other than -4, or a buffer with flag 4 set, ends this round of reading.
            if (result != -4 || buffer.isFlagSet(4)) {
                break;
            }

            this.lastSampleTimeUs = buffer.timeUs;
            // Samples earlier than the start position are still read, which moves lastSampleTimeUs
            // forward, but they are not delivered.
            boolean isLate = this.lastSampleTimeUs < this.startPositionUs;

            if (this.motionListener != null && !isLate) {
                buffer.flip();
                ByteBuffer data = buffer.data;
                String deviceInfo = PlatformInfo.description;

                // a motion sample is 16 bytes: a 4-byte header followed by three floats
                if (data.remaining() != 16) {
                    sample = null;
                } else {
                    byte[] array = data.array();
                    int limit = data.limit();
                    Callback scratch = this.scratch;
                    scratch.reset(limit, array);
                    // Reading starts 4 bytes into the backing array so the header is skipped; the
                    // three following ints are turned into floats bit for bit. A payload of any
                    // other length yields no sample.
                    scratch.setPosition(data.arrayOffset() + 4);
                    sample = new float[3];

                    for (int i = 0; i < 3; i++) {
                        sample[i] = Float.intBitsToFloat(scratch.readInt());
                    }
                }

                if (sample != null) {
                    // The listener gets the time minus streamOffsetUs, so the time is measured
                    // within the stream.
                    this.motionListener.onCameraMotion(this.lastSampleTimeUs - this.streamOffsetUs, sample);
                }
            }
        }
    }
}

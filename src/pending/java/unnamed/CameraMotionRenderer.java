/*
 * Reads camera-motion samples from the source until it runs 100 ms (100000 us) past the playback
 * position. For each 16-byte payload that parses, while a ListenerChain set through message 8 is
 * present, it calls the chain. Position resets and disabling call startChain, and lastSampleTimeUs
 * bounds how far ahead reading goes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CameraMotionRenderer extends BaseRenderer {
  public final MediaInputBuffer buffer = new MediaInputBuffer(1);
  public final ParsableByteArray scratch = new ParsableByteArray(5, false);

  public long lastSampleTimeUs;
  public ListenerChain cameraMotionListener;

  public CameraMotionRenderer() {
    super(6);
  }

  @Override
  public final String getName() {
    return "CameraMotionRenderer";
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final boolean isEnded() {
    return isSourceEnded();
  }

  @Override
  public final int supportsFormat(Format format) {
    // Only the camera-motion MIME type gets capability 4; every other format gets 0.
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? BaseRenderer.buildCapabilities(4, 0, 0)
        : BaseRenderer.buildCapabilities(0, 0, 0);
  }

  @Override
  public final void onPositionReset(long positionUs, boolean joining) {
    // Long.MIN_VALUE lets render read again at once after a reset, since any position plus 100000
    // is larger.
    lastSampleTimeUs = Long.MIN_VALUE;
    if (cameraMotionListener != null) {
      cameraMotionListener.startChain();
    }
  }

  @Override
  public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {}

  @Override
  public final void render(long positionUs, long elapsedRealtimeUs) {
    // Keep reading and processing data as long as there are input samples.
    while (!isSourceEnded() && lastSampleTimeUs < positionUs + 100000L) {
      buffer.reset();
      TaggedHolder formatHolder = this.formatHolder;
      formatHolder.clear();
      int result = readSource(formatHolder, buffer, 0);
      // Stops on any result other than -4 or on a buffer with flag 4; lastSampleTimeUs advances
      // only for reads that pass this check.
      if (result != -4 || buffer.hasFlag(4)) {
        break;
      } else {
        lastSampleTimeUs = buffer.timeUs;
      }
      // Samples with the Integer.MIN_VALUE flag still advance lastSampleTimeUs but are neither
      // parsed nor reported.
      if (cameraMotionListener != null && !buffer.hasFlag(Integer.MIN_VALUE)) {
        buffer.prepareForRead();
        float[] rotation = parseMetadata(buffer.data);
        // A payload that is not exactly 16 bytes is skipped without calling the chain.
        if (rotation == null) {
          continue;
        }
        cameraMotionListener.callChain();
      }
    }
  }

  @Override
  public final void handleMessage(int what, @Nullable Object object) {
    if (what == 8) {
      cameraMotionListener = (ListenerChain) object;
    }
  }

  @Override
  public final void onDisabled() {
    if (cameraMotionListener != null) {
      cameraMotionListener.startChain();
    }
  }

  @Nullable
  private float[] parseMetadata(ByteBuffer data) {
    // Expects 16 bytes: 4 are skipped, then three big-endian 32-bit ints are reinterpreted as
    // floats.
    if (data.remaining() != 16) {
      return null;
    }
    byte[] rawMotion = data.array();
    int offset = data.arrayOffset();
    scratch.reset(data.limit(), rawMotion);
    scratch.setPosition(offset + 4); // Skip the first 4 bytes.
    float[] result = new float[3];
    for (int i = 0; i < 3; i++) {
      result[i] = Float.intBitsToFloat(scratch.readInt());
    }
    return result;
  }
}

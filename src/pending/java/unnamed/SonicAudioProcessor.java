/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by running it through a
 * SonicResampler. Calls must follow an order. configure records the wanted formats, and flush
 * applies them by building or clearing the resampler. queueInput then appends samples and runs the
 * resampler, and getOutput drains the result into a reusable direct buffer. queueEndOfStream pads
 * with silence and trims the output, after which isEnded reports when all of it has been taken.
 * reset returns every field to its default: unity speed and pitch, and an output rate that follows
 * the input.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {

  /**
   * -1 means the output sample rate follows the input rate in configure.
   */
  public int requestedSampleRate;
  public float speed;
  public float pitch;
  /**
   * inputFormat and outputFormat come from configure and are copied to the active pair only when
   * flush runs while active.
   */
  public AudioFormat inputFormat;
  public AudioFormat outputFormat;
  public AudioFormat activeInputFormat;
  public AudioFormat activeOutputFormat;
  /**
   * Set by configure; it makes the next active flush build a new resampler instead of clearing the
   * old one.
   */
  public boolean formatChanged;
  public SonicResampler sonic;
  /**
   * buffer and shortBuffer view the same memory: getOutput writes through shortBuffer and hands
   * out buffer.
   */
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer pendingOutput;
  /**
   * Byte counts of input taken and output produced since the last flush.
   */
  public long inputBytes;
  public long outputBytes;
  public boolean ended;

  @Override
  public boolean isActive() {
    // Speed and pitch within 0.0001 of 1 count as unchanged, so speed 1.00005 with equal rates
    // leaves the processor inactive; an output rate of -1 is never active.
    return outputFormat.sampleRate != -1
        && (!(Math.abs(speed - 1f) < 0.0001f)
            || !(Math.abs(pitch - 1f) < 0.0001f)
            || outputFormat.sampleRate != inputFormat.sampleRate);
  }

  @Override
  public boolean isEnded() {
    if (!ended) {
      return false;
    }
    SonicResampler sonic = this.sonic;
    if (sonic != null) {
      ClassIds.checkState(sonic.outputFrameCount >= 0);
      // Frames times channels times 2 bytes; any bytes left mean output is still pending.
      if (sonic.outputFrameCount * sonic.channelCount * 2 != 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public ByteBuffer getOutput() {
    SonicResampler sonic = this.sonic;
    if (sonic != null) {
      int channels = sonic.channelCount;
      int outputSize = sonic.outputFrameCount;
      ClassIds.checkState(
          outputSize >= 0);
      // Each sample is 2 bytes, so 1000 stereo frames give 4000 bytes.
      int outputSizeInBytes = sonic.outputFrameCount * channels * 2;
      if (outputSizeInBytes > 0) {
        // The buffer only grows; a smaller output reuses it after clear.
        if (buffer.capacity() < outputSizeInBytes) {
          buffer = ByteBuffer.allocateDirect(outputSizeInBytes).order(ByteOrder.nativeOrder());
          shortBuffer = buffer.asShortBuffer();
        } else {
          buffer.clear();
          shortBuffer.clear();
        }
        ShortBuffer shortBuffer = this.shortBuffer;
        ClassIds.checkState(
            sonic.outputFrameCount >= 0);
        // Copies whole frames only and shifts any uncopied frames to the start of outputBuffer.
        // Because the buffer holds at least outputSizeInBytes, every pending frame fits.
        int min = Math.min(shortBuffer.remaining() / channels, sonic.outputFrameCount);
        int copiedSamples = min * channels;
        shortBuffer.put(sonic.outputBuffer, 0, copiedSamples);
        int remainingFrames = sonic.outputFrameCount -= min;
        short[] samples = sonic.outputBuffer;
        System.arraycopy(samples, copiedSamples, samples, 0, remainingFrames * channels);
        outputBytes += outputSizeInBytes;
        buffer.limit(outputSizeInBytes);
        pendingOutput = buffer;
      }
    }
    ByteBuffer outputBuffer = pendingOutput;
    // Each output is handed out only once; later calls return EMPTY_BUFFER until new output is
    // produced.
    pendingOutput = AudioProcessor.EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }
    SonicResampler sonic = this.sonic;
    // Throws if there is no resampler, so flush must have run while the processor was active.
    sonic.getClass();
    ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
    int inputSize = inputBuffer.remaining();
    inputBytes += inputSize;
    int sampleCount = shortBuffer.remaining();
    int channels = sonic.channelCount;
    // Samples beyond whole frames are not counted: 4096 bytes of stereo are 2048 samples, which
    // make 1024 frames.
    int frameCount = sampleCount / channels;
    sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, sonic.inputFrameCount, frameCount);
    shortBuffer.get(sonic.inputBuffer, sonic.inputFrameCount * channels, ((frameCount * channels) * 2) / 2);
    sonic.inputFrameCount += frameCount;
    sonic.processStreamInput();
    // The whole remaining input is marked as consumed.
    inputBuffer.position(inputBuffer.position() + inputSize);
  }

  @Override
  public void queueEndOfStream() {
    SonicResampler sonic = this.sonic;
    if (sonic != null) {
      int inputFrameCount = sonic.inputFrameCount;
      float sonicSpeed = sonic.speed;
      float sonicPitch = sonic.pitch;
      double effectiveRate = sonic.rate * sonicPitch;
      int remainingToCopy = sonic.remainingInputToCopyFrameCount;
      // Expected length is the frames already out, plus what the queued input yields at this speed
      // and pitch, divided by rate times pitch and rounded. For example, speed 2, pitch 1, rate 1
      // and 1000 input frames with no other state give 500.
      int expectedOutputFrames = sonic.outputFrameCount
          + (int) (((double) (inputFrameCount - remainingToCopy) / (sonicSpeed / sonicPitch)
                  + remainingToCopy
                  + sonic.accumulatedSpeedAdjustmentError
                  + sonic.pitchFrameCount)
              / effectiveRate
              + 0.5);
      sonic.accumulatedSpeedAdjustmentError = 0.0;
      short[] samples = sonic.inputBuffer;
      // Silence of twice maxRequiredFrameCount frames pushes the input still held back through
      // processStreamInput.
      int silenceFrames = sonic.maxRequiredFrameCount * 2;
      sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(samples, inputFrameCount, silenceFrames + inputFrameCount);
      int index = 0;
      while (true) {
        int channels = sonic.channelCount;
        if (index >= silenceFrames * channels) {
          break;
        }
        sonic.inputBuffer[(channels * inputFrameCount) + index] = 0;
        index++;
      }
      sonic.inputFrameCount = silenceFrames + sonic.inputFrameCount;
      sonic.processStreamInput();
      // Trims the output that the padding added beyond the expected length, never going below
      // zero.
      if (sonic.outputFrameCount > expectedOutputFrames) {
        sonic.outputFrameCount = Math.max(expectedOutputFrames, 0);
      }
      // Clears the input-side state so nothing carries over into later input.
      sonic.inputFrameCount = 0;
      sonic.remainingInputToCopyFrameCount = 0;
      sonic.pitchFrameCount = 0;
    }
    ended = true;
  }

  @Override
  public AudioFormat configure(AudioFormat inputAudioFormat)
      throws AudioProcessor$UnhandledAudioFormatException {
    // only 16-bit PCM (encoding 2) is supported
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
    }
    // For example, 44100 Hz input with requestedSampleRate 48000 gives 48000 Hz output, which
    // makes isActive true even at unity speed and pitch.
    int outputSampleRateHz =
        requestedSampleRate == -1
            ? inputAudioFormat.sampleRate
            : requestedSampleRate;
    this.inputFormat = inputAudioFormat;
    this.outputFormat = new AudioFormat(outputSampleRateHz, inputAudioFormat.channelCount, 2);
    formatChanged = true;
    return outputFormat;
  }

  @Override
  public void flush() {
    // When inactive the resampler is left as it is, and only the pending output, counters and end
    // flag are cleared.
    if (isActive()) {
      activeInputFormat = inputFormat;
      activeOutputFormat = outputFormat;
      if (formatChanged) {
        sonic =
            new SonicResampler(
                activeInputFormat.sampleRate,
                activeInputFormat.channelCount,
                speed,
                pitch,
                activeOutputFormat.sampleRate);
      } else if (sonic != null) {
        // Zeroing the counts keeps the resampler's arrays but drops queued audio and analysis
        // state.
        sonic.inputFrameCount = 0;
        sonic.outputFrameCount = 0;
        sonic.pitchFrameCount = 0;
        sonic.oldRatePosition = 0;
        sonic.newRatePosition = 0;
        sonic.remainingInputToCopyFrameCount = 0;
        sonic.prevPeriod = 0;
        sonic.prevMinDiff = 0;
        sonic.minDiff = 0;
        sonic.maxDiff = 0;
        sonic.accumulatedSpeedAdjustmentError = 0.0;
      }
    }
    pendingOutput = AudioProcessor.EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

  @Override
  public void reset() {
    speed = 1f;
    pitch = 1f;
    inputFormat = AudioFormat.NOT_SET;
    outputFormat = AudioFormat.NOT_SET;
    activeInputFormat = AudioFormat.NOT_SET;
    activeOutputFormat = AudioFormat.NOT_SET;
    buffer = AudioProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    pendingOutput = AudioProcessor.EMPTY_BUFFER;
    requestedSampleRate = -1;
    formatChanged = false;
    // With no resampler, isEnded depends only on ended and getOutput returns only pendingOutput.
    sonic = null;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }
}

package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Parses a continuous DTS byte stream and extracts individual frames.
 */
public final class DtsReader implements ElementaryStreamReader {

  /**
   * Holds the four sync bytes followed by the rest of the 18-byte header, which is also sent as
   * the start of each sample.
   */
  public final ParsableByteArray headerBuffer = new ParsableByteArray(new byte[18]);
  public final String language;

  public String formatId;
  public EncoderSettings output;

  /**
   * 0 searches for a sync word, 1 reads the header, 2 copies the rest of the frame.
   */
  public int state = 0;
  public int bytesRead;

  /**
   * The last four bytes seen while searching, with the newest in the low byte.
   */
  public int syncBuffer;

  // Used when reading the samples.
  public long timeUs = -9223372036854775807L;

  // Used when parsing the header.
  public long frameDurationUs;
  public int frameSize;
  public Format format;

  /**
   * Constructs a new reader for DTS elementary streams.
   *
   * @param language Track language.
   */
  public DtsReader(String language) {
    this.language = language;
  }

  /**
   * Resetting timeUs to the sentinel means no sample metadata is emitted until setTimestamp
   * supplies a real time.
   */
  @Override
  public final void seek() {
    state = 0;
    bytesRead = 0;
    syncBuffer = 0;
    timeUs = -9223372036854775807L;
  }

  @Override
  public final void packetFinished() {
    // Do nothing.
  }

  /**
   * A new id must be generated before formatId and trackId are read. The track is opened with type
   * 1.
   */
  @Override
  public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    formatId = idGenerator.formatId;
    idGenerator.checkInitialized();
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public final void setTimestamp(int flags, long pesTimeUs) {
    // The sentinel value means "no timestamp", so it never overwrites a known time.
    if (pesTimeUs != -9223372036854775807L) {
      timeUs = pesTimeUs;
    }
  }

  /**
   * Runs until data is drained. state, bytesRead and syncBuffer are kept across calls, so a frame
   * may span many packets.
   */
  @Override
  public final void consume(ParsableByteArray data) {
    Assertions.checkNotNull(output);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case 0:
          if (skipToNextSync(data)) {
            state = 1;
          }
          break;
        case 1:
          // bytesRead is already 4 here, so reading resumes after the sync bytes stored by
          // skipToNextSync.
          if (continueRead(data, headerBuffer.data, 18)) {
            parseHeader();
            // Rewound so that all 18 header bytes are written as the start of the sample.
            headerBuffer.setPosition(0);
            output.sampleData(18, headerBuffer);
            state = 2;
          }
          break;
        case 2:
          // bytesRead continues from 18, so frameSize counts the header too.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.sampleData(bytesToRead, data);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Frames before the first timestamp get no metadata. After each emitted frame the time
            // advances by one frame duration, so later frames in the same packet get extrapolated
            // times.
            if (timeUs != -9223372036854775807L) {
              output.sampleMetadata(timeUs, 1, frameSize, 0, null);
              timeUs += frameDurationUs;
            }
            state = 0;
          }
          break;
        default:
          ErrorLogConsumer.throwIllegalState();
          return;
      }
    }
  }

  /**
   * Skips to the next sync word. Whether a sync word was found is indicated by the return value. If
   * a sync word was found, its four bytes are stored in the {@link #headerBuffer}.
   *
   * <p>After invoking the method, either a sync word was found or all bytes from {@code syncData}
   * have been read.
   *
   * @param syncData Container of bytes to sync from
   * @return True if a sync word was found, false otherwise.
   */
  private boolean skipToNextSync(ParsableByteArray syncData) {
    // Comparing the whole four-byte window finds a sync word at any byte offset. syncBuffer is
    // cleared after a match so the same bytes cannot match twice.
    while (syncData.bytesLeft() > 0) {
      syncBuffer <<= 8;
      syncBuffer |= syncData.readUnsignedByte();
      if (syncBuffer == 2147385345
          || syncBuffer == -25230976
          || syncBuffer == 536864768
          || syncBuffer == -14745368) {
        byte[] header = this.headerBuffer.data;
        header[0] = (byte) ((syncBuffer >> 24) & 0xFF);
        header[1] = (byte) ((syncBuffer >> 16) & 0xFF);
        header[2] = (byte) ((syncBuffer >> 8) & 0xFF);
        header[3] = (byte) (syncBuffer & 0xFF);
        bytesRead = 4;
        syncBuffer = 0;
        return true;
      }
    }
    return false;
  }

  /**
   * Continues a read from the provided {@code source} into a given {@code target}. It's assumed
   * that the data should be written into {@code target} starting from an offset of zero.
   *
   * @param source The source from which to read.
   * @param target The target into which data is to be read.
   * @param targetLength The target length of the read.
   * @return Whether the target length has been reached.
   */
  private boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    source.readBytes(bytesRead, bytesToRead, target);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  /**
   * The format is built once from the first header. Later headers only update frameSize and
   * frameDurationUs.
   */
  private void parseHeader() {
    byte[] frameBytes = headerBuffer.data;
    if (format == null) {
      String formatId = this.formatId;
      BitReader reader;
      // Headers starting with 127 are read as they are. Others are read from a copy, so
      // headerBuffer, which becomes sample data, stays unchanged.
      if (frameBytes[0] == 127) {
        reader = new BitReader(frameBytes, frameBytes.length, 1, (byte) 0);
      } else {
        byte[] copy = Arrays.copyOf(frameBytes, frameBytes.length);
        byte first = copy[0];
        if (first == -2 || first == -1) {
          // Swap each pair of bytes.
          for (int i = 0; i < copy.length - 1; i += 2) {
            byte swapped = copy[i];
            int next = i + 1;
            copy[i] = copy[next];
            copy[next] = swapped;
          }
        }
        reader = new BitReader(copy, copy.length, 1, (byte) 0);
        // Source and reader share copy, and each 16-bit word yields only 14 bits, so writing never
        // overtakes reading. The 18-byte header gives 9 words, which is 126 packed bits.
        if (copy[0] == 31) {
          // Repack 16-bit words that carry 14 data bits each into a contiguous bit stream.
          BitReader source = new BitReader(copy, copy.length, 1, (byte) 0);
          while (source.bitsLeft() >= 16) {
            source.skipBits(2);
            int value = source.readBits(14) & 0x3fff;
            int bitsInFirstByte = Math.min(8 - reader.bitOffset, 14);
            int bitOffset = reader.bitOffset;
            int remainingBits = 8 - bitOffset - bitsInFirstByte;
            byte[] data = reader.data;
            int byteOffset = reader.byteOffset;
            byte masked = data[byteOffset] &= 65280 >> bitOffset | (1 << remainingBits) - 1;
            int bitsLeft = 14 - bitsInFirstByte;
            data[byteOffset] = (byte) (masked | value >>> bitsLeft << remainingBits);
            int index = byteOffset + 1;
            byte[] target;
            while (true) {
              target = reader.data;
              if (bitsLeft <= 8) {
                break;
              }
              target[index] = (byte) (value >>> bitsLeft - 8);
              bitsLeft -= 8;
              index++;
            }
            int shift = 8 - bitsLeft;
            target[index] =
                (byte) ((value & (1 << bitsLeft) - 1) << shift | (target[index] &= (1 << shift) - 1));
            reader.skipBits(14);
            reader.assertValidOffset();
          }
        }
        // Rewinds the reader to the start of the repacked or swapped bytes.
        reader.reset(copy.length, copy);
      }
      reader.skipBits(60);
      int amode = reader.readBits(6);
      int channelCount = CoroutineCleanup.CHANNEL_COUNTS[amode];
      int sfreq = reader.readBits(4);
      int sampleRate = CoroutineCleanup.SAMPLE_RATES[sfreq];
      int rate = reader.readBits(5);
      int[] twiceBitrates = CoroutineCleanup.TWICE_BITRATES;
      // Codes 29 and above give -1 for an unknown bitrate. Otherwise a table entry of 10 gives 10
      // * 1000 / 2 = 5000.
      int bitrate = rate >= 29 ? -1 : twiceBitrates[rate] * 1000 / 2;
      reader.skipBits(10);
      // Adds one extra channel when this 2-bit field is non-zero.
      int totalChannels = channelCount + (reader.readBits(2) > 0 ? 1 : 0);
      FormatBuilder builder = new FormatBuilder();
      builder.id = formatId;
      builder.sampleMimeType = "audio/vnd.dts";
      builder.bitrate = bitrate;
      builder.channelCount = totalChannels;
      builder.sampleRate = sampleRate;
      builder.drmInitData = null;
      builder.language = this.language;
      format = new Format(builder);
      output.format(format);
    }

    byte first = frameBytes[0];
    int frameSize;
    boolean fourteenBitWords;
    // The size field stores the size minus one, hence the + 1. Layouts with 14-bit words are
    // scaled to 16-bit word bytes, so 1400 becomes 1400 * 16 / 14 = 1600.
    if (first == -2) {
      frameSize = ((frameBytes[4] & 3) << 12 | (frameBytes[7] & 0xff) << 4 | (frameBytes[6] & 0xf0) >> 4) + 1;
      fourteenBitWords = false;
    } else if (first == -1) {
      frameSize = ((frameBytes[7] & 3) << 12 | (frameBytes[6] & 0xff) << 4 | (frameBytes[9] & 0x3c) >> 2) + 1;
      fourteenBitWords = true;
    } else if (first == 31) {
      frameSize = ((frameBytes[6] & 3) << 12 | (frameBytes[7] & 0xff) << 4 | (frameBytes[8] & 0x3c) >> 2) + 1;
      fourteenBitWords = true;
    } else {
      frameSize = ((frameBytes[5] & 3) << 12 | (frameBytes[6] & 0xff) << 4 | (frameBytes[7] & 0xf0) >> 4) + 1;
      fourteenBitWords = false;
    }
    if (fourteenBitWords) {
      frameSize = frameSize * 16 / 14;
    }
    this.frameSize = frameSize;

    int highBits;
    int lowBits;
    if (first == -2) {
      highBits = (frameBytes[5] & 1) << 6;
      lowBits = frameBytes[4] & 0xfc;
    } else if (first == -1) {
      highBits = (frameBytes[4] & 7) << 4;
      lowBits = frameBytes[7] & 0x3c;
    } else if (first == 31) {
      highBits = (frameBytes[5] & 7) << 4;
      lowBits = frameBytes[6] & 0x3c;
    } else {
      highBits = (frameBytes[4] & 1) << 6;
      lowBits = frameBytes[5] & 0xfc;
    }
    // blockCount combines 7 bits, giving 1 to 128. For example, 16 blocks at 48000 Hz give 512
    // samples, and 512 * 1000000 / 48000 = 10666 microseconds. Uses the first header's sample
    // rate, which must be non-zero.
    int blockCount = (lowBits >> 2 | highBits) + 1;
    // Frame duration from the block count (32 per block) and the format's sample rate.
    frameDurationUs =
        (int) (blockCount * 32 * 1000000L / format.sampleRate);
  }
}

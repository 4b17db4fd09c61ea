/*
 * Turns one buffer of subtitle data into bitmap cues. Input starting with 0x78 is first inflated
 * with zlib, when that succeeds; the data is then read as a run of sections, each with a type byte
 * and a two-byte length. Palette, bitmap and placement sections fill the shared pgsState, and a
 * type 128 section turns that state into at most one Cue and clears it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends SubtitleDecoderBase {

    /**
     * Created on the first compressed input and kept; it is reset after each use so the next call
     * starts a fresh stream.
     */
    public Inflater inflater;
    public final ParsableByteArray inputBuffer = new ParsableByteArray(5, false);
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray(5, false);
    public final PgsState pgsState = new PgsState(0);

    @Override
    public final SubtitleOutput decode(
            int bufferSize, boolean reset, byte[] buffer) {
        inputBuffer.reset(bufferSize, buffer);
        // zlib-compressed input starts with 0x78
        if (inputBuffer.bytesLeft() > 0 && (inputBuffer.data[inputBuffer.position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray data = this.inflatedBuffer;
            if (inputBuffer.bytesLeft() > 0) {
                // Starts with room for twice the compressed size; the loop doubles the array again
                // whenever output fills it.
                if (data.data.length < inputBuffer.bytesLeft()) {
                    data.ensureCapacity(inputBuffer.bytesLeft() * 2);
                }
                if (inflater == null) {
                    inflater = new Inflater();
                }
                inflater.setInput(inputBuffer.data, inputBuffer.position, inputBuffer.bytesLeft());
                int inflatedLength = 0;
                boolean finished = false;
                try {
                    while (true) {
                        byte[] output = data.data;
                        // Each pass inflates into the free tail of the array, so inflatedLength is
                        // the running total.
                        inflatedLength += inflater.inflate(output, inflatedLength, output.length - inflatedLength);
                        if (inflater.finished()) {
                            data.setLimit(inflatedLength);
                            finished = true;
                            break;
                        } else if (inflater.needsDictionary() || inflater.needsInput()) {
                            // Missing input or a needed dictionary ends the attempt without
                            // setting finished, so the original bytes are parsed instead.
                            break;
                        } else if (inflatedLength == data.data.length) {
                            data.ensureCapacity(data.data.length * 2);
                        }
                    }
                } catch (DataFormatException e) {
                    // the input is used as it is
                } finally {
                    // Reset in finally so an error still leaves the Inflater ready for the next
                    // buffer.
                    inflater.reset();
                }
                if (finished) {
                    byte[] output = data.data;
                    // From here on inputBuffer reads the inflated array up to its limit.
                    inputBuffer.reset(data.limit, output);
                }
            }
        }
        PgsState pgsState = this.pgsState;
        // The state is cleared before parsing, so a cue needs all of its sections within this same
        // buffer.
        pgsState.videoWidth = 0;
        int[] palette = pgsState.palette;
        ParsableByteArray bitmapData = (ParsableByteArray) pgsState.bitmapData;
        pgsState.videoHeight = 0;
        pgsState.positionX = 0;
        pgsState.positionY = 0;
        pgsState.bitmapWidth = 0;
        pgsState.bitmapHeight = 0;
        bitmapData.reset(0);
        pgsState.hasPalette = false;
        ArrayList cues = new ArrayList();

        // Three bytes is the smallest section header: one type byte and a two-byte length.
        while (inputBuffer.bytesLeft() >= 3) {
            Cue cue;
            int limit = inputBuffer.limit;
            int sectionType = inputBuffer.readUnsignedByte();
            int sectionLength = inputBuffer.readUnsignedShort();
            int position = inputBuffer.position + sectionLength;
            // A section claiming more bytes than remain moves the position to the limit, which
            // ends the loop.
            if (position > limit) {
                inputBuffer.setPosition(limit);
                cue = null;
            } else {
                switch (sectionType) {
                    // Palette section: two header bytes, then five-byte entries, so a valid length
                    // leaves remainder 2; a length of 12 gives 12 / 5 = 2 entries. The palette is
                    // cleared first, so ids it does not list stay 0, fully transparent.
                    case 20:
                        if (sectionLength % 5 == 2) {
                            inputBuffer.skipBytes(2);
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int id = inputBuffer.readUnsignedByte();
                                int y = inputBuffer.readUnsignedByte();
                                int cr = inputBuffer.readUnsignedByte();
                                int cb = inputBuffer.readUnsignedByte();
                                int alpha = inputBuffer.readUnsignedByte();
                                // Converts Y, Cr and Cb to RGB with these coefficients and limits
                                // each channel to 0..255 through clamp; Y, Cr and Cb of 128 with
                                // alpha 255 give 0xFF808080.
                                double d = (double) y;
                                double crOffset = (double) (cr - 128);
                                double cbOffset = (double) (cb - 128);
                                int alphaRed = (alpha << 24) | (BinarySearchUtil.clamp((int) (1.402d * crOffset + d), 0, 255) << 16);
                                // Ids beyond the palette array are read but dropped.
                                if (id < palette.length) {
                                    palette[id] = (BinarySearchUtil.clamp((int) (d - 0.34414d * cbOffset - crOffset * 0.71414d), 0, 255) << 8) | alphaRed | BinarySearchUtil.clamp((int) (cbOffset * 1.772d + d), 0, 255);
                                }
                            }
                            pgsState.hasPalette = true;
                        }
                        cue = null;
                        break;
                    // Bitmap section, possibly split over several sections; the top bit of the
                    // flag byte marks the one that starts a new bitmap.
                    case 21: {
                        cue = null;
                        if (sectionLength < 4) {
                            break;
                        }
                        inputBuffer.skipBytes(3);
                        boolean isBaseSection = (inputBuffer.readUnsignedByte() & 128) != 0;
                        int remaining = sectionLength - 4;
                        if (isBaseSection) {
                            if (remaining < 7) {
                                break;
                            }
                            // The 24-bit total includes the four bytes of width and height read
                            // next, so 1004 leaves 1000 data bytes; a starting section has 11
                            // header bytes (3 skipped, flag, 3 of length, 2 of width, 2 of
                            // height), hence remaining = sectionLength − 11.
                            int totalLength = (inputBuffer.readUnsignedByte() << 16) | inputBuffer.readUnsignedShort();
                            if (totalLength < 4) {
                                break;
                            }
                            pgsState.bitmapWidth = inputBuffer.readUnsignedShort();
                            pgsState.bitmapHeight = inputBuffer.readUnsignedShort();
                            totalLength -= 4;
                            bitmapData.reset(totalLength);
                            remaining = sectionLength - 11;
                        }
                        int bitmapPosition = bitmapData.position;
                        int bitmapLimit = bitmapData.limit;
                        // Later sections append where the last one stopped, never past the
                        // announced total.
                        if (bitmapPosition < bitmapLimit && remaining > 0) {
                            int bytesToRead = Math.min(remaining, bitmapLimit - bitmapPosition);
                            inputBuffer.readBytes(bitmapPosition, bytesToRead, bitmapData.data);
                            bitmapData.setPosition(bitmapPosition + bytesToRead);
                        }
                        break;
                    }
                    // Placement section: 19 bytes cover what is read, 4 of video size, 11 skipped
                    // and 4 of position.
                    case 22:
                        if (sectionLength < 19) {
                            cue = null;
                            break;
                        }
                        pgsState.videoWidth = inputBuffer.readUnsignedShort();
                        pgsState.videoHeight = inputBuffer.readUnsignedShort();
                        inputBuffer.skipBytes(11);
                        pgsState.positionX = inputBuffer.readUnsignedShort();
                        pgsState.positionY = inputBuffer.readUnsignedShort();
                        cue = null;
                        break;
                    case 128: {
                        int bitmapLimit;
                        // A bitmap is built only once size, position, complete bitmap data and a
                        // palette have all arrived; otherwise the section yields nothing but still
                        // clears the state.
                        if (pgsState.videoWidth != 0 && pgsState.videoHeight != 0 && pgsState.bitmapWidth != 0 && pgsState.bitmapHeight != 0 && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit && pgsState.hasPalette) {
                            bitmapData.setPosition(0);
                            int pixelCount = pgsState.bitmapWidth * pgsState.bitmapHeight;
                            int[] pixels = new int[pixelCount];
                            int pixelIndex = 0;
                            // A non-zero byte is one pixel of that palette entry. A zero byte is
                            // followed by a flag byte: 0 ends a line and adds nothing here, bit
                            // 0x40 selects a 14-bit length with an extra byte, and bit 0x80
                            // selects a colour byte, else the run is colour 0. Example: 00 C1 05
                            // 03 is a run of (1 << 8) | 5 = 261 pixels of palette[3].
                            while (pixelIndex < pixelCount) {
                                int colorIndex = bitmapData.readUnsignedByte();
                                if (colorIndex != 0) {
                                    pixels[pixelIndex] = palette[colorIndex];
                                    pixelIndex++;
                                } else {
                                    int switchBits = bitmapData.readUnsignedByte();
                                    if (switchBits != 0) {
                                        int runLength;
                                        if ((switchBits & 64) == 0) {
                                            runLength = switchBits & 63;
                                        } else {
                                            runLength = ((switchBits & 63) << 8) | bitmapData.readUnsignedByte();
                                        }
                                        int color;
                                        if ((switchBits & 128) == 0) {
                                            color = 0;
                                        } else {
                                            color = palette[bitmapData.readUnsignedByte()];
                                        }
                                        // A run is cut at the pixel count, so a long run cannot
                                        // write past the array.
                                        int runEnd = Math.min(pixelIndex + runLength, pixelCount);
                                        Arrays.fill(pixels, pixelIndex, runEnd, color);
                                        pixelIndex = runEnd;
                                    }
                                }
                            }
                            // Position and size are fractions of the video size: with a 1920×1080
                            // video, positionX 480 and bitmapWidth 960 give position 0.25 and size
                            // 0.5.
                            cue = new Cue(null, null, null, Bitmap.createBitmap(pixels, pgsState.bitmapWidth, pgsState.bitmapHeight, Bitmap.Config.ARGB_8888), ((float) pgsState.positionY) / ((float) pgsState.videoHeight), 0, 0, ((float) pgsState.positionX) / ((float) pgsState.videoWidth), 0, Integer.MIN_VALUE, -3.4028235E38f, ((float) pgsState.bitmapWidth) / ((float) pgsState.videoWidth), ((float) pgsState.bitmapHeight) / ((float) pgsState.videoHeight), false, -16777216, Integer.MIN_VALUE, 0.0f);
                        } else {
                            cue = null;
                        }

                        // Clearing after each end section means the next cue in the same buffer
                        // needs its own sections.
                        pgsState.videoWidth = 0;
                        pgsState.videoHeight = 0;
                        pgsState.positionX = 0;
                        pgsState.positionY = 0;
                        pgsState.bitmapWidth = 0;
                        pgsState.bitmapHeight = 0;
                        bitmapData.reset(0);
                        pgsState.hasPalette = false;
                        break;
                    }
                    default:
                        cue = null;
                        break;
                }
                // Jumps to the end that the section's length gives, so unread or unknown bytes are
                // skipped.
                inputBuffer.setPosition(position);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }

        return new ModelCache(5, Collections.unmodifiableList(cues));

    }
}

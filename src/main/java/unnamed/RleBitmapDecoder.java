package unnamed;

import android.graphics.Rect;

import java.util.Arrays;
import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Decodes run-length encoded, interlaced subtitle bitmap rows into a pixel array using a
 * four-entry palette.
 */
public final class RleBitmapDecoder {
  public final int[] palette;

  public int row;
  public int column;

  public Rect cellRect;
  public int textOffset;

  public int colorIndex;
  public boolean italic;
  public boolean bold;
  public int[] colorMap;

  public RleBitmapDecoder() {
    palette = new int[4];
    row = -1;
    column = -1;
  }
    
    /**
     * Fills every other row, starting at row 0 when even and row 1 otherwise, so two calls cover
     * an interlaced bitmap. Each new row starts on a byte boundary.
     */
    public final void decodeRunLengthRows(
      ParsableBitArray reader,
      boolean even,
      Rect cellRect,
      int[] output) {
    int width = cellRect.width();
    int height = cellRect.height();

    int y = even ? 0 : 1;
    int x = 0;
    int index = y * width;

    while (true) {
      int color = -1;
      int run = 0;

      int bitsConsumed = 1;
      int code = 0;

      // A code is read nibble by nibble: its low two bits pick the palette entry, the rest give
      // the run length, where a code below 4 fills the rest of the line.
      while (true) {
        // The thresholds grow 1, 4, 16, 64, 256. Nibble 5 gives color 1, run 1. Nibbles 1,2 give
        // code 18, so color 2, run 4. Nibbles 0,0,0,2 give code 2, so color 2 fills the line.
        if (code >= bitsConsumed || bitsConsumed > 64) {
          color = code & 3;
          run = code < 4 ? width : code >> 2;
          break;
        }
        // Run 0 keeps palette[-1] from ever being read.
        if (reader.bitsLeft() < 4) {
          color = -1;
          run = 0;
          return;
        }
        code = (code << 4) | reader.readBits(4);
        bitsConsumed <<= 2;
      }

      // Runs are clipped at the row end and never spill into the next row.
      int runLength = Math.min(run, width - x);
      if (runLength > 0) {
        final int endIndex = index + runLength;
        Arrays.fill(output, index, endIndex, palette[color]);
        index = endIndex;
        x += runLength;
      }
      if (x >= width) {
        y += 2;
        if (y >= height) {
          return;
        }
        x = 0;
        index = y * width;
        reader.byteAlign();
      }
    }
  }

  /**
   * An out-of-range index falls back to entry 0, so pal must not be empty.
   */
  public static int safeGet(final int index, int[] pal) {
    if (index < 0 || index >= pal.length) {
      return pal[0];
    }
    return pal[index];
  }

  /**
   * Replaces the alpha byte of a color with a 4-bit alpha value (0–15) scaled to 8 bits.
   *
   * @param color   The original ARGB color value.
   * @param alpha4  Alpha value in the range 0–15.
   * @return        Color with alpha scaled to 8-bit (0–255).
   */
  public static int withAlpha(int color, int alpha4) {
    // For example, alpha4 of 15 gives 255 and 8 gives 136.
    return (color & 0x00FFFFFF) | (alpha4 * 17 << 24);
  }
}

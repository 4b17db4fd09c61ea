/*
 * Collects byte slices into a growable buffer, but only while recording is true; when it is false
 * both append methods do nothing. The caller must set buffer to an array before recording starts,
 * since appends read its length without a null check. appendSlice runs the same copy for every
 * mode value, and appendSliceFast runs it without looking at mode. The three static arrays each
 * hold the same three bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSink {
   public static final byte[] START_CODE_PREFIX;
   public static final byte[] START_CODE_PREFIX_ALT;
   public static final byte[] START_CODE_PREFIX_ALT2;
   /**
    * Only the first writePos bytes are filled; the rest is spare room left by growth.
    */
   public byte[] buffer;
   public boolean recording;
   public final int mode;
   public int writePos;
   public int status;

   static {
      START_CODE_PREFIX = new byte[]{(byte)0, (byte)0, (byte)1};
      START_CODE_PREFIX_ALT = new byte[]{(byte)0, (byte)0, (byte)1};
      START_CODE_PREFIX_ALT2 = new byte[]{(byte)0, (byte)0, (byte)1};
   }

   public ByteSink(int mode) {
      this.mode = mode;
   }

   public void appendSlice(int start, int end, byte[] data) {
      int length;
      int required;
      byte[] current;
      switch(this.mode) {
      case 0:
         if(this.recording) {
            length = end - start;
            current = this.buffer;
            required = this.writePos + length;
            if(current.length < required) {
               // Growth goes to twice the size needed, not the current length doubled. For
               // example, with writePos 10, a 6-byte slice and a 12-byte buffer, required is 16,
               // so the new buffer holds 32 bytes.
               this.buffer = Arrays.copyOf(current, required * 2);
            }

            // The slice is the half-open range start..end. If end is below start, the length is
            // negative and arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(data, start, this.buffer, this.writePos, length);
            this.writePos += length;
         }

         return;
      default:
         if(this.recording) {
            length = end - start;
            current = this.buffer;
            required = this.writePos + length;
            if(current.length < required) {
               this.buffer = Arrays.copyOf(current, required * 2);
            }

            System.arraycopy(data, start, this.buffer, this.writePos, length);
            this.writePos += length;
         }

      }
   }

   public void appendSliceFast(int start, int end, byte[] data) {
      if(this.recording) {
         int length = end - start;
         byte[] current = this.buffer;
         int required = this.writePos + length;
         if(current.length < required) {
            // required + required gives the same size as required * 2 in appendSlice.
            this.buffer = Arrays.copyOf(current, required + required);
         }

         System.arraycopy(data, start, this.buffer, this.writePos, length);
         this.writePos += length;
      }

   }
}

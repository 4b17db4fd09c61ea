/*
 * Presents two byte sources as one stream divided at splitOffset, through the zzhs interface.
 * Method a gives each source a spec for its share of the requested range and stores the start
 * position. Method c must follow a, since it reads from that stored position, taking head bytes
 * first and then tail bytes, advancing position by what each returns. B1 is passed to both
 * sources, head before tail.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzhi;
import com.google.android.gms.internal.ads.zzhn;
import com.google.android.gms.internal.ads.zzho;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzhw;
import com.google.android.gms.internal.ads.zzie;
import com.google.android.gms.internal.ads.zzih;
import com.google.android.gms.internal.ads.zzin;
import com.google.android.gms.internal.ads.zziq;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class SplitDataSource implements zzhs {
   public final zzhn headSource;
   public long position;
   public final long splitOffset;
   public final zzhs tailSource;
   public Uri uri;
   private boolean tailOpen;

   public SplitDataSource(zzhn headSource, int splitOffset, zzhs tailSource) {
      this.headSource = headSource;
      this.splitOffset = splitOffset;
      this.tailSource = tailSource;
   }

   @Override
   public final void B1() throws zzhi, zzho, zzie, zzih, zzin {
      this.headSource.B1();
      this.tailSource.B1();
   }

   @Override
   public final Map E1() {
      return SharedMaps.DEFAULT;
   }

   @Override
   public final Uri L() {
      return this.uri;
   }

   // Bytes before splitOffset come from the head source, the rest from the tail source.
   @Override
   public final long a(zzhw dataSpec) throws zzat, zzht, UnsupportedEncodingException {
      Uri uri = dataSpec.a;
      long length = dataSpec.d;
      this.uri = uri;
      long position = dataSpec.c;
      long splitOffset = this.splitOffset;
      zzhw headDataSpec;
      if (position >= splitOffset) {
         headDataSpec = null;
      } else {
         long headLength = splitOffset - position;
         // A length of -1 means unbounded, so the head share is clipped only for a bounded
         // request; position 100, length 50, splitOffset 120 gives a head spec at 100 of length
         // 20.
         long headSpecLength = length != -1L ? Math.min(length, headLength) : headLength;
         headDataSpec = new zzhw(uri, position, headSpecLength);
      }

      zzhw tailDataSpec;
      if (length != -1L && position + length <= splitOffset) {
         tailDataSpec = null;
      } else {
         long tailPosition = Math.max(splitOffset, position);
         // Continuing that example, the tail spec starts at 120 with length min(50, 100 + 50 -
         // 120) = 30; a start already past the split, such as 200, keeps the full length of 50.
         long tailSpecLength = length != -1L ? Math.min(length, position + length - splitOffset) : -1L;
         tailDataSpec = new zzhw(uri, tailPosition, tailSpecLength);
      }

      long tailLength = 0L;
      long headLength;
      if (headDataSpec != null) {
         headLength = this.headSource.a(headDataSpec);
      } else {
         headLength = 0L;
      }

      // Reset before each open so c knows whether the tail was given a spec; with no tail, reading
      // at the split returns -1 when nothing was read in that call.
      this.tailOpen = false;
      if (tailDataSpec != null) {
         tailLength = this.tailSource.a(tailDataSpec);
         this.tailOpen = true;
      }

      this.position = position;
      // A -1 from either part makes the combined length -1; otherwise the parts add, as in 20 + 30
      // = 50.
      return headLength != -1L && tailLength != -1L ? headLength + tailLength : -1L;
   }

   @Override
   public final void b(zziq transferListener) {
   }

   @Override
   public final int c(int offset, int readLength, byte[] buffer) {
      int totalRead = 0;
      long position = this.position;
      long splitOffset = this.splitOffset;
      if (position < splitOffset) {
         // The head is never asked for bytes past the split; at position 110 with splitOffset 120
         // and readLength 64, it is asked for 10.
         int read = this.headSource.c(offset, (int)Math.min((long)readLength, splitOffset - position), buffer);
         long newPosition = this.position + (long)read;
         this.position = newPosition;
         totalRead = read + 0;
         position = newPosition;
      }

      if (position >= splitOffset) {
         if (!this.tailOpen) {
            return totalRead == 0 ? -1 : totalRead;
         }
         // Tail bytes are written after the head bytes of this call, so if the head returned 10
         // the tail is asked for 54 at offset + 10.
         int tailRead = this.tailSource.c(offset + totalRead, readLength - totalRead, buffer);
         totalRead += tailRead;
         this.position += (long)tailRead;
      }

      return totalRead;
   }
}

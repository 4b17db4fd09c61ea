/*
 * Reads the exo_len metadata entry as a big-endian long, or -1 when absent; source must be
 * StoredMetadata.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ExoLengthSource {
   static long getExoLength(ExoLengthSource source) {
      byte[] value = (byte[])((StoredMetadata)source).values.get("exo_len");
      if (value != null) {
         return ByteBuffer.wrap(value).getLong();
      }

      return -1L;
   }
}

/*
 * Holds a required zzcfp callback, rejected with NullPointerException when null, plus start and
 * end times that both begin at -1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcfp;

import java.util.Objects;

public final class ProgressTracker {
   public final zzcfp callback;
   public long startTime;
   public long endTime;

   public ProgressTracker(zzcfp callback) {
      Objects.requireNonNull(callback);
      this.callback = callback;
      this.startTime = -1L;
      this.endTime = -1L;
   }
}

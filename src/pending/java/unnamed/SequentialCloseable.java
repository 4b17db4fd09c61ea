/*
 * Its a() calls first.a() and then second.a() from a finally block, so the second runs even when
 * the first throws.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdw;

public final class SequentialCloseable extends zzdw {
   public final zzdw first;
   public final zzdw second;

   public SequentialCloseable(zzdw first, zzdw second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void a() {
      zzdw last = this.second;
      try {
         this.first.a();
      } finally {
         last.a();
      }
   }
}

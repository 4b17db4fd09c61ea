/*
 * Abstract zzacr subclass whose constructor sets the inherited field a to 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;

public abstract class ZeroedBase extends zzacr {
   public ZeroedBase() {
      a = 0;
   }
}

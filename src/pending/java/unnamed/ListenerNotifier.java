/*
 * Ads event listener: when H fires, it asks its owner for the object returned by s and, if that is
 * present, calls b0 on it. The kind field selects a switch branch, but all four branches run
 * identical steps, so kind does not change the outcome.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzdej;

public final class ListenerNotifier implements zzdej {
   public final int kind;
   public final zzclm owner;

   public ListenerNotifier(zzclm owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void H() {
      int index = this.kind;
      switch (index) {
         case 0: {
            zzclm owner = this.owner;
            // s is called twice, once for the check and once for the call, so this relies on s
            // returning a non-null value again on the second call.
            if (null != owner.s()) {
               owner.s().b0();
            }

            return;
         }
         case 1: {
            zzclm owner = this.owner;
            if (null != owner.s()) {
               owner.s().b0();
            }

            return;
         }
         case 2: {
            zzclm owner = this.owner;
            if (null != owner.s()) {
               owner.s().b0();
            }

            return;
         }
         default: {
            zzclm owner = this.owner;
            if (null != owner.s()) {
               owner.s().b0();
            }

         }
      }
   }
}

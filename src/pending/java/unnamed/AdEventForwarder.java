/*
 * Forwards a zza call from the zztw source to the zznf listener of the zzuc in its l holder, doing
 * nothing when the holder or listener is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzja;
import com.google.android.gms.internal.ads.zznf;
import com.google.android.gms.internal.ads.zzrg;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;

public final class AdEventForwarder implements zzrg {
   public final zztw source;

   public AdEventForwarder(zztw source) {
      this.source = source;
   }

   @Override
   public final void zza() {
      ListenerHolder2 holder = this.source.l;
      if(holder != null) {
         zzja player = (zzuc) holder.target;
         zznf listener;
         synchronized(player.a) {
            listener = player.s;
         }

         // Called after leaving the lock on a, so the lock isn't held while the listener runs.
         if(listener != null) {
            listener.zza();
         }
      }
   }
}

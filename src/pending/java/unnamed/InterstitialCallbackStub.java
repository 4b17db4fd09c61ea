/*
 * Binder stub for the interface named in the constructor that passes each callback on to
 * callback.c as a zzeof: K goes to E1, b passes the error to p0, and f passes the message to z5
 * with 0 as the first argument.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeof;
import com.google.android.gms.internal.ads.zzeot;

public final class InterstitialCallbackStub extends zzbxj {
   public final zzemt callback;

   public InterstitialCallbackStub(zzeot owner, zzemt callback) {
      super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
      this.callback = callback;
   }

   @Override
   public final void K() {
      ((zzeof)this.callback.c).E1();
   }

   @Override
   public final void b(zze error) {
      ((zzeof)this.callback.c).p0(error);
   }

   @Override
   public final void f(String message) {
      ((zzeof)this.callback.c).z5(0, message);
   }
}

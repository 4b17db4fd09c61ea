/*
 * Subclass of the ads client callback base that stores an integer code given at construction; its
 * P2 override takes no action on the request it receives.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;

public final class ClientCallbackStub extends zzdj {
   public final int code;

   private final void onRequestStart(zze request) {
   }

   private final void onRequestFinished(zze request) {
   }

   @Override
   public final void P2(zze request) {
      int code = this.code;
   }

   public ClientCallbackStub(int kind) {
      super();
      this.code = kind;
   }
}

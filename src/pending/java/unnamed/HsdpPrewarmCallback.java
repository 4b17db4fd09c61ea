/*
 * Binder callback that forwards each incoming bundle to a reporter together with the timestamp and
 * session id captured at construction. D tags its report with "0" and L3 with "1". Each call
 * reports only while the boolean flag read through zzba.e.c is true; otherwise it is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;

public final class HsdpPrewarmCallback extends IHsdpPrewarmServiceCallback.Stub {
   public final String sessionId;
   public final long timestamp;
   public final PrewarmReporter reporter;

   public HsdpPrewarmCallback(PrewarmReporter reporter, String sessionId, long timestamp) {
      super("com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback");
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.reporter = reporter;
   }

   @Override
   public final void D(Bundle data) {
      FlagKey flag = zzbjg.ue;
      if ((Boolean)zzba.e.c.a(flag)) {
         this.reporter.report(this.timestamp, data, this.sessionId, "0");
      }
   }

   @Override
   public final void L3(Bundle data) {
      FlagKey flag = zzbjg.ue;
      if ((Boolean)zzba.e.c.a(flag)) {
         this.reporter.report(this.timestamp, data, this.sessionId, "1");
      }
   }
}

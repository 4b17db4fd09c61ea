/*
 * Implements b with behavior fixed by the mode given at construction. Mode 0 treats the argument
 * as a string and sends it either to the handler or to zzhcy.a. Any other mode treats the argument
 * as a throwable, reports it on the handler's executor and builds the result from the stored key.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionTask implements zzhcg {
    public final zzcub handler;
    public final String key;
    public final int mode;

    public AsyncFunctionTask(zzcub teamsCode, String resumeTok, int i) {
        this.mode = i;
        this.handler = teamsCode;
        this.key = resumeTok;
    }

    @Override
    public final ListenableFuture b(Object obj) {
        int mode = this.mode;
        String key = this.key;
        zzcub handler = this.handler;
        switch (mode) {
            case 0:
                String input = (String) obj;
                SdkRef sdkRef = zzbqg.a;
                FlagKey flagKey = zzbjg.xb;
                // The handler path runs only when the flag read through zzba.e.c is true, the
                // handler is non-null and zzcub.b accepts the key. If any check fails, the input
                // goes to zzhcy.a instead.
                if (((Boolean) zzba.e.c.a(flagKey)).booleanValue() && handler != null && zzcub.b(key)) {
                    return handler.a(input, zzay.g.e);
                }
                return zzhcy.a(input);
            default:
                // A non-Throwable argument fails this cast with ClassCastException.
                Throwable throwable = (Throwable) obj;
                ErrorEvent errorEvent = new ErrorEvent(4, handler, throwable, false);
                handler.e.execute(errorEvent);
                // The ErrorEvent is queued on the handler's executor before returning, and the
                // result uses key rather than the throwable.
                return zzhcy.a(key);
        }
    }
}

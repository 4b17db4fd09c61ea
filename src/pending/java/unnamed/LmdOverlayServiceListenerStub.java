/*
 * Listener stub registered under a fixed interface descriptor string, holding the
 * OverlayServiceClient it belongs to and a callback object passed in at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgrn;
import com.google.android.gms.internal.ads.zzgsw;

public final class LmdOverlayServiceListenerStub extends zzgrn {
    public final OverlayServiceClient owner;
    public final zzgsw callback;

    public LmdOverlayServiceListenerStub(OverlayServiceClient client, zzgsw listener) {
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
        this.owner = client;
        this.callback = listener;
    }
}

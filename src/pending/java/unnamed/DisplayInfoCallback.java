/*
 * TelephonyCallback that turns each display-info change into one code: 10 for override network
 * types 3, 4 and 5, and 5 for any other type. It hands that code to the target chosen by kind.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.gms.internal.ads.zzes;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final int kind;
    public final Object target;

    public DisplayInfoCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int i;
        boolean z;
        int kind = this.kind;
        Object obj = this.target;
        // Kind 0 sends the code to a NetworkStateListener, and any other kind sends it to the d
        // method of zzes. For example, override type 4 gives 10 and type 1 gives 5.
        switch (kind) {
            case 0:
                i = telephonyDisplayInfo.getOverrideNetworkType();
                z = i == 3 || i == 4 || i == 5;
                ((NetworkStateListener) obj).onNetworkTypeChanged(true != z ? 5 : 10);
                return;
            default:
                i = telephonyDisplayInfo.getOverrideNetworkType();
                z = i == 3 || i == 4 || i == 5;
                ((zzes) obj).d(true != z ? 5 : 10);
                return;
        }
    }
}

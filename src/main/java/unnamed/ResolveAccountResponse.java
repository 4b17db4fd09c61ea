// Stand-in for Google Play services internals (the account resolution, gms zav) that SwitchTask case 23 names; nothing in the app creates that case.
package unnamed;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/** The account accessor's binder (b) and the resolution's result (c). */
public final class ResolveAccountResponse {
    public final IBinder b;
    public final ConnectionResult c;

    public ResolveAccountResponse(IBinder b, ConnectionResult c) {
        this.b = b;
        this.c = c;
    }
}

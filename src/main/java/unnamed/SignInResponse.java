// Stand-in for Google Play services internals (the sign-in response, gms zak) that SwitchTask case 23 names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** The sign-in result (b) and, on success, the account resolution (c). */
public final class SignInResponse {
    public final ConnectionResult b;
    public final ResolveAccountResponse c;

    public SignInResponse(ConnectionResult b, ResolveAccountResponse c) {
        this.b = b;
        this.c = c;
    }
}

// Stand-in for Google Play services (GoogleApiManager sign-in) internals that SwitchTask case 23 names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/** The sign-in result's receiver: it keeps the account accessor and scopes, and connects its client once ready. */
public class SignInListener {
    /** The API client connected once sign-in has given an accessor and scopes. */
    public interface Client {
        void connect(IAccountAccessor accessor, Set scopes);
    }

    public Client client;
    public IAccountAccessor accountAccessor;
    public Set scopes;
    public boolean ready;
    public ConnectionResult failure;

    public void onSignInFailed(ConnectionResult result) {
        this.failure = result;
    }
}

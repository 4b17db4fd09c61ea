// Stand-in for Google Play services internals (the sign-in coordinator, gms zacm) that SwitchTask case 23 names; nothing in the app creates that case.
package unnamed;

import java.util.Set;

/** Holds what the sign-in result is handed to: the requested scopes (d), the sign-in client (f) and the listener (g). */
public final class SignInCoordinator {
    /** The sign-in client, disconnected (m) once the result is handled. */
    public interface SignInClient {
        void m();
    }

    public Set d;
    public SignInClient f;
    public SignInListener g;
}

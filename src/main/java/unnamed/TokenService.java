package unnamed;

import android.content.Context;

/**
 * The application-wide service Koin provides at start; AppApplication keeps the one instance in
 * TokenHolder.instance.
 */
public final class TokenService {
    public final Context context;

    public TokenService(Context context) {
        this.context = context;
    }
}

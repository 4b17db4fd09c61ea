package unnamed;

import com.android.auth.BaseBodyParam;

import java.util.ArrayList;

/**
 * Process-wide holders: the service resolved from Koin at start, the log filters, and the
 * integrity token requests that wait for one token (MessageHandler completes and clears them under
 * the list's own lock).
 */
public final class TokenHolder {
    public static volatile TokenService instance;
    public static final FilterRegistry filterRegistry = LogSettings.filter;
    public static final ArrayList pending = new ArrayList();
    public static BaseBodyParam bodyParam;
}

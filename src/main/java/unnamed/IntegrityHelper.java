package unnamed;

import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Play Integrity state set up at start: the cloud project number (the GCM sender id), the token
 * manager and analytics; and the token shared between requests, with the time it was fetched.
 */
public final class IntegrityHelper {
    public static long senderId;
    public static StandardIntegrityManager tokenRequester;
    public static FirebaseAnalytics analytics;
    public static final CoroutineScope options = GlobalScope.INSTANCE;
    public static volatile String cachedToken;
    public static volatile long cachedAt;
}

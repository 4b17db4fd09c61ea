package unnamed;

import android.content.Context;

import kotlinx.serialization.json.Json;

/**
 * The application-wide service Koin provides at start; AppApplication keeps the one instance in
 * TokenHolder.instance.
 */
public final class TokenService {
    public final Context context;
    /** Crash reporting: TaskWrapper.reportProcessFailure records analytics failures there. */
    public final CrashReporter crashReporter;
    /** The JSON format a failure result is written in for its report. */
    public final Json json = Json.Default;

    public TokenService(Context context) {
        this.context = context;
        this.crashReporter = new CrashReporter(context);
    }
}

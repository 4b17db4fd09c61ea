/*
 * Keeps one static, process-wide HashSet of sessions shared by all callers.
 */
package unnamed;

import java.util.HashSet;

public final class SessionRegistry {
    public static final HashSet sessions = new HashSet<>();
}

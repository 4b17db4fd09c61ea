/*
 * Copies the log session id from a response into the request's media format under
 * "log-session-id", unless the id equals MultiTaskHelper.noLogSessionId().
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionHelper {
    public static void writeLogSessionId(ProbeRequest writeRequest, ProbeResponse response) {
        // getClass serves as a null check, so a missing sessionIdHolder throws before anything is
        // written.
        response.sessionIdHolder.getClass();
        LogSessionId logSessionId = response.sessionIdHolder.logSessionId;
        if (!logSessionId.equals(MultiTaskHelper.noLogSessionId())) {
            writeRequest.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}

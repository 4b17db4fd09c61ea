/*
 * Holds a zzxq session together with the SessionSink and SessionListener passed with it, and does
 * nothing beyond storing the three references.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxq;

public final class SessionHolder {
    public final zzxq session;
    public final SessionSink sink;
    public final SessionListener listener;

    public SessionHolder(zzxq session, SessionSink sink, SessionListener listener) {
        this.session = session;
        this.sink = sink;
        this.listener = listener;
    }
}

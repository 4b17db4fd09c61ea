/*
 * Holds a message in a volatile field, keeps message.e() as a snapshot taken at construction, and
 * forwards equals, hashCode and toString to the message. A null message goes to
 * MultiFunctionAdapter.throwIllegalArgumentMessage, and the following throw null means the
 * constructor never completes normally. The catch blocks use the snapshot in place of the current
 * message.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zziew;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.ads.zzigw;

public final class MessageWrapper2 {
    public volatile zzigw message;
    public volatile zziei cache;
    /**
     * The snapshot is fixed at construction and does not follow later assignments to message.
     */
    public final zzigw snapshot;

    public MessageWrapper2(zzigw zzigw) {
        if (zzigw != null) {
            this.message = zzigw;
            this.snapshot = zzigw.e();
            zziew registry = zziew.b;
            int defaultFlags = ProtoDefaults.FLAGS;
            this.cache = null;
            return;
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("message cannot be null");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        zzigw zzigw;
        try {
            // declares the checked zzige so the fallback below compiles
            if (false) {
                throw (zzige) null;
            }
            // message is volatile, so each call reads its latest value.
            zzigw = this.message;
        } catch (zzige unused) {
            zziew registry = zziew.b;
            zzigw = this.snapshot;
        }
        return zzigw.equals(obj);
    }

    @Override
    public final int hashCode() {
        zzigw zzigw;
        try {
            // declares the checked zzige so the fallback below compiles
            if (false) {
                throw (zzige) null;
            }
            zzigw = this.message;
        } catch (zzige unused) {
            zziew registry = zziew.b;
            zzigw = this.snapshot;
        }
        return zzigw.hashCode();
    }

    @Override
    public final String toString() {
        zzigw zzigw;
        try {
            // declares the checked zzige so the fallback below compiles
            if (false) {
                throw (zzige) null;
            }
            zzigw = this.message;
        } catch (zzige unused) {
            zziew registry = zziew.b;
            zzigw = this.snapshot;
        }
        return zzigw.toString();
    }
}

/*
 * Pairs a zzfqc service object with a string label; both are set once in the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfqc;

public final class SignalEntry {
    public final zzfqc service;
    public final String label;

    public SignalEntry(zzfqc service, String label) {
        this.label = label;
        this.service = service;
    }
}

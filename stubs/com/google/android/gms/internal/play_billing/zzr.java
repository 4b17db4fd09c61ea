// Stand-in for Play Billing (com.android.billingclient:billing, not served): an internal class (shrunk name);
// only the members the app's grab-bags call. Billing answers unpaid.
package com.google.android.gms.internal.play_billing;

public interface zzr {
    /** Reports an event (MultiTypeHolder's logging case). */
    void reportEvent(Object event);
}

// Stand-in for Play Billing (com.android.billingclient:billing, not served): an internal class (shrunk name);
// only the members the app's grab-bags call. Billing answers unpaid.
package com.google.android.gms.internal.play_billing;

public enum zzjs {
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}

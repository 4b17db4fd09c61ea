// Stand-in for the User Messaging Platform SDK (UMP, not served): a value provider of its
// component graph (shrunk name).
package com.google.android.gms.internal.consent_sdk;

public interface zzqp {
    Object L();
}

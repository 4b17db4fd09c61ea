// Stand-in for the User Messaging Platform SDK (UMP, not served): its bundled protobuf runtime's
// internal constants (shrunk name); only the charset the app's grab-bag reads.
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;

public final class zzqs {
    public static final Charset a = Charset.forName("UTF-8");

    private zzqs() {
    }
}

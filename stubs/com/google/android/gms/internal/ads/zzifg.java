// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzifg {
    /** The message being built (OffsetInputWrapper case 8); l() hands it out once set. */
    public Object b;

    public void k() {
    }

    public Object l() {
        return b != null ? b : this;
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, not served): the bundled player's flag set
// builder (shrunk name), collecting event flags.
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public final class zzr {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public zzr add(int flag) {
        flags.append(flag, true);
        return this;
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, not served): the bundled player's listener
// event (shrunk name), invoked once per listener.
package com.google.android.gms.internal.ads;

public interface zzeb {
    void b(Object listener);
}

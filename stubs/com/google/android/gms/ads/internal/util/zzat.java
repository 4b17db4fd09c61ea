// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzat {
    public Context a;
    public String d;
    public String e;
}

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (an ad error); nothing in the app creates those cases.
package com.google.android.gms.ads.internal.client;

public class zze {
    public int a;
}

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27, 28 and the default name (the ad's listener set); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzdhf {
    public zzdhf a;
    public zzeua b;
    public zzfhc d;
    public Object e;
}

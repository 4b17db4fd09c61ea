// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder default case (interstitial loaded) names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzdmx extends zzcyl {
}

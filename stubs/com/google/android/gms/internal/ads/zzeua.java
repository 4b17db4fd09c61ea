// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder cases 27 and the default name (an ad event adapter); nothing in the app creates those cases.
package com.google.android.gms.internal.ads;

public class zzeua {
}

// Stand-in for Google Mobile Ads internals (a listener held with its handler) that AdListenerHolder names (MultiRoleHolder case 3's banner adapter); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzabt {
}

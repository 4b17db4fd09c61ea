// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 25 names (a cue builder); nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

public class zzcx {
    public CharSequence a;
    public Bitmap b;
    public float e;
    public int f;
    public int g;
    public float h;
    public int i;
    public int j;
    public float k;
    public float l;
    public float m;
    public int n;

    /** The built cue is the builder itself. */
    public zzcx b() {
        return this;
    }
}

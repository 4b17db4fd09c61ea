// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The SDK version record: its setters keep what they are given. */
public class zzbil$zzar {
    public int versionCode;
    public int versionSubcode;
    public int environment;

    public static zzifg G() {
        zzifg builder = new zzifg();
        builder.b = new zzbil$zzar();
        return builder;
    }

    public void H(int value) {
        this.versionCode = value;
    }

    public void I(int value) {
        this.versionSubcode = value;
    }

    public void F(int value) {
        this.environment = value;
    }
}

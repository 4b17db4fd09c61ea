// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** The offline signals record: its setters keep what they are given. */
public class zzbil$zzaf {
    public String packageName;
    public int failedRequests;
    public int totalRequests;
    public int completedRequests;
    public long time;
    public long lastSuccessTime;
    public final List signals = new ArrayList();

    public static zzifg F() {
        zzifg builder = new zzifg();
        builder.b = new zzbil$zzaf();
        return builder;
    }

    public void K(String packageName) {
        this.packageName = packageName;
    }

    public void L() {
    }

    public void H(int value) {
        this.failedRequests = value;
    }

    public void G(List values) {
        this.signals.addAll(values);
    }

    public void I(int value) {
        this.totalRequests = value;
    }

    public void N(int value) {
        this.completedRequests = value;
    }

    public void J(long value) {
        this.time = value;
    }

    public void M(long value) {
        this.lastSuccessTime = value;
    }
}

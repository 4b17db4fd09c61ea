// Stand-in for Play Billing internals that MultiTypeHolder's billing-override case names; nothing in the app creates that case.
package com.google.android.gms.internal.play_billing;

/** A binder callback named by its interface descriptor. */
public class zzbb extends android.os.Binder {
    public final String descriptor;

    public zzbb(String descriptor) {
        this.descriptor = descriptor;
    }
}

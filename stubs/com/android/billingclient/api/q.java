// Stand-in for Play Billing internals that MultiTypeHolder's billing-override case names; nothing in the app creates that case.
package com.android.billingclient.api;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzjs;

/** The billing client's state: its context and the test companion's override service (none here). */
public class q {
    public Context a;
    public OverrideService c;

    /** Records a failed billing call; billing answers unpaid, so nothing is kept. */
    public void f(zzjs reason, int code, BillingResult result) {
    }

    public interface OverrideService {
        void g1(String packageName, String operation, Object callback) throws RemoteException;
    }
}

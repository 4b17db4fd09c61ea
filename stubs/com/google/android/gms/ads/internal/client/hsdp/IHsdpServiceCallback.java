// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that MultiTypeHandler kind 27 names; nothing in the app creates that case.
package com.google.android.gms.ads.internal.client.hsdp;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote callback of the SDK's deep-link service (shrunk method names). */
public interface IHsdpServiceCallback {
    void G(Bundle result) throws RemoteException;

    void Q(Bundle status) throws RemoteException;

    void D(Bundle state) throws RemoteException;
}

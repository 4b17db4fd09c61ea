// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): an internal
// class (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class zzvm {

    public ListenableFuture b(int index) {
        return Futures.immediateFuture(null);
    }
}

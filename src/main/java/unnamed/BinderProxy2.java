/*
 * Base for Binder client proxies: it keeps the remote IBinder and its interface descriptor,
 * returns the binder from asBinder, and sends one-way transactions that consume the caller's
 * parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy2(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // One-way transaction; the parcel is always recycled afterwards.
    public final void transactAndRecycle(Parcel parcel, int code) throws RemoteException {
        try {
            this.binder.transact(code, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel even when transact throws, so callers must
            // not touch it after this call.
            parcel.recycle();
        }
    }
}

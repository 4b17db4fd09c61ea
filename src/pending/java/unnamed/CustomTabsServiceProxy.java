/*
 * Client-side Binder proxy for a Custom Tabs service. Each call writes the interface token and its
 * arguments into a pooled Parcel, sends it with a fixed transaction code, rethrows any remote
 * exception through readException, then reads one int reply. Boolean calls treat any nonzero reply
 * as true, while postMessage returns the int as is. Both parcels are recycled in finally, so they
 * return to the pool even when transact or readException throws.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

public final class CustomTabsServiceProxy implements CustomTabsServiceInterface {
    /**
     * Never assigned in this class; it has to be set before any call, since every method transacts
     * on it.
     */
    public IBinder binder;

    @Override
    public final boolean validateRelationship(AidlInterface callback, int n, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must come first so the service can check it against its descriptor before
            // reading arguments.
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            parcel.writeInt(n);
            // Argument order must match what the service reads for code 9: callback, int, uri,
            // bundle.
            NameResolver.writeTypedObject(parcel, uri, 0);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            // Flags 0 makes this a synchronous call that blocks until the reply parcel is filled.
            binder.transact(9, parcel, reply, 0);
            // If the service threw, readException rethrows it here before the result is read.
            reply.readException();
            // n is reused for the result; e.g. reply 1 gives true and reply 0 gives false.
            n = reply.readInt();
            return n != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean newSession(CustomTabsCallbackBinder callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            // Code 3 carries only the callback.
            binder.transact(3, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean newSessionWithBinder(AidlInterface callback, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            // The extra binder goes in raw, not wrapped as an interface, before the bundle.
            parcel.writeStrongBinder(iBinder);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            // Code 14 is the session variant that also sends a separate binder.
            binder.transact(14, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final boolean mayLaunchUrl(AidlInterface callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            NameResolver.writeTypedObject(parcel, uri, 0);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            // Code 11 sends callback, uri and bundle, in that order.
            binder.transact(11, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean mayLaunchUrlWithBundles(AidlInterface callback, Uri uri, Bundle bundle, ArrayList variableSizeList) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            NameResolver.writeTypedObject(parcel, uri, 0);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            // The list goes as a count and then each element, so the service knows how many to
            // read; e.g. two bundles write 2 and then two typed objects.
            int n = variableSizeList.size();
            parcel.writeInt(n);
            int i = 0;
            while (i < n) {
                // Each element is cast to Parcelable, so a non-Parcelable element throws
                // ClassCastException before anything is sent.
                NameResolver.writeTypedObject(parcel, (Parcelable)variableSizeList.get(i), 0);
                ++i;
            }
            binder.transact(4, parcel, reply, 0);
            reply.readException();
            // n now holds the reply, no longer the list size.
            n = reply.readInt();
            boolean result = false;
            if (n != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean updateVisuals(AidlInterface callback, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            // Code 13 sends only the callback and one bundle.
            binder.transact(13, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean warmup() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            // The only argument is a long, always 0 here.
            parcel.writeLong(0L);
            binder.transact(2, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean requestPostMessageChannel(AidlInterface callback, Uri uri) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            NameResolver.writeTypedObject(parcel, uri, 0);
            // Code 7 sends the callback and uri with no bundle.
            binder.transact(7, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            boolean result = n != 0;
            return result;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final int postMessage(AidlInterface callback, String message, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            // The message string comes before the bundle, matching the order the service reads for
            // code 8.
            parcel.writeString(message);
            NameResolver.writeTypedObject(parcel, bundle, 0);
            binder.transact(8, parcel, reply, 0);
            reply.readException();
            int n = reply.readInt();
            // Unlike the other calls, the int reply is returned unchanged, not turned into a
            // boolean.
            return n;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}

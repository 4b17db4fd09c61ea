/*
 * Runnable that sends a Bundle over a bound service stub, using transaction code 2 in mode 0 and 3
 * in any other mode. Each run reads the binder from stubHolder.serviceBinder, returns quietly when
 * no service is attached, and swallows RemoteException so a failed call does not propagate.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class BundleWriteTask implements Runnable {
    public final int mode;
    public final StubHolder stubHolder;
    public final Bundle bundle;

    public BundleWriteTask(StubHolder stubHolder, Bundle bundle, int mode) {
        this.mode = mode;
        this.stubHolder = stubHolder;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0: {
                    ServiceBinder serviceBinder = this.stubHolder.serviceBinder;
                    if (serviceBinder == null) {
                        // throw null raises a NullPointerException when the holder has no
                        // serviceBinder.
                        throw null;
                    }
                    BinderInterface binderInterface = (BinderInterface) serviceBinder.service;
                    if (binderInterface != null) {
                        zza binderStub = (BinderStub) binderInterface;
                        Parcel parcel = binderStub.v();
                        int marker = zzc.a;
                        // The int 1 goes into the parcel from v() ahead of the bundle's contents,
                        // and R then sends that parcel with code 2.
                        parcel.writeInt(1);
                        this.bundle.writeToParcel(parcel, 0);
                        binderStub.R(parcel, 2);
                        return;
                    }
                    return;
                }
                // Same steps as mode 0; only the transaction code passed to R differs.
                default: {
                    ServiceBinder serviceBinder = this.stubHolder.serviceBinder;
                    if (serviceBinder == null) {
                        throw null;
                    }
                    BinderInterface binderInterface = (BinderInterface) serviceBinder.service;
                    if (binderInterface != null) {
                        zza binderStub = (BinderStub) binderInterface;
                        Parcel parcel = binderStub.v();
                        int marker = zzc.a;
                        parcel.writeInt(1);
                        this.bundle.writeToParcel(parcel, 0);
                        binderStub.R(parcel, 3);
                        return;
                    }
                    return;
                }
            }
        } catch (RemoteException unused) {
        }
    }
}

/*
 * A Parcelable that carries a name, a required url, an optional binder and an extras bundle across
 * a Parcel. writeToParcel and the Parcel constructor use one fixed order: name, url, a flag byte
 * with the binder when present, then the bundle. Any change to one side must be matched on the
 * other.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BinderRequest implements Parcelable {
    public static final Parcelable.Creator<BinderRequest> CREATOR = new ParcelCreatorFactory(19);

    public final String name;
    public final Bundle extras;
    public final IBinder binder;
    public final String url;

    public BinderRequest(String name, String url, IBinder binder) {
        this.name = name;
        // A null url fails right away with a NullPointerException that carries this message;
        // extras always start as Bundle.EMPTY here.
        this.url = Objects.requireNonNull(url, "url cannot be null");
        this.binder = binder;
        this.extras = Bundle.EMPTY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        IBinder iBinder = this.binder;
        // A flag byte marks whether a binder follows
        if (iBinder != null) {
            parcel.writeByte((byte) 1);
            parcel.writeStrongBinder(iBinder);
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeBundle(this.extras);
    }

    public BinderRequest(Parcel parcel) {
        String readString = parcel.readString();
        // Reading throws NullPointerException if the url was written as null; name may be null.
        this.name = readString;
        String readString2 = parcel.readString();
        Objects.requireNonNull(readString2);
        this.url = readString2;
        // Any nonzero flag means a binder follows.
        if (parcel.readByte() != 0) {
            this.binder = parcel.readStrongBinder();
        } else {
            this.binder = null;
        }
        Bundle readBundle = parcel.readBundle(BinderRequest.class.getClassLoader());
        // A missing bundle becomes Bundle.EMPTY, so extras is never null after reading.
        this.extras = readBundle == null ? Bundle.EMPTY : readBundle;
    }
}

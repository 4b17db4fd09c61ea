/*
 * Binder-facing holder of certificate bytes. Subclasses supply the bytes through getBytes, and the
 * constructor caches the content hash of the 25-byte array it receives. Equality against any zzx
 * compares that hash first and only then the unwrapped bytes.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzw;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends zzw {
    public final int hash;

    public CertificateData(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        Preconditions.b(bytes.length == 25);
        // Computed once from the constructor's array. hashCode, K and the first step of equals all
        // use this value, so they agree only while getBytes returns the same content.
        this.hash = Arrays.hashCode(bytes);
    }
    /**
     * ISO-8859-1 maps each char up to U+00FF to one byte. Every Java platform must support this
     * charset, so the catch path is not expected to run.
     */
    public static byte[] toLatin1Bytes(String value) {
        try {
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            MultiFunctionAdapter.throwAssertion(e);
            return null;
        }
    }
    public abstract byte[] getBytes();

    @Override
    public final IObjectWrapper B1() {
        return new ObjectWrapper<>(getBytes());
    }

    @Override
    public final int K() {
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof zzx)) {
            return false;
        }
        try {
            zzx otherCertificate = (zzx) other;
            // Cheap hash check before fetching and unwrapping the other side's bytes.
            if (otherCertificate.K() != hash) {
                return false;
            }
            IObjectWrapper wrappedCertificate = otherCertificate.B1();
            if (wrappedCertificate != null) {
                byte[] otherCertificateData = (byte[]) ObjectWrapper.U(wrappedCertificate);
                return Arrays.equals(getBytes(), otherCertificateData);
            } else {
                return false;
            }
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}

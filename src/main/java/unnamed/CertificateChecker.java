/*
 * Validates a server certificate chain for OkHttp through Android's X509TrustManagerExtensions and
 * returns the chain the platform verified for the hostname. Two instances are equal exactly when
 * they wrap the same trust manager object, and hashCode uses that object's identity to match.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificateChecker extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public CertificateChecker(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CertificateChecker && ((CertificateChecker) o).trustManager == trustManager;
    }

    @Override
    public final List clean(List list, String hostname) {
        try {
            // A null list or hostname throws NullPointerException here, which the outer catch
            // rethrows unchanged.
            list.getClass();
            hostname.getClass();
            X509Certificate[] certificates = (X509Certificate[]) list.toArray(new X509Certificate[0]);
            try {
                // Auth type is fixed to RSA; a rejected chain becomes SSLPeerUnverifiedException
                // with the original exception kept as cause.
                List<X509Certificate> trusted = extensions.checkServerTrusted(certificates, "RSA", hostname);
                trusted.getClass();
                return trusted;
            } catch (CertificateException e) {
                Throwable wrapped = new SSLPeerUnverifiedException(e.getMessage());
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    /**
     * Casting to the type variable lets a checked exception leave clean without a throws clause;
     * the cast is unchecked, so the original exception is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Finds the trusted root certificate for a given certificate by calling a reflected lookup method
 * on an X509TrustManager and unwrapping the TrustAnchor it returns. Instances compare, hash and
 * print by the trust manager and method pair.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.X509TrustManager;
import okhttp3.internal.tls.TrustRootIndex;

public final class CustomTrustRootIndex implements TrustRootIndex {

    public final X509TrustManager trustManager;
    public final Method findByIssuerMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerMethod) {
        this.trustManager = trustManager;
        this.findByIssuerMethod = findByIssuerMethod;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            // The method is called with the trust manager as receiver and the certificate as its
            // only argument; a result that is not a TrustAnchor fails with ClassCastException at
            // the cast below.
            Object returnValue = findByIssuerMethod.invoke(trustManager, x509Certificate);
            // A null result is not caught here, so it reaches the caller as NullPointerException.
            Objects.requireNonNull(returnValue);
            TrustAnchor trustAnchor = (TrustAnchor) returnValue;
            return trustAnchor.getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException invocationTargetException) {
            // An exception thrown inside the looked-up method counts as no matching root, so null
            // is returned.
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomTrustRootIndex)) {
            return false;
        }
        CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
        return trustManager.equals(customTrustRootIndex.trustManager)
                && findByIssuerMethod.equals(customTrustRootIndex.findByIssuerMethod);
    }

    public int hashCode() {
        // Gives trustManager's hash times 31 plus the method's hash, from the same two fields
        // equals compares.
        return (trustManager.hashCode() * 31) + findByIssuerMethod.hashCode();
    }

    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + trustManager
                + ", findByIssuerAndSignatureMethod=" + findByIssuerMethod + ")";
    }
}

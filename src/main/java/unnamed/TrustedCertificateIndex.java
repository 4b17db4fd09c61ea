/*
 * Index of trusted X.509 certificates, plugged into OkHttp through TrustRootIndex, that finds the
 * trusted certificate whose key signed a given certificate. The constructor groups the
 * certificates by subject name into ordered sets. findByIssuerAndSignature narrows the search by
 * the input's issuer name, then checks the signature against each candidate's public key. equals
 * and hashCode depend only on that grouping map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import okhttp3.internal.tls.TrustRootIndex;

public final class TrustedCertificateIndex implements TrustRootIndex {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the certificates with that subject, in
     * the order they were passed.
     */
    public final LinkedHashMap certificatesByPrincipal;
    
    public TrustedCertificateIndex(
        X509Certificate ... trustedCertificates
    ) {
        Map hashMap =
            new LinkedHashMap();
            
        int i = 0;
        int len =
            trustedCertificates.length;
            
        while (i < len) {
            final X509Certificate certificate =
                trustedCertificates[i];
                
            final X500Principal subject =
                certificate
                    .getSubjectX500Principal();
                    
            Set set = (Set) hashMap
                .get(subject);
                
            Set linkedHashSet =
                set;
                
            // The first certificate with a new subject creates its set, and later ones join it. An
            // equal certificate passed twice is kept once, because it goes into a set. With no
            // arguments the map stays empty, and every lookup returns null.
            if (set == null) {
                set =
                    new LinkedHashSet();
                hashMap
                    .put(subject, set);
                linkedHashSet =
                    set;
            }
            
            ((Collection) linkedHashSet)
                .add(certificate);
            ++i;
        }
        
        this.certificatesByPrincipal =
            (LinkedHashMap) hashMap;
    }
    
    @Override
    public final boolean equals(Object obj) {
        return obj == this ||
            obj instanceof TrustedCertificateIndex &&
                java.util.Objects
                    .equals(
                        ((TrustedCertificateIndex) obj)
                            .certificatesByPrincipal,
                        this
                            .certificatesByPrincipal
                    );
    }
    
    @Override
    public final X509Certificate findByIssuerAndSignature(
        X509Certificate certificate
    ) {
        final X500Principal issuerDn =
            certificate
                .getIssuerX500Principal();
                
        final Set set = (Set) this
            .certificatesByPrincipal
            .get(
                issuerDn
            );
        if (set == null) {
            return null;
        }
        // Candidates are tried in insertion order. verify throws when the candidate's key did not
        // produce the signature, so the first candidate that verifies is returned, and null means
        // none did.
        for (X509Certificate x509Certificate : (Collection<X509Certificate>) set) {
            try {
                certificate
                    .verify(
                        x509Certificate
                            .getPublicKey()
                    );
            } catch (Exception exception) {
                continue;
            }
            return x509Certificate;
        }
        
        return null;
    }
    
    @Override
    public final int hashCode() {
        return this.certificatesByPrincipal
            .hashCode();
    }
}

/*
 * Checks a signature against each candidate verifier that primitives.a returns for it, in order,
 * and stops as soon as one accepts. Each rejection is ignored; only when none accepts, or there
 * are no candidates, is an invalid-signature error raised.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfo;
import com.google.android.gms.internal.ads.zzhoh;

import java.security.GeneralSecurityException;

public final class SignatureVerifier implements zzhfo {
    public final zzhoh primitives;

    public SignatureVerifier(zzhoh primitives) {
        this.primitives = primitives;
    }

    @Override
    public final void d(byte[] signature, byte[] data) throws GeneralSecurityException {
        // The signature is valid as soon as one matching candidate accepts it
        for (VerifierEntry verifierEntry : (Iterable<VerifierEntry>) this.primitives.a(signature)) {
            try {
                verifierEntry.verifier.d(signature, data);
                return;
            } catch (GeneralSecurityException e) {
            }
        }
        ErrorHelper.raise("invalid signature");
    }
}

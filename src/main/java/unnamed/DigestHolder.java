// Stand-in for Glide internals (a pooled SHA-256 digest) that DispatchHolder case 27 names; nothing in the app creates that case.
package unnamed;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}

// Stand-in for Glide internals (the factory of a pooled object) that DispatchHolder case 27 names; nothing in the app creates that case.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PoolFactory {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }

    /** A holder of a fresh SHA-256 digest. */
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

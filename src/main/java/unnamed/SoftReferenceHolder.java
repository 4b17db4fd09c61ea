/*
 * Wraps one SoftReference in a volatile field, so a write from one thread becomes visible to reads
 * on others.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {
    public volatile SoftReference reference;
}

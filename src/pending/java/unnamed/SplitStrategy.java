/*
 * Strategy for iterating over a character sequence with the given splitter.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguz;

import java.util.Iterator;

public interface SplitStrategy {
   Iterator splitIterator(zzguz splitter, CharSequence sequence);
}

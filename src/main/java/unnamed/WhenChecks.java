// Stand-in for Kotlin runtime (NoWhenBranchMatchedException) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A when without a matching branch. */
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}

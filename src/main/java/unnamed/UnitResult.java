// Stand-in for Kotlin runtime (kotlin.Unit) internals that StorageConfigManager case visit* names; nothing in the app creates that case.
package unnamed;

import kotlin.Unit;

/** The visitor's result: Unit. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}

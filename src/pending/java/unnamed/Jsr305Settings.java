/*
 * Value that holds the global and migration report levels plus per-annotation levels. allIgnored
 * is precomputed for the case where both levels are IGNORE.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Jsr305Settings {
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevels;
    public final Lazy lazyLevels;
    public final boolean allIgnored;

    public Jsr305Settings(ReportLevel globalLevel, ReportLevel migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevels = CrashEventTypes.emptyMap;
        // Every instance takes the same map from CrashEventTypes.emptyMap, and lazyLevels is built
        // only on first access.
        this.lazyLevels = LazyKt.lazy(new ActionCallback2(27, this));
        ReportLevel ignore = ReportLevel.IGNORE;
        // For example, IGNORE with IGNORE gives true, while IGNORE with any other migration level
        // gives false.
        this.allIgnored = globalLevel == ignore && migrationLevel == ignore;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Jsr305Settings)) {
                return false;
            }
            Jsr305Settings jsr305Settings = (Jsr305Settings) o;
            // lazyLevels and allIgnored are left out of the comparison; allIgnored follows from
            // the two levels compared here.
            if (globalLevel != jsr305Settings.globalLevel || migrationLevel != jsr305Settings.migrationLevel || !userDefinedLevels.equals(
                    jsr305Settings.userDefinedLevels)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = globalLevel.hashCode() * 31;
        ReportLevel migrationLevel = this.migrationLevel;
        // migrationLevel may be null, in which case it counts as 0. The result is (global*31 +
        // migration)*31 + userDefinedLevels.
        return userDefinedLevels.hashCode() + ((hash + (migrationLevel == null ? 0 : migrationLevel.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + globalLevel + ", migrationLevel=" + migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + userDefinedLevels + ")";
    }
}

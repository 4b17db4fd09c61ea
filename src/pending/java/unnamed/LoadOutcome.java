/*
 * Holds a load result as a flag and an optional cause. Two shared causeless instances, one per
 * flag value, are built once at class initialization unless TargetObject.generateCauses is set.
 */
package unnamed;

public final class LoadOutcome {

    // Shared instances without a cause; left null when causes are generated
    public static LoadOutcome causelessFlagged;
    public static LoadOutcome causeless;
    public final boolean flag;
    public final Throwable cause;

    static {
        // The static block reads generateCauses only once, when the class initializes, so changing
        // it later neither creates nor clears the shared instances.
        if (TargetObject.generateCauses) {
            causelessFlagged = null;
            causeless = null;
        } else {
            causelessFlagged = new LoadOutcome(null, true);
            causeless = new LoadOutcome(null, false);
        }
    }

    public LoadOutcome(Throwable th, boolean z) {
        this.flag = z;
        this.cause = th;
    }
}

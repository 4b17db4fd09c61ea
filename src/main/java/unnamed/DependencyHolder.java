/*
 * Holds a mode fixed at construction and twelve public AppConfigProvider slots that callers assign
 * directly. release() only checks, with Objects.requireNonNull, that the six loader slots are set,
 * and throws NullPointerException at the first null one. It clears nothing and never reads the
 * slots first through sixth.
 */
package unnamed;

import java.util.Objects;

public final class DependencyHolder {

    /**
     * Only release() reads this, and every value, 0 or any other, leads to the same six checks.
     */
    public final int mode;

    public AppConfigProvider primaryLoader;
    public AppConfigProvider secondaryLoader;
    public AppConfigProvider thirdLoader;
    public AppConfigProvider fourthLoader;
    public AppConfigProvider fifthLoader;
    public AppConfigProvider sixthLoader;
    // The six cache slots ResourceCaches fills (its method and field caches).
    public AppConfigProvider first;
    public AppConfigProvider second;
    public AppConfigProvider third;
    public AppConfigProvider fourth;
    public AppConfigProvider fifth;
    public AppConfigProvider sixth;

    public DependencyHolder(int mode) {
        this.mode = mode;
    }

    public final void release() {
        switch (mode) {
            case 0:
                // The checks run in declaration order, so the exception always comes from the
                // first unset loader.
                Objects.requireNonNull(this.primaryLoader);
                Objects.requireNonNull(this.secondaryLoader);
                Objects.requireNonNull(this.thirdLoader);
                Objects.requireNonNull(this.fourthLoader);
                Objects.requireNonNull(this.fifthLoader);
                Objects.requireNonNull(this.sixthLoader);
                break;
            default:
                Objects.requireNonNull(this.primaryLoader);
                Objects.requireNonNull(this.secondaryLoader);
                Objects.requireNonNull(this.thirdLoader);
                Objects.requireNonNull(this.fourthLoader);
                Objects.requireNonNull(this.fifthLoader);
                Objects.requireNonNull(this.sixthLoader);
                break;
        }
    }
}

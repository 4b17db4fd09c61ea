/*
 * Holds which of a tattoo's three control buttons show, compared by value.
 */
package unnamed;

/** Which control buttons of a tattoo are shown: delete, rotate-scale and flip. */
public final class ControlBtnVisible {
    public final boolean delete;
    public final boolean rotate;
    public final boolean flip;

    public ControlBtnVisible(boolean delete, boolean rotate, boolean flip) {
        this.delete = delete;
        this.rotate = rotate;
        this.flip = flip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or another type is never equal.
        if (!(obj instanceof ControlBtnVisible)) {
            return false;
        }
        ControlBtnVisible other = (ControlBtnVisible) obj;
        return delete == other.delete && rotate == other.rotate && flip == other.flip;
    }

    @Override
    public int hashCode() {
        // Folds the three flags as 1 or 0 in base 31, so equal objects hash alike; for example,
        // delete only gives (1*31+0)*31+0 = 961.
        return ((delete ? 1 : 0) * 31 + (rotate ? 1 : 0)) * 31 + (flip ? 1 : 0);
    }
}

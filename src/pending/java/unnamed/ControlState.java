package unnamed;

/**
 * One handle of the selected item in the touch controllers (center, top, right, bottom and the
 * four corners): the area it answers to (none until the controller places it), whether it is
 * pressed (selected) or in use (active), and whether it may be used at all.
 */
public final class ControlState {
    public Shape region = RectShape.EMPTY;
    public boolean selected;
    public boolean active;
    public boolean enabled = true;

    /** Usable when enabled and placed somewhere (an empty area is never hit). */
    public boolean isEnabled() {
        return this.enabled && this.region != RectShape.EMPTY;
    }

    /** Back to unplaced and not pressed. */
    public void reset() {
        this.region = RectShape.EMPTY;
        this.selected = false;
        this.active = false;
    }
}

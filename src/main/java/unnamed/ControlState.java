package unnamed;

/**
 * One handle of the selected item in the touch controllers (center, top, right, bottom and the
 * four corners): the area it answers to (none until the controller places it), whether it is
 * pressed (selected) or in use (active, from HandleState), and whether it may be used at all. It is
 * a HandleState, so the collage controller's hit tests on area work on it too.
 */
public final class ControlState extends HandleState {
    public Shape region = RectShape.EMPTY;
    public boolean selected;

    /** Usable when enabled and placed somewhere (an empty area is never hit). */
    @Override
    public boolean isEnabled() {
        return this.enabled && this.region != RectShape.EMPTY;
    }

    /** Back to unplaced and not pressed. */
    public void reset() {
        this.region = RectShape.EMPTY;
        this.area.setEmpty();
        this.selected = false;
        this.active = false;
    }
}

package unnamed;

/**
 * The HSL panel as its presenter sees it.
 */
public interface HslAdjustView extends ViewRef {
    void refreshResetState();
}

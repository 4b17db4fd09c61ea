package unnamed;

/**
 * Action types recorded in an edit history (the "pip" history's mirror and flip entries).
 */
public final class EditActions {
    public static final int FLIP_HORIZONTAL = 29;
    public static final int FLIP_VERTICAL = 30;

    private EditActions() {
    }
}

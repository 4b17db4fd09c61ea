package unnamed;

/**
 * A click action of a CommonDialogBuilder view (see CommonDialogBuilder.clickListeners). It
 * returns true when the dialog should close after the action.
 */
public interface ActionCallback3 {
    boolean onAction();
}

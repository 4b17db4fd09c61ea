package unnamed;

/**
 * Dialog view action that does nothing but close the dialog.
 */
public final class DismissClickListener implements ActionCallback3 {

    @Override
    public final boolean onAction() {
        return true;
    }
}

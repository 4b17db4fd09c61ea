package unnamed;

/**
 * A dialog shown for an owner screen that marks while one of its dialogs is up; DismissListener
 * kind 0 clears the mark when the dialog goes (read from DismissListener; nothing else names it).
 */
public final class DialogWrapper {
    public final Owner owner;

    public DialogWrapper(Owner owner) {
        this.owner = owner;
    }

    /** The screen that shows the dialog: whether one of its dialogs is showing. */
    public static class Owner {
        public boolean dialogShowing;
    }
}

package unnamed;

/**
 * A posted step on a fragment. Kind 8 (ImageRemovePresenter.finishRemove/discardChanges, posted
 * on the remove panel's root once a removal ends): hides the remove mask overlay, with the fade
 * when the flag is set.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public FragmentTask(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((RemoveFragment) target).hideMask(flag);
        }
    }
}

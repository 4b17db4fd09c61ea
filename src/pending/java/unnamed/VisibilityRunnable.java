/*
 * Runnable that calls the visibility listener of the holder's owner, cast to VisibilityPanel, to
 * signal shown or hidden.
 */
package unnamed;

public final class VisibilityRunnable implements Runnable {
    public final ResourceManager holder;
    public final int action;

    public VisibilityRunnable(ResourceManager holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Action 0 calls onVisible; any other value calls onHidden.
        switch (action) {
            case 0:
                {
                    ((VisibilityPanel) holder.owner).visibilityListener.onVisible();
                    break;
                }
            default:
                {
                    ((VisibilityPanel) holder.owner).visibilityListener.onHidden();
                    break;
                }
        }
    }
}

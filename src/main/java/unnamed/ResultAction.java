package unnamed;

import io.reactivex.functions.Action;

/**
 * The end of ResourceManager's picked-file import: the manager lets go of the subscription it
 * keeps in secondary.
 */
public final class ResultAction implements Action {
    public final ResourceManager manager;

    public ResultAction(ResourceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.secondary = null;
    }
}

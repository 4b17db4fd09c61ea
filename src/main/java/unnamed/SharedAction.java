package unnamed;

import io.reactivex.functions.Consumer;

/** Error end of a background load (kind 22: the carton list): logged, the screen stays as it is. */
public final class SharedAction implements Consumer<Throwable> {
    public final int kind;

    public SharedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.error(error, "CartonPresenter");
    }
}

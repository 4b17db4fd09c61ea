package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Builds the Observable of a sample run (Enhance kind 1): the source is the task that copies the
 * bundled result of a sample image.
 */
public class ObservableCreator {
    public final int kind;
    public final ObservableOnSubscribe source;

    public ObservableCreator(int kind, ObservableOnSubscribe source) {
        this.kind = kind;
        this.source = source;
    }

    public Observable build() {
        return Observable.create(this.source);
    }
}

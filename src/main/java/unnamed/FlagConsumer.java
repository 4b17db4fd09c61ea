/*
 * Rx consumer that, for every emitted Boolean, whatever its value, opens the owner's main activity
 * for the stored index with true.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class FlagConsumer implements Consumer {

    public final int index;
    public final ImageBaseEditActivity owner;

    public FlagConsumer(ImageBaseEditActivity activity, int index) {
        this.owner = activity;
        this.index = index;
    }

    @Override
    public final void accept(Object o) {
        Boolean bool = (Boolean) o;
        this.owner.openMainActivity(index, true);
    }
}

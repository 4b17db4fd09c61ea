// Stand-in for library internals that ConstantProvider's no-argument constructor names; nothing in the app creates that kind.
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A main-looper callback for the given owner; kind tells which owner it serves. It handles no
 * message itself, so the handler's own dispatch goes on.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}

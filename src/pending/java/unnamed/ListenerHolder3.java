/*
 * Pairs a listener with its Handler and a mutable active flag, which starts false until set.
 */
package unnamed;

import android.os.Handler;

public final class ListenerHolder3 {

    public final Handler handler;
    public boolean active;
    public final AdListenerBase listener;

    public ListenerHolder3(AdListenerBase adListenerBase, Handler handler) {
        this.handler = handler;
        this.listener = adListenerBase;
    }
}

// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Re-reads the network type on each connectivity change (DispatchRunnable5 kind 5). */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ConnectivityReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DispatchRunnable5(5, this, context).run();
    }
}

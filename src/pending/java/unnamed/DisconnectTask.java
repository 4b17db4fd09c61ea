/*
 * When run, calls e on the owner connection's b member, passing a message that starts with b's
 * class name and says it is disconnecting after sign-out.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabk;

public final class DisconnectTask implements Runnable {
    public final DisconnectOwner owner;

    public DisconnectTask(DisconnectOwner disconnectOwner) {
        this.owner = disconnectOwner;
    }

    @Override
    public final void run() {
        zabk connection = this.owner.connection;
        String name = connection.b.getClass().getName();
        connection.b.e(name.concat(" disconnecting because it was signed out."));
    }
}

/*
 * Supplies TLS socket adapters: create returns a new PlatformTlsAdapter for every SSLSocket,
 * whichever socket it is given.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterFactory implements SocketAdapterProvider {
    @Override
    public final TlsSocketAdapter create(SSLSocket socket) {
        return new PlatformTlsAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean enabled = PlatformTlsAdapter.supported;
        return false;
    }
}

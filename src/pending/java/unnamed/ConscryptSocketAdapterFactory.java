/*
 * Factory that supplies Conscrypt TLS adapters for Conscrypt sockets.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final TlsSocketAdapter create(SSLSocket sslSocket) {
        // The socket is ignored and a new adapter is returned on each call.
        return new ConscryptTlsAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Matches only when the Conscrypt adapter is supported and the socket is a Conscrypt
        // socket.
        return ConscryptTlsAdapter.supported && Conscrypt.isConscrypt(sslSocket);
    }
}

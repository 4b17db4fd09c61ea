/*
 * Immutable record of one connection path: target Address, Proxy and socket address. equals and
 * hashCode cover all three fields, and toString describes the host, its port and where it
 * resolved.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Route) {
            Route other = (Route) object;
            // The constructor null-checks only socketAddress, so address and proxy are compared as
            // if non-null.
            if (other.address.equals(this.address) && other.proxy.equals(this.proxy) && ObjectsUtil.equal(other.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * (31 * (527 + this.address.hashCode()) + this.proxy.hashCode()) + this.socketAddress.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String host = this.address.url.host;
        InetAddress inetAddress = this.socketAddress.getAddress();
        String hostAddress;
        String resolved;
        // resolved stays null when the socket address carries no InetAddress, that is, when it was
        // never resolved.
        if (inetAddress != null && (hostAddress = inetAddress.getHostAddress()) != null) {
            resolved = AddressUtils.canonicalize(hostAddress);
        } else {
            resolved = null;
        }
        // Hosts that contain a colon are IPv6 literals and are bracketed.
        if (StringTrimmer.containsChar(host, ':')) {
            ArrayHelper.appendParts(stringBuilder, "[", host, "]");
        } else {
            stringBuilder.append(host);
        }
        if (this.address.url.port != this.socketAddress.getPort() || host.equals(resolved)) {
            stringBuilder.append(":");
            stringBuilder.append(this.address.url.port);
        }
        if (!host.equals(resolved)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                stringBuilder.append(" at ");
            } else {
                stringBuilder.append(" via proxy ");
            }
            if (resolved == null) {
                stringBuilder.append("<unresolved>");
            } else if (StringTrimmer.containsChar(resolved, ':')) {
                ArrayHelper.appendParts(stringBuilder, "[", resolved, "]");
            } else {
                stringBuilder.append(resolved);
            }
            stringBuilder.append(":");
            stringBuilder.append(this.socketAddress.getPort());
        }
        return stringBuilder.toString();
    }

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (inetSocketAddress != null) {
            this.address = address;
            this.proxy = proxy;
            this.socketAddress = inetSocketAddress;
            return;
        }
        throw new NullPointerException();
    }
}

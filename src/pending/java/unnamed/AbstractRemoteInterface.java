/*
 * Base for remote interfaces; passes null to RemoteBase and fixes flags at zero.
 */
package unnamed;

public abstract class AbstractRemoteInterface
extends RemoteBase
implements RemoteInterface {
    public static final int flags;

    static {
        flags = 0;
    }

    protected AbstractRemoteInterface() {
        super(null);
    }

}

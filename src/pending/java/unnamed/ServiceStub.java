package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteService {
    /**
     * Transaction code base, fixed at zero for this stub.
     */
    public static final int TRANSACTION_BASE = 0;
}

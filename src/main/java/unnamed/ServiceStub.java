/*
 * Abstract base combining Binder and IInterface for binder service stubs, with a zero transaction
 * constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements IInterface {
    public static final int TRANSACTION_BASE = 0;
}

package unnamed;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder base class that also serves as its own IInterface.
 */
public abstract class BinderStub extends Binder implements BinderServiceInterface, IInterface
{
    /**
     * Compile-time constant, so callers get the value 0 inlined into their own code.
     */
    public static final int VERSION = 0;
}

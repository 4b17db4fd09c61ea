/*
 * Runs one of two follow-ups, chosen by kind, which each constructor fixes. Kind 0 passes a
 * ConnectionResult to the source's connecting handler. Kind 1 reads a zak result and, depending on
 * checks on its ConnectionResults, does one of three things: passes one of them to the listener's
 * l, calls k and then h, or stores an IAccountAccessor and two further zay values on the listener
 * before calling h.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.signin.internal.zak;

public final class ConnectingTask extends ApiExecutionTask {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ConnectingTask(FailureReporter client, zaba baseImpl, ConnectionResult result) {
        super(baseImpl);
        this.kind = 0;
        this.payload = result;
        this.source = client;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
        	case 0:
                ((FailureReporter)this.source).connecting.l(((ConnectionResult) this.payload));
        		return;
        }
        // Only kind 1 gets here; its payload is the listener and its source is the zak result.
        zaar listenerImpl = (zaar) this.payload;
        zak result = (zak) this.source;
        if (!listenerImpl.n(0)) {
            return;
        }
        ConnectionResult connectionResult3 = result.b;
        if (!connectionResult3.T()) {
            if ((!listenerImpl.l || connectionResult3.S()) == true) {
                listenerImpl.l(connectionResult3);
                return;
            }
            listenerImpl.k();
            listenerImpl.h();
            return;
        }
        zay zayVar = result.c;
        Preconditions.h(zayVar);
        ConnectionResult connectionResult4 = zayVar.c;
        if (!connectionResult4.T()) {
            String valueOf = String.valueOf(connectionResult4);
            // The exception is never thrown; it only attaches a stack trace to the wtf log entry.
            Exception obj = new Exception();
            Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), obj);
            listenerImpl.l(connectionResult4);
            return;
        }
        listenerImpl.n = true;
        IBinder iBinder = zayVar.b;
        IAccountAccessor accountAccessor;
        if (iBinder == null) {
            accountAccessor = null;
        } else {
            // In the same process the binder returns the local object directly. Across processes
            // it returns null or another type, so the binder is wrapped in a zzt proxy under the
            // same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof IAccountAccessor) {
                accountAccessor = (IAccountAccessor) queryLocalInterface;
            } else {
                accountAccessor = new zzt(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }
        }
        Preconditions.h(accountAccessor);
        listenerImpl.o = accountAccessor;
        listenerImpl.p = zayVar.d;
        listenerImpl.q = zayVar.e;
        listenerImpl.h();
    }

    /**
     * this$0 is not stored; listenerImplRef becomes the payload and resultHandlingCallImpl becomes
     * the source that execute reads.
     */
    public ConnectingTask(SignInCallback this$0, zaar listenerImpl, zaar listenerImplRef, zak resultHandlingCallImpl) {
        super(listenerImpl);
        this.kind = 1;
        this.payload = listenerImplRef;
        this.source = resultHandlingCallImpl;
    }
}

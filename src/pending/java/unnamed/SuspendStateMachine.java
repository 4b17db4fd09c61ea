/*
 * Continuation object that carries a long, a sink, a string and a label word for a suspended call
 * on the owner. invokeSuspend stores the resumed result, sets the top bit of labelBits and passes
 * this same object back to the owner's static e.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class SuspendStateMachine extends InterceptedContinuation {
    public long savedLong;
    public Object result;
    public FlowSink savedSink;
    public String savedString;
    public int labelBits;
    public final zzgdh owner;

    public SuspendStateMachine(zzgdh owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return zzgdh.e(this.owner, null, this);
    }
}

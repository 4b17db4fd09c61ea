/*
 * Saved frame of a suspended loading routine. On resume it stores the result, sets the label's
 * sign bit and re-enters the owner's j method with this same frame.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class LoadContinuation extends InterceptedContinuation {
    public Object result;
    public FlowSink savedState;
    public long savedLong;
    public int label;
    public final zzgdh owner;

    public LoadContinuation(zzgdh zzgdh, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = zzgdh;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return zzgdh.j(this.owner, this);
    }
}

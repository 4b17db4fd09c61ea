/*
 * Async step whose argument type depends on `mode`. Mode 0 takes a Boolean: true delegates to
 * `owner.b(0)`, while false calls `owner.d.b(1003)` and returns a future built by `zzhcy.a` from
 * `RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID`. Mode 1 takes a `zzggr` and branches on its `M()` value.
 * Value 2 calls the owner's client `a` with two values, value 3 calls `b` with three, and anything
 * else goes to `throwIllegalState("Unreachable")`.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggr;
import com.google.android.gms.internal.ads.zzgnz;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureStep implements zzhcg {
    public final int mode;
    public final com.google.android.gms.internal.ads.y owner;

    public FutureStep(com.google.android.gms.internal.ads.y owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture b(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.android.gms.internal.ads.y target = this.owner;
                if (((Boolean) obj).booleanValue()) {
                    return target.b(0);
                }
                target.d.b(1003);
                return zzhcy.a(ProgramUpdateResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
            default:
                zzggr data = (zzggr) obj;
                zzgnz client = this.owner.c;
                if (data.M() == 2) {
                    return client.a(data.F(), data.G().a());
                }
                if (data.M() == 3) {
                    return client.b(data.F(), data.H().a(), data.G().a());
                }
                MultiFunctionAdapter.throwIllegalState("Unreachable");
                return null;
        }
    }
}

package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;

/**
 * A second suspend lambda class serving unrelated coroutine bodies; `kind` selects the body.
 * kind 5: awaits the deferred it holds (ExpandUpscaleCoroutine waits on it under a timeout).
 * kind 14: RewardAdsHelper's load job: it waits while the rewarded ad loads, then shows what the
 * manager holds (without an ad, showRewardedAd tells the listener the show failed).
 */
public final class SuspendTaskRunner2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // How long RewardAdsHelper's load job waits for the rewarded ad before it shows.
    public static final long REWARD_LOAD_WAIT_MS = 10000L;

    public final Object target;
    public final int kind;
    public int label;

    public SuspendTaskRunner2(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendTaskRunner2(target, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTaskRunner2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 5: {
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object value = ((Deferred) target).await(this);
                    return value;
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            case 14: {
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    if (DelayKt.delay(REWARD_LOAD_WAIT_MS, this) == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                RewardAdsHelper helper = (RewardAdsHelper) target;
                helper.helper.showRewardedAd(helper.activity);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

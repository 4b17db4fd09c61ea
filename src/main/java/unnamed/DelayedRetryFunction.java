/*
 * Turns each Boolean it receives into a Single that emits the same value after a delay on the io
 * scheduler. The delay grows with strictnessRatio and has random jitter added. A
 * CreateOrQueryErrorConsumer built from source and debugName is attached, so any error on that
 * delayed Single reaches it before continuing downstream.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.Objects;

public final class DelayedRetryFunction implements Function {
    public final CloudAiTaskOperator source;
    public final float strictnessRatio;
    public final Random random;
    public final String debugName;

    public DelayedRetryFunction(CloudAiTaskOperator source, float strictnessRatio, Random random, String debugName) {
        this.source = source;
        this.strictnessRatio = strictnessRatio;
        this.random = random;
        this.debugName = debugName;
    }

    @Override
    public final Object apply(Object throwable) {
        Boolean value = (Boolean) throwable;
        // Delay in milliseconds: 0.67 of the ratio in seconds plus up to 500 ms of random jitter
        long delayMillis = (long) (this.strictnessRatio * 0.67F * 1000.0F + this.random.nextInt(501));
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Single delayed = Single.just(value).delay(delayMillis, TimeUnit.MILLISECONDS, scheduler);
        CreateOrQueryErrorConsumer errorConsumer = new CreateOrQueryErrorConsumer(source, this.debugName, 1);
        return delayed.doOnError(errorConsumer);
    }
}

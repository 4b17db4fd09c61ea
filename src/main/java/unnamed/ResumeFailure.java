package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CompletedExceptionally;

public final class ResumeFailure extends CompletedExceptionally {
    // Updates the resumed flag atomically; the field is looked up by name.
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeFailure.class, "_resumed$volatile");
    /**
     * Keep this exact name: the updater above finds the field by name when the class loads.
     */
    private volatile int _resumed$volatile;

    public ResumeFailure(Throwable th, boolean z) {
        super(th, z);
    }
}

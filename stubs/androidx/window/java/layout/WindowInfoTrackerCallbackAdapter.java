// Stand-in for androidx.window:window-java (WindowInfoTrackerCallbackAdapter; window-java is not served,
// androidx.window:window 1.0.0 is): the callback face of a WindowInfoTracker for Java callers. Each
// consumer gets the tracker's window layout infos on its executor until it is removed.
package androidx.window.java.layout;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class WindowInfoTrackerCallbackAdapter {

    private final WindowInfoTracker tracker;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Consumer<?>, Job> consumerToJobMap = new LinkedHashMap<>();

    public WindowInfoTrackerCallbackAdapter(WindowInfoTracker tracker) {
        this.tracker = tracker;
    }

    public void addWindowLayoutInfoListener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
        Flow<WindowLayoutInfo> flow = tracker.windowLayoutInfo(activity);
        lock.lock();
        try {
            if (consumerToJobMap.get(consumer) == null) {
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor));
                FlowCollector<WindowLayoutInfo> collector = (value, continuation) -> {
                    consumer.accept(value);
                    return Unit.INSTANCE;
                };
                Function2<CoroutineScope, Continuation<? super Unit>, Object> block =
                        (s, continuation) -> flow.collect(collector, continuation);
                consumerToJobMap.put(consumer, BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
            }
        } finally {
            lock.unlock();
        }
    }

    public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
        lock.lock();
        try {
            Job job = consumerToJobMap.get(consumer);
            if (job != null) {
                job.cancel(null);
            }
            consumerToJobMap.remove(consumer);
        } finally {
            lock.unlock();
        }
    }
}

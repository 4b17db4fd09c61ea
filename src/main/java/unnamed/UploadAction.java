package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The job BaseActivity launches on the main thread once Firebase is up for the screen (kind 4: the
 * screen's start is recorded). Its original body is lost; it records the opened screen in the
 * app's log.
 */
public final class UploadAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;
    public final Activity activity;
    public final Object extra;

    public UploadAction(Activity activity, Object extra, int kind) {
        this.activity = activity;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Logger2.log(3, "UploadAction", "screen started: " + activity.getClass().getSimpleName());
        return Unit.INSTANCE;
    }
}

/*
 * Chooses what invoke() produces for the host activity by an index fixed at construction. Index 0
 * builds an ActivityViewModelFactory from the application, the activity and the intent extras,
 * which are null when there is no intent. 1 calls reportFullyDrawn and returns
 * UnitObject.instance, 2 wraps reportFullyDrawnExecutor and a new index-1 instance in a SyncGate,
 * and 3 returns a BackInvokeHolder. 4 and 7 return the default ViewModel factory, 5 and 8 the
 * ViewModelStore, and 6 or any other index the default creation extras.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyInitializer extends f64 implements CounterListener {
    public final int index;
    public final HostActivity activity;


    public ActivityLazyInitializer(HostActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        int i = this.index;
        HostActivity activity = this.activity;
        switch (i) {
            case 0:
                return new ActivityViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return UnitObject.instance;
            case 2:
                return new SyncGate(activity.reportFullyDrawnExecutor, new ActivityLazyInitializer(activity, 1));
            case 3:
                BackInvokeHolder holder = new BackInvokeHolder(new LifecycleRunnable(activity, 1));
                // Below API 33 the holder is returned unregistered; from 33 on it is registered
                // with the activity on the main thread, at once when already there, otherwise
                // posted through a main-looper Handler.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!ObjectsUtil.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new TaskRunner(20, activity, holder));
                    } else {
                        HostActivity._access$addObserverForBackInvoker(activity, holder);
                    }
                }
                return holder;
            case 4:
                return activity.getDefaultViewModelProviderFactory();
            case 5:
                return activity.getViewModelStore();
            case 6:
                return activity.getDefaultViewModelCreationExtras();
            case 7:
                return activity.getDefaultViewModelProviderFactory();
            case 8:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

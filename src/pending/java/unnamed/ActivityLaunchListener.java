package unnamed;

public final class ActivityLaunchListener implements LifecycleListener {

    public final BaseActivity activity;

    public ActivityLaunchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(o94 owner) {

    }

    @Override
    public void onStart(o94 owner) {
        // On every start the optional hook attaches first. The window is then set edge-to-edge,
        // and the state dispatch runs last.
        LifecycleState2 state = LifecycleState2.INSTANCE;
        ActivityHook hook = state.hook;
        BaseActivity activity = this.activity;
        if (hook != null) {
            hook.attach(activity);
        }
        WindowHelper.setDecorFitsSystemWindows(activity.getWindow(), false);
        state.dispatch(activity, activity, activity);
    }

    @Override
    public void onStop(o94 owner) {

    }
}

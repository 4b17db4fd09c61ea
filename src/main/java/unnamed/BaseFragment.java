package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.ApplyOrCancelEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * applyState is 0 until an apply (1) or cancel (2) event is recorded. A margin or padding base of
 * Integer.MIN_VALUE means it has not been captured yet.
 */
public abstract class BaseFragment<T extends HasRootView> extends AppFragment implements FragmentCallbacks, ResultListener2 {
    public final LifecycleState2 transitionRunner = LifecycleState2.INSTANCE;
    public int applyState = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ContextWrapper localeContext = LocaleHelper.wrapWithLocale(AppApplication.getAppContext(), AppUtils4.getAppLocale());
    public HostActivity2 host;
    public HasRootView binding;
    public NotchInfo windowInsets;
    public String tag;
    public int topMarginBase = Integer.MIN_VALUE;
    public int topPaddingBase = Integer.MIN_VALUE;

    /**
     * The runnable is always posted. It is only registered as a lifecycle observer when a registry
     * is available.
     */
    public final void postDelayedWithLifecycle(View view, long j, Runnable runnable) {
        LifecycleDelayedRunnable delayedRunnable = new LifecycleDelayedRunnable(runnable);
        LifecycleRegistry registry = getLifecycleRegistry();
        delayedRunnable.view = view;
        delayedRunnable.registry = registry;
        if (registry != null) {
            registry.addObserver(delayedRunnable);
        }
        view.postDelayed(delayedRunnable, j);
    }

    public final void postWithLifecycle(View view, Runnable runnable) {
        new LifecycleDelayedRunnable(runnable).post(view, getLifecycleRegistry());
    }

    public abstract HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public String getDebugName() {
        return getTag();
    }

    public abstract String getTag();

    public boolean isHostFragment() {
        return this instanceof HairStyleFragment;
    }

    /**
     * Copies the list so the caller's list is left unchanged. The first view posts a task that
     * carries the rest of the list. Only the last view posts the callback itself. An empty list
     * does nothing and never calls the callback.
     */
    public final void runInSequence(List list, Callback2 callback2) {
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList(list);
            View view = (View) arrayList.remove(0);
            Runnable runnableWrapLifecycle = callback2;
            if (!arrayList.isEmpty()) {
                runnableWrapLifecycle = new TaskDispatchRunnable(3, this, arrayList, callback2);
            }
            new LifecycleDelayedRunnable(runnableWrapLifecycle).post(view, getLifecycleRegistry());
        }
    }

    public final void runWhenResumed(Runnable runnable) {
        LifecycleRegistry lifecycleRegistry = getLifecycleRegistry();
        // At RESUMED or later, the runnable runs synchronously. Otherwise it waits for a resume
        // observer.
        if (lifecycleRegistry.getCurrentState().compareTo(LifecycleState.RESUMED) >= 0) {
            runnable.run();
        } else {
            lifecycleRegistry.addObserver(new ResumeObserver(runnable));
        }
    }

    public final boolean isRemoving() {
        // Removal is inherited through BaseFragment ancestors. The check stops at the first parent
        // that is not a BaseFragment.
        if (this.parent != null && (this.parent instanceof BaseFragment) && ((BaseFragment) this.parent).isRemoving()) {
            return true;
        }
        return this.removing;
    }

    public boolean inApplyTransition() {
        if (!isRemoving()) {
            // Once any apply or cancel event has been recorded, this stays false until applyState
            // is reset.
            if (this.applyState > 0) {
                return false;
            }
            if (isVisibleNow() && isAttached()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        this.called = true;
        HostActivity2 hostActivity = (HostActivity2) activity;
        this.host = hostActivity;
        this.localeContext = LocaleHelper.wrapWithLocale(hostActivity, AppUtils4.getAppLocale());
        Logger2.log(3, getTag(), "attach to activity");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Null check on the shared instance before registering.
        AppEventBus.getInstance().getClass();
        // Registration happens before the binding is created, so it stays in place even when
        // creation fails. onDestroy unregisters.
        AppEventBus.register(this);
        try {
            HasRootView createdBinding = createBinding(layoutInflater, viewGroup);
            this.binding = createdBinding;
            return createdBinding.getRoot();
        } catch (Exception e) {
            // A failed binding is reported and yields a null view instead of throwing.
            ErrorReporter.report(e, null, "");
            return null;
        }
    }

    @Override
    public void onDestroy() {
        this.called = true;
        Logger2.log(3, getTag(), "onDestroy");
        Handler handler = this.mainHandler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        AppEventBus.getInstance().getClass();
        AppEventBus.unregister(this);
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        this.called = true;
        Logger2.log(3, getTag(), "onDestroyView");
    }

    @Override
    public void onStart() {
        this.called = true;
    }

    @Override
    public void onPermissionsGranted(int i, ArrayList list) {
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        AudioUtils.bindAnnotatedMethods(i, strArr, iArr, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.transitionRunner.attach(this.host, this, getViewOwner());
        Logger2.log(3, getTag(), "onViewCreated: savedInstanceState=" + bundle);
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        this.windowInsets = notchInfo;
        applyInsets();
    }

    @Override
    public final void restoreState(SavedState savedState) {
        try {
            super.restoreState(savedState);
        } catch (Exception e) {
            Logger2.logError(getTag(), "setInitialSavedState");
            ErrorReporter.report(new IllegalStateException(getTag() + "setInitialSavedState", e), null, "");
        }
    }

    public final void applyInsets() {
        if (needsInsets()) {
            HasRootView hasRootView = this.binding;
            if (hasRootView != null) {
                View root = hasRootView.getRoot();
                // Root padding is replaced by the inset rather than added to it, so repeated calls
                // give the same result.
                int rootInset = InsetsHelper.topInset(this.localeContext, this.windowInsets, root);
                if (root.getPaddingTop() != rootInset) {
                    root.setPadding(root.getPaddingLeft(), rootInset, root.getPaddingRight(), root.getPaddingBottom());
                }
            }
        }
        View topView = getTopView();
        if (topView != null) {
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Remember the original margin once so insets are not added twice.
                if (this.topMarginBase == Integer.MIN_VALUE) {
                    this.topMarginBase = marginLayoutParams.topMargin;
                }
                // Example: a base margin of 8 with an inset of 24 gives 32. Calling again still
                // gives 32 because the base is kept.
                int topMargin = this.topMarginBase + InsetsHelper.topInset(this.localeContext, this.windowInsets, topView);
                if (marginLayoutParams.topMargin != topMargin) {
                    marginLayoutParams.topMargin = topMargin;
                    topView.setLayoutParams(marginLayoutParams);
                }
            }
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            // Remember the original padding once so insets are not added twice.
            if (this.topPaddingBase == Integer.MIN_VALUE) {
                this.topPaddingBase = bottomView.getPaddingTop();
            }
            int topPadding = this.topPaddingBase + InsetsHelper.topInset(this.localeContext, this.windowInsets, bottomView);
            if (bottomView.getPaddingTop() != topPadding) {
                bottomView.setPadding(bottomView.getPaddingLeft(), topPadding, bottomView.getPaddingRight(), bottomView.getPaddingBottom());
            }
        }
    }

    /**
     * Returns the topmost ancestor, or null when there is no parent. Never returns this.
     */
    public final AppFragment findRootFragment() {
        AppFragment current = this.parent;
        while (current != null) {
            AppFragment next = current.parent;
            if (next == null) {
                break;
            }
            current = next;
        }
        return current;
    }

    public final long getStableId() {
        String tag = this.tag;
        // A tag hash is widened to long. Equal tags give equal ids.
        return tag != null ? tag.hashCode() : hashCode();
    }

    public View getTopView() {
        return null;
    }

    public View getBottomView() {
        return null;
    }

    @EventSubscribe
    public void onApplyOrCancel(ApplyOrCancelEvent applyOrCancelEvent) {
        if (isAttached() && isVisibleNow()) {
            AppFragment rootFragment = findRootFragment();
            // Events are ignored while a root ancestor exists but is not visible.
            if (rootFragment != null && !rootFragment.isVisibleNow()) {
                return;
            }
            this.applyState = applyOrCancelEvent.isApply ? 1 : 2;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.called = true;
        applyInsets();
        View view = this.rootView;
        if (view != null) {
            view.post(new FragmentTask(10, this));
        }
    }

    @EventSubscribe
    public void onEvent(Object obj) {
    }

    @Override
    public void onPermissionsDenied(int i, ArrayList list) {
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        try {
            DataSourceProvider owner = getViewOwner();
            owner.ensureRegistry();
            return owner.registry;
        } catch (Exception e) {
            // Falls back to the fragment's own registry when the view owner cannot supply one.
            return lifecycleRegistry;
        }
    }

    public boolean needsInsets() {
        return this instanceof ViewBindingFragment;
    }

    public boolean onBackPressed() {
        // A host fragment always consumes back presses.
        if (isHostFragment()) {
            return true;
        }
        Logger2.log(3, "handleBackPress", "fragment=".concat(getClass().getName()));
        return BackPressHelper.handleBackPress(getChildManager());
    }
}

/*
 * Base class for the app's fragment pages. It builds a typed binding in onCreateView and keeps the
 * fragment registered on the app event bus from onCreateView until onDestroy. It moves the root,
 * top and bottom views down by the top window inset whenever notch info arrives or the
 * configuration changes. Runnables posted to views are wrapped in LifecycleDelayedRunnable and
 * tied to the view lifecycle registry, falling back to the fragment's own lifecycle when no view
 * exists. Apply or cancel events set applyState, which inApplyTransition reads, and onAttach must
 * run first so that host and the locale context refer to the activity.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.ApplyOrCancelEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends HasRootView> extends Fragment implements FragmentCallbacks, ResultListener2, BaseView {
    /**
     * One shared instance for all pages; onViewCreated hands it the host, this fragment and the
     * view lifecycle owner.
     */
    public final LifecycleState2 transitionRunner = LifecycleState2.INSTANCE;
    /**
     * 0 until an apply/cancel event is taken, then 1 for apply and 2 for cancel; any value above 0
     * makes inApplyTransition return false.
     */
    public int applyState = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts wrapped around the application context and is rewrapped around the activity in
     * onAttach; the inset lookups in applyInsets read it.
     */
    public ContextWrapper localeContext = LocaleHelper.wrapWithLocale(AppApplication.getAppContext(), AppUtils4.getAppLocale());
    public AppCompatActivity host;
    public T binding;
    public NotchInfo windowInsets;
    public String tag;
    /**
     * Integer.MIN_VALUE marks "original not captured yet", so the first applyInsets call records
     * the view's own margin or padding before adding any inset.
     */
    public int topMarginBase = Integer.MIN_VALUE;
    public int topPaddingBase = Integer.MIN_VALUE;

    /**
     * The wrapper is added as an observer of the lifecycle registry before it is posted, and only
     * when a registry was found; the view's own queue does the delaying.
     */
    public final void postDelayedWithLifecycle(View view, long j, Runnable runnable) {
        LifecycleDelayedRunnable delayedRunnable = new LifecycleDelayedRunnable(runnable);
        LifecycleRegistry registry = getLifecycleRegistry();
        delayedRunnable.targetView = view;
        delayedRunnable.lifecycle = registry;
        if (registry != null) {
            registry.addObserver(delayedRunnable);
        }
        view.postDelayed(delayedRunnable, j);
    }

    public final void postWithLifecycle(View view, Runnable runnable) {
        new LifecycleDelayedRunnable(runnable).start(view, getLifecycleRegistry());
    }

    public abstract HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public String getDebugName() {
        return getFragmentTag();
    }

    public abstract String getFragmentTag();

    /**
     * The UI-alive check of the fragments: added, not being removed, and with its view created.
     */
    public boolean isViewReady() {
        return isAdded() && !isRemoving() && getView() != null;
    }

    /** The same check under the name some presenters use (ImageCropPresenter2). */
    public boolean isAttached() {
        return isViewReady();
    }

    /**
     * Closes this page: the back stack is popped down to it, itself included.
     */
    public final void removeSelf() {
        AppUtils3.popBackStackToFragment(host, getClass());
    }

    public boolean isHostFragment() {
        return this instanceof HairStyleFragment;
    }

    /**
     * Views run one after another: for [a, b, c], a gets a TaskRunnable holding [b, c] and the
     * callback, while a single view runs the callback itself. The list is copied, so the caller's
     * list is not modified, and an empty list runs nothing, not even the callback.
     */
    public final void runInSequence(List list, Runnable callback2) {
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList(list);
            View view = (View) arrayList.remove(0);
            Runnable runnableWrapLifecycle = callback2;
            if (!arrayList.isEmpty()) {
                runnableWrapLifecycle = new TaskRunnable(3, this, arrayList, callback2);
            }
            new LifecycleDelayedRunnable(runnableWrapLifecycle).start(view, getLifecycleRegistry());
        }
    }

    /**
     * RESUMED is the highest lifecycle state, so compareTo >= 0 means already resumed and the task
     * runs at once; otherwise a ResumeObserver is left on the registry, which is the view
     * lifecycle when a view exists.
     */
    public final void runWhenResumed(Runnable runnable) {
        LifecycleRegistry lifecycleRegistry = getLifecycleRegistry();
        if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            runnable.run();
        } else {
            lifecycleRegistry.addObserver(new ResumeObserver(runnable));
        }
    }

    /**
     * Walks up through BaseFragment parents, so a child counts as removing while any BaseFragment
     * ancestor is; a parent of another Fragment type ends the walk.
     */
    public final boolean isRemovingWithParent() {
        if (getParentFragment() != null && (getParentFragment() instanceof BaseFragment) && ((BaseFragment) getParentFragment()).isRemovingWithParent()) {
            return true;
        }
        return isRemoving();
    }

    /**
     * True only when nothing up the parent chain is being removed, no apply/cancel event has been
     * recorded, and the fragment is added and visible.
     */
    public boolean inApplyTransition() {
        if (!isRemovingWithParent()) {
            if (this.applyState > 0) {
                return false;
            }
            if (isVisible() && isAdded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        AppCompatActivity hostActivity = (AppCompatActivity) activity;
        this.host = hostActivity;
        this.localeContext = LocaleHelper.wrapWithLocale(hostActivity, AppUtils4.getAppLocale());
        Logger2.log(3, getFragmentTag(), "attach to activity");
    }

    /**
     * Registration happens before the binding is built, so even when createBinding throws the
     * fragment stays registered until onDestroy unregisters it; in that case the error is reported
     * and no view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Null check on the shared instance before registering.
        AppEventBus.getInstance().getClass();
        AppEventBus.register(this);
        try {
            HasRootView createdBinding = createBinding(layoutInflater, viewGroup);
            this.binding = (T) createdBinding;
            return createdBinding.getRoot();
        } catch (Exception e) {
            Analytics.recordException(e, null, "");
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(3, getFragmentTag(), "onDestroy");
        Handler handler = this.mainHandler;
        if (handler != null) {
            // A null token removes every pending callback and message on mainHandler, not just
            // one.
            handler.removeCallbacksAndMessages(null);
        }
        AppEventBus.getInstance().getClass();
        AppEventBus.unregister(this);
        // Clearing the binding makes applyInsets skip the root padding after destruction.
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.log(3, getFragmentTag(), "onDestroyView");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPermissionsGranted(int i, ArrayList list) {
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Permission results go to AudioUtils.bindAnnotatedMethods with this fragment as the
        // target; the method is final, so pages cannot intercept them here.
        AudioUtils.bindAnnotatedMethods(i, strArr, iArr, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.transitionRunner.dispatch(this.host, this, getViewLifecycleOwner());
        Logger2.log(3, getFragmentTag(), "onViewCreated: savedInstanceState=" + bundle);
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        // The stored notch info feeds every later applyInsets call, including the one in
        // onConfigurationChanged.
        this.windowInsets = notchInfo;
        applyInsets();
    }

    @Override
    public final void setInitialSavedState(Fragment.SavedState savedState) {
        // A failure in the superclass is logged and reported instead of thrown, so the fragment
        // starts without the saved state rather than crashing.
        try {
            super.setInitialSavedState(savedState);
        } catch (Exception e) {
            Logger2.error(getFragmentTag(), "setInitialSavedState");
            Analytics.recordException(new IllegalStateException(getFragmentTag() + "setInitialSavedState", e), null, "");
        }
    }

    /**
     * The root padding is set to the inset itself, not added to its current padding. The top
     * view's margin and the bottom view's top padding are their captured originals plus the inset:
     * with a margin of 8 and an inset of 24 the margin becomes 32, and a repeat call computes 8 +
     * 24 again rather than 32 + 24.
     */
    public final void applyInsets() {
        if (needsInsets()) {
            HasRootView hasRootView = this.binding;
            if (hasRootView != null) {
                View root = hasRootView.getRoot();
                int rootInset = InsetsUtils.getTopInset(this.localeContext, this.windowInsets, root);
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
                int topMargin = this.topMarginBase + InsetsUtils.getTopInset(this.localeContext, this.windowInsets, topView);
                if (marginLayoutParams.topMargin != topMargin) {
                    marginLayoutParams.topMargin = topMargin;
                    // setLayoutParams is called only on a change, so an unchanged inset triggers
                    // no new layout request.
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
            int topPadding = this.topPaddingBase + InsetsUtils.getTopInset(this.localeContext, this.windowInsets, bottomView);
            if (bottomView.getPaddingTop() != topPadding) {
                bottomView.setPadding(bottomView.getPaddingLeft(), topPadding, bottomView.getPaddingRight(), bottomView.getPaddingBottom());
            }
        }
    }

    /**
     * Returns the outermost ancestor: for A holding B holding this, it returns A; with no parent
     * it returns null.
     */
    public final Fragment findRootFragment() {
        Fragment current = getParentFragment();
        while (current != null) {
            Fragment next = current.getParentFragment();
            if (next == null) {
                break;
            }
            current = next;
        }
        return current;
    }

    public final long getStableId() {
        String tag = this.tag;
        // The tag's hash is widened to long, so fragments with equal tags share an id; without a
        // tag the object's hash is used.
        return tag != null ? tag.hashCode() : hashCode();
    }

    /**
     * Null means no view gets a top margin adjustment; pages override this to pick one.
     */
    public View getTopView() {
        return null;
    }

    /**
     * Null means no view gets top padding; on the view returned here applyInsets pads the top
     * edge.
     */
    public View getBottomView() {
        return null;
    }

    @Subscribe
    public void onApplyOrCancel(ApplyOrCancelEvent applyOrCancelEvent) {
        // Events reaching a page that is not added and visible, or whose outermost ancestor is
        // hidden, leave applyState untouched.
        if (isAdded() && isVisible()) {
            Fragment rootFragment = findRootFragment();
            if (rootFragment != null && !rootFragment.isVisible()) {
                return;
            }
            this.applyState = applyOrCancelEvent.isApply ? 1 : 2;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyInsets();
        View view = getView();
        if (view != null) {
            // The inset update runs now; the TaskDispatchRunnable is queued on the view and runs
            // on a later pass of the main loop.
            view.post(new TaskDispatchRunnable(10, this));
        }
    }

    @Subscribe
    public void onEvent(Object obj) {
    }

    @Override
    public void onPermissionsDenied(int i, ArrayList list) {
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        try {
            // getViewLifecycleOwner throws when no view exists (before onCreateView or after
            // onDestroyView), so the catch falls back to the fragment's own lifecycle.
            return (LifecycleRegistry) getViewLifecycleOwner().getLifecycle();
        } catch (Exception e) {
            return (LifecycleRegistry) getLifecycle();
        }
    }

    /**
     * Only ViewBindingFragment subclasses get the root view padded by the inset.
     */
    public boolean needsInsets() {
        return this instanceof ViewBindingFragment;
    }

    public boolean onBackPressed() {
        // A HairStyleFragment reports back as handled without touching its children.
        if (isHostFragment()) {
            return true;
        }
        Logger2.log(3, "handleBackPress", "fragment=".concat(getClass().getName()));
        // Other pages pass the press to their child fragment manager and return its answer.
        return StringUtils.handleBackPress(getChildFragmentManager());
    }

    /** The page's name; pages that give their tag under this name override it. */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * Asks the editor's preview for a new frame. Only the edit panels draw one (BaseFragment2,
     * BaseEditFragment); other pages have nothing to draw.
     */
    public void requestRender() {
    }
}

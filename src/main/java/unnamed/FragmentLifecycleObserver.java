/*
 * Receives fragment lifecycle callbacks and branches on kind in each one. With kind 0 the target
 * is an ActivityTracker. Each callback then logs a line tagged with the tracker's fragment
 * description, and resume and pause add and remove that description in the shared
 * Analytics.resumedPages list. View destruction also checks for a view lifecycle that never left
 * INITIALIZED. With any other kind the target is an ImageEditActivity, and only view destruction
 * does work: it posts a follow-up task for PresenterView2 fragments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.bravonex.pridavio.FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import kotlin.ResultKt;

/**
 * Kind 0 logs fragment lifecycle events for an ActivityTracker and keeps
 * Analytics.resumedPages up to date. Other kinds act only when a view is destroyed.
 */
public final class FragmentLifecycleObserver extends FragmentLifecycleCallbacks {

    /**
     * Selects the branch each callback takes: 0 is the tracker branch, and every other value is
     * the editor branch.
     */
    public final int kind;
    /**
     * Cast per branch, to ActivityTracker when kind is 0 and to ImageEditActivity otherwise, so it
     * has to match kind.
     */
    public final Object target;

    public FragmentLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        switch (this.kind) {
            case 0:
                super.onFragmentResumed(fm, f);
                ActivityTracker activityTracker = (ActivityTracker) this.target;
                Logger2.log(4, "FragmentLifecycleCallbacks", ActivityTracker.describeFragment(activityTracker, f) + " onFragmentResumed " + f);
                String describeFragment = ActivityTracker.describeFragment(activityTracker, f);
                // The list is shared, so add and remove both lock on it; a fragment resumed twice
                // without a pause in between is listed twice.
                ArrayList arrayList = Analytics.resumedPages;
                synchronized (arrayList) {
                    arrayList.add(describeFragment);
                }
                return;
            default:
                super.onFragmentResumed(fm, f);
                return;
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        switch (this.kind) {
            case 0:
                super.onFragmentPaused(fm, f);
                ActivityTracker activityTracker = (ActivityTracker) this.target;
                Logger2.log(4, "FragmentLifecycleCallbacks", ActivityTracker.describeFragment(activityTracker, f) + " onFragmentPaused " + f);
                String describeFragment = ActivityTracker.describeFragment(activityTracker, f);
                ArrayList arrayList = Analytics.resumedPages;
                synchronized (arrayList) {
                    // ArrayList.remove(Object) drops only the first equal entry, so one pause
                    // undoes one resume; a description that is not in the list is ignored.
                    arrayList.remove(describeFragment);
                }
                return;
            default:
                super.onFragmentPaused(fm, f);
                return;
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        switch (this.kind) {
            case 0:
                // Only logs here; for other kinds this callback does nothing, and no branch calls
                // the superclass method.
                Logger2.log(4, "FragmentLifecycleCallbacks", ActivityTracker.describeFragment((ActivityTracker) this.target, f) + " onFragmentViewCreated " + f + " savedInstanceState==null is " + (savedInstanceState == null));
                break;
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        switch (this.kind) {
            case 0:
                super.onFragmentSaveInstanceState(fm, f, outState);
                Logger2.log(4, "FragmentLifecycleCallbacks", ActivityTracker.describeFragment((ActivityTracker) this.target, f) + " onFragmentSaveInstanceState " + f);
                return;
            default:
                super.onFragmentSaveInstanceState(fm, f, outState);
                return;
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Object obj;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                super.onFragmentViewDestroyed(fm, f);
                ActivityTracker activityTracker = (ActivityTracker) target;
                Logger2.log(4, "FragmentLifecycleCallbacks", ActivityTracker.describeFragment(activityTracker, f) + " onFragmentViewDestroyed " + f);
                try {
                    // Any throwable from getViewLifecycleOwner is caught and wrapped as a Result
                    // failure, which the next line turns into a null owner so the check below is
                    // skipped.
                    obj = f.getViewLifecycleOwner();
                } catch (Throwable e) {
                    obj = ResultKt.createFailure(e);
                }
                LifecycleOwner viewLifecycleOwner = (LifecycleOwner) (obj instanceof kotlin.Result.Failure ? null : obj);
                // Runs only when the owner exists and its lifecycle is still INITIALIZED while the
                // view is being destroyed. It logs and records the case, tries
                // patchLifecycleRegistry, then cancels the scope itself.
                if (viewLifecycleOwner != null && viewLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
                    FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException exception = new FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException("onDestroyView viewLifecycleOwner.lifecycle state is INITIALIZED in " + ActivityTracker.describeFragment(activityTracker, f) + " " + f + ", this causes lifecycleScope stop issue", null);
                    Logger2.error(exception, "requireViewLifecycleOwnerNotInitializedState");
                    Analytics.recordException(exception, null, "");
                    Object result;
                    try {
                        // A failure here is kept rather than thrown and recorded as a second
                        // exception carrying the cause; the scope is cancelled below in both
                        // cases.
                        ActivityTracker.patchLifecycleRegistry(activityTracker, viewLifecycleOwner);
                        result = UnitObject.instance;
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        Analytics.recordException(new FixLeakViewLifecycleScope$FixLeakViewLifecycleRecordedException("forceDispatchOnDestroyEvent failed", failure), null, "");
                    }
                    LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle());
                    // Cancels the view lifecycle's coroutine scope directly, with a named
                    // CancellationException, only while it is still active; an inactive scope is
                    // left as it is.
                    if (CoroutineScopeKt.isActive(lifecycleScope)) {
                        CoroutineScopeKt.cancel(lifecycleScope, new CancellationException("FixLeakViewLifecycleOwnerScope"));
                        return;
                    }
                    return;
                }
                return;
            default:
                ImageEditActivity imageEditActivity = (ImageEditActivity) target;
                // Only PresenterView2 fragments of an activity that is not finishing trigger work.
                // DispatchRunnable(18, this) is posted to the binding's root view, so it runs
                // later from that view's message queue rather than inside this callback.
                if ((f instanceof PresenterView2) && !imageEditActivity.isFinishing()) {
                    ((ActivityEditBinding) imageEditActivity.binding).getRoot().post(new DispatchRunnable(18, this));
                    return;
                }
                return;
        }
    }
}

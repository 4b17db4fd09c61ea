/*
 * Runs one of many small deferred actions chosen by taskType. Each branch casts target to the type
 * it needs, so a wrong pairing fails with ClassCastException only when run. Case 10 posts itself
 * again after 2600 ms, and case 16 posts itself again after 1000 ms while a shake handler exists.
 * Cases 2 and 1 chain: 2 cancels pending thumbnail loads and submits a kind-1 task wrapping
 * itself, whose target.target leads back to the adapter. Case 5 reads invalidated table ids
 * through getInvalidatedTableIds and passes them to observers, and case 22 drains a TaskRunner
 * through runWorker.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.DialogCaronProgressBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFilterAdapter;
import com.bravonex.pridavio.widget.normal.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own case, and any other value falls to
     * the default, which treats target as a VirtualLayoutManager.
     */
    public final int taskType;
    /**
     * The object each branch acts on; its real type depends on taskType and is checked only by the
     * casts in run.
     */
    public final Object target;

    public RunnableTask(int type, Object context) {
        taskType = type;
        target = context;
    }

    /**
     * Collects the int in column 0 of every log row with invalidated = 1 and runs the tracker's
     * cleanupStatement only if at least one id was found. Case 5 calls this while holding the read
     * lock, inside a transaction when database.f is true.
     */
    public HashSet<Integer> getInvalidatedTableIds() {
        HashSet<Integer> invalidatedTableIds = new HashSet<>();
        Cursor cursor = ((InvalidationTracker) target).database.i(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false));
        try {
            while (cursor.moveToNext()) {
                int tableId = cursor.getInt(0);
                invalidatedTableIds.add(tableId);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        if (!invalidatedTableIds.isEmpty()) {
            ((InvalidationTracker) target).cleanupStatement.execute();
        }
        return invalidatedTableIds;
    }

    /**
     * Worker loop for a TaskRunner. Under the runner lock it counts the run and takes a task, then
     * runs the task outside the lock. It takes the lock again to report the result through
     * afterRun and take the next task, and stops when nextTask returns null.
     */
    private void runWorker() {
        Task task;
        synchronized (target) {
            TaskRunner taskRunner = (TaskRunner) target;
            // runCount is incremented before the first nextTask call, even when no task is
            // available and the method returns at once.
            ++taskRunner.runCount;
            task = ((TaskRunner) target).nextTask();
        }
        if (task == null) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        // The thread's name on entry, restored in finally however the loop ends; each task's name
        // is set only while that task runs.
        final String name = currentThread.getName();

        try {
            while (true) {
                currentThread.setName(task.name);
                Logger logger = ((TaskRunner) target).logger;
                TaskQueue queue = task.queue;
                Intrinsics.checkNotNull(queue);
                // Timing and the three log messages happen only when FINE logging is enabled;
                // otherwise nanoTime stays -1 and is not read.
                final boolean loggable = logger.isLoggable(Level.FINE);
                long nanoTime = -1L;
                if (loggable) {
                    nanoTime = System.nanoTime();
                    AppUtils.logMessage(logger, task, queue, "starting");
                }

                long delayNanos;
                try {
                    // The returned delay is handed to afterRun together with true for a normal
                    // finish.
                    delayNanos = task.runOnce();
                } catch (Throwable t) {
                    if (loggable) {
                        AppUtils.logMessage(logger, task, queue, "failed a run in " + AppUtils.formatDuration(System.nanoTime() - nanoTime));
                    }
                    // Rethrown after logging so the outer handler can report the task to afterRun
                    // with -1 and false.
                    throw t;
                }

                if (loggable) {
                    AppUtils.logMessage(logger, task, queue, "finished run in " + AppUtils.formatDuration(System.nanoTime() - nanoTime));
                }

                synchronized (target) {
                    TaskRunner taskRunner = (TaskRunner) target;
                    TaskRunner.afterRun(taskRunner, task, delayNanos, true);
                    task = taskRunner.nextTask();
                }

                if (task == null) {
                    break;
                }
            }
        } catch (Throwable t) {
            synchronized (target) {
                // Reports the current task as not finished normally, with delay -1, before the
                // throwable is rethrown or swallowed.
                TaskRunner.afterRun((TaskRunner) target, task, -1L, false);
            }
            // An InterruptedException ends the worker without rethrowing, and the interrupt flag
            // is set again so later code on this thread still sees it.
            if (!(t instanceof InterruptedException)) {
                throw t;
            }
            Thread.currentThread().interrupt();
        } finally {
            currentThread.setName(name);
        }
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                ImageEditActivity imageEditActivity = (ImageEditActivity) target;
                int i = ImageEditActivity.DEFAULT_INDEX;
                // Clears the animating flag and turns UI flag 1 off; case 26 does the same for
                // ToolsEditActivity.
                imageEditActivity.animating = false;
                imageEditActivity.setUiFlag(1, false);
            }
            break;
            case 1: {
                // Reached when case 2 submits new RunnableTask(1, this): target is that case-2
                // task, and its own target is the adapter. Release, nulling and executor shutdown
                // happen at most once, because a later run finds loader null.
                ImageFilterAdapter adapter = (ImageFilterAdapter) ((RunnableTask) target).target;
                MultiRoleHolder multiRoleHolder = adapter.loader;
                if (multiRoleHolder != null) {
                    multiRoleHolder.releaseResources();
                    adapter.loader = null;
                    adapter.executor.shutdown();
                }
            }
            break;
            case 2: {
                ImageFilterAdapter adapter = (ImageFilterAdapter) target;
                ArrayList<LoadFilteredThumbnailTask> list = adapter.pendingTasks;
                if (list != null) {
                    Iterator<LoadFilteredThumbnailTask> it = list.iterator();
                    while (it.hasNext()) {
                        // cancel(true) lets running thumbnail loads be interrupted; the list is
                        // cleared afterwards so cancelled tasks are not kept.
                        it.next().futureTask.cancel(true);
                    }
                    adapter.pendingTasks.clear();
                }
                // The case-1 cleanup runs on the adapter's executor rather than on the calling
                // thread, and that cleanup then shuts the same executor down.
                adapter.executor.submit(new RunnableTask(1, this));
            }
            break;
            case 3: {
                PipPresenter.handleResult((PipPresenter) ((MultiTaskRunnable) target).owner, false, null);
            }
            break;
            case 4: {
                ImageSaveFragment imageSaveFragment = (ImageSaveFragment) target;
                ArrayList list = imageSaveFragment.savePaths;
                // With saved paths present, saveImages receives them; with null or empty paths,
                // only onSaveRequest is called with the success flag.
                if (list != null && !list.isEmpty()) {
                    imageSaveFragment.presenter.saveImages(imageSaveFragment.isSaveSuccess, imageSaveFragment.savePaths, false, imageSaveFragment.from);
                } else {
                    imageSaveFragment.presenter.onSaveRequest(imageSaveFragment.isSaveSuccess, false);
                }
            }
            break;
            case 5: {
                // The read lock is held through every check and through the log read. It is
                // released in finally on every path, including the three early returns.
                Lock closeLock = ((InvalidationTracker) target).database.h.readLock();
                Set<Integer> invalidatedTableIds = null;
                try {
                    closeLock.lock();
                    if (!((InvalidationTracker) target).ensureInitialized()) {
                        return;
                    }
                    // compareAndSet clears pendingRefresh, so of several runs queued together only
                    // the first one that finds it true goes on to read the log.
                    if (!((InvalidationTracker) target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // No read happens while the writable database is inside a transaction, and
                    // pendingRefresh has already been cleared by this point.
                    if ((((InvalidationTracker) target).database.c.getWritableDatabase().database).inTransaction()) {
                        return;
                    }
                    // When database.f is false the log is read directly. Otherwise the read and
                    // its cleanup run inside a transaction that is marked successful only after
                    // both complete.
                    if (!((InvalidationTracker) target).database.f) {
                        invalidatedTableIds = getInvalidatedTableIds();
                    } else {
                        DatabaseConnection readable =
                                ((InvalidationTracker) target).database.c.getWritableDatabase();
                        readable.beginTransaction();
                        try {
                            invalidatedTableIds = getInvalidatedTableIds();
                            readable.setTransactionSuccessful();
                        } finally {
                            readable.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException exception) {
                    // Ignored; observers are notified only of ids read before the failure.
                } finally {
                    closeLock.unlock();
                }

                // Null means a check returned early or an exception was caught; empty means
                // nothing was invalidated. In either case no observer is called.
                if (invalidatedTableIds == null || invalidatedTableIds.isEmpty()) {
                    return;
                }

                // Observers are called while holding the observer map's lock, and each receives
                // the same set instance.
                synchronized (((InvalidationTracker) target).observerMap) {
                    Iterator iterator = ((InvalidationTracker) target).observerMap.iterator();
                    while (iterator.hasNext()) {
                        ((ObserverWrapper) ((Map.Entry) iterator.next())
                                .getValue())
                                .onNext(invalidatedTableIds);
                    }
                }
                return;
            }
            case 6:
                // Any throwable in this branch is caught and dropped, leaving whatever fields were
                // already set.
                try {
                    ContainerItem containerItem = ((ItemSwapHelper) target).container;
                    // A swap needs at least two items, so with no container, or with zero or one
                    // item, nothing changes.
                    if (containerItem == null || containerItem.mItems.size() <= 1) {
                        return;
                    }
                    ItemSwapHelper controller = (ItemSwapHelper) target;
                    // swapping is set before the hit test, so it stays true even when the hit item
                    // is not swappable and the branch returns.
                    controller.swapping = true;
                    // The item under the touch-down point downX, downY becomes the selected one.
                    int idx = controller.container.findHitItemIndex(controller.downX, controller.downY);
                    ((ItemSwapHelper) target).container.setSelectedIndex(idx);
                    GridImageItem cell = ((ItemSwapHelper) target).container.getSelectedItem();
                    if (cell == null || !GridItemUtils.isSwappable(cell)) {
                        return;
                    }
                    ((ItemSwapHelper) target).fromIndex = ((ItemSwapHelper) target).container.getSelectedIndex();
                    ContainerItem container = ((ItemSwapHelper) target).container;
                    container.mEnabled = false;
                    // All highlights are cleared, after the container is disabled, before the
                    // picked cell is marked released and stored as swapItem.
                    for (int k = 0; k < container.mItems.size(); k++) {
                        ((GridImageItem) container.mItems.get(k)).highlighted = false;
                    }
                    cell.released = true;
                    ((ItemSwapHelper) target).swapItem = cell;
                    ((ItemSwapHelper) target).container.mNeedsOverlay = true;
                    ((ItemSwapHelper) target).view.invalidate();
                    // Called after the view is invalidated with mNeedsOverlay set and swapItem
                    // stored.
                    ItemSwapHelper.onSwapStarted((ItemSwapHelper) target);
                } catch (Throwable t) {
                }
                break;
            case 7:
                Object pending;
                // The pending value is taken and reset to NOT_SET under dataLock; setValue then
                // runs outside the lock.
                synchronized (((ExpandLiveData) target).dataLock) {
                    pending = ((ExpandLiveData) target).pendingData;
                    ((ExpandLiveData) target).pendingData = ExpandLiveData.NOT_SET;
                }
                ((ExpandLiveData) target).setValue(pending);
                break;
            case 8: {
                // Each slot is reset, and a slot holding a session releases it with its dispatcher
                // and drops session and format. Afterwards the solver's handle, if any, is
                // released and cleared, and its input is dropped. Case 9 does the same for the B
                // types.
                RenderPipelineA pipeline = (RenderPipelineA) target;
                RenderSlotA[] slots = pipeline.slots;
                int j = 0;
                for (int len = slots.length; j < len; ++j) {
                    RenderSlotA slot2 = slots[j];
                    slot2.reset(true);
                    MultiTypeHolder2 resolver2 = slot2.session;
                    if (resolver2 != null) {
                        resolver2.release(slot2.dispatcher);
                        slot2.session = null;
                        slot2.format = null;
                    }
                }
                Solver solver2 = pipeline.solver;
                ReleaseHandle worker2 = (ReleaseHandle) solver2.handle;
                if (worker2 != null) {
                    worker2.release();
                    solver2.handle = null;
                }
                solver2.input = null;
            }
            break;
            case 9: {
                RenderPipelineB pipeline = (RenderPipelineB) target;
                RenderSlotB[] slots = pipeline.slots;
                int j = 0;
                for (int len = slots.length; j < len; ++j) {
                    RenderSlotB slot = slots[j];
                    slot.reset(true);
                    MultiTypeHandler2 resolver = slot.session;
                    if (resolver != null) {
                        resolver.release(slot.dispatcher);
                        slot.session = null;
                        slot.format = null;
                    }
                }
                Solver solver = pipeline.solver;
                ReleaseHandleB worker = (ReleaseHandleB) solver.handle;
                if (worker != null) {
                    worker.release();
                    solver.handle = null;
                }
                solver.input = null;
            }
            break;
            case 10:
                MarqueeTextView marqueeTextView = (MarqueeTextView) target;
                marqueeTextView.secondaryText.setVisibility(View.VISIBLE);
                // The primary text slides up by the view height and fades out, while the secondary
                // text rises from one height below and fades in, all together over 600 ms.
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(marqueeTextView.primaryText, "translationY", 0, -marqueeTextView.getHeight());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(marqueeTextView.primaryText, "alpha", 1, 0);
                ObjectAnimator anim3 = ObjectAnimator.ofFloat(marqueeTextView.secondaryText, "translationY", marqueeTextView.getHeight(), 0);
                ObjectAnimator anim4 = ObjectAnimator.ofFloat(marqueeTextView.secondaryText, "alpha", 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(anim1, anim2, anim3, anim4);
                animatorSet.setDuration(600L);
                animatorSet.addListener(new TargetAnimatorListener(11, marqueeTextView));
                animatorSet.start();
                // Posts this same task again, so the 600 ms swap restarts every 2600 ms for as
                // long as the post is not removed from the handler.
                marqueeTextView.handler.postDelayed(this, 2600L);
                break;
            case 11:
                DialogCaronProgressBinding binding = ((ProgressDialogFragment) target).binding;
                ViewUtils.setVisibility(0, binding.tvCancel);
                break;
            case 12:
                CompletionTask completionTask = (CompletionTask) target;
                Disposable disposable2 = (Scheduler.Worker) completionTask.worker;
                // onComplete is delivered first, and the worker is disposed in finally even if
                // onComplete throws.
                try {
                    ((Observer2) completionTask.downstream).onComplete();
                } finally {
                    disposable2.dispose();
                }
                break;
            case 13:
                StickerTouchController controller = (StickerTouchController) target;
                controller.switchToCurrent();
                break;
            case 14:
                ProPresenter presenter = (ProPresenter) target;
                presenter.refreshPriceUi();
                break;
            case 15:
                Refreshable refreshable = (Refreshable) target;
                refreshable.refresh();
                break;
            case 16: {
                RemoveFragment fragment = (RemoveFragment) target;
                fragment.playShakeAnimation();
                Handler handler = ((RemoveFragment) target).shakeHandler;
                if (handler != null) {
                    long delayMillis = 1000L;
                    handler.postDelayed(this, delayMillis);
                }
            }
            break;
            case 17:
                GlideRequestBuilder builder = (GlideRequestBuilder) target;
                builder.callback.onRequest(builder);
                break;
            case 18:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // The soft keyboard is requested once, and f is cleared so later runs do nothing.
                // AppCompat SearchView internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            case 19:
                DoubleClickListener listener = (DoubleClickListener) target;
                ThicknessCannotUseListener myCallback = listener.adapter.clickListener;
                if (myCallback != null) {
                    // The delayed single click is forwarded only when an item listener is set.
                    int position = listener.holder.getAdapterPosition();
                    FontListFragment.onItemClick((FontListFragment) myCallback.fragment, position);
                }
                break;
            case 20: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
                // RecyclerView StaggeredGridLayoutManager internals, not reachable from outside it; nothing in the app creates this kind.
            }
            break;
            case 21: {
                // Hides item 4 on the view, gives the presenter's cutoutMode to the cutout
                // controller, runs applyCutout, and then refreshes the view, in that order.
                PipCutoutPresenter presenter2 = (PipCutoutPresenter) target;
                BaseEditFragment view = (BaseEditFragment) presenter2.view;
                ((PresenterView2) view).setItemVisible(4, false);
                ColorCloneable cutoutView = presenter2.cutoutController;
                int i2 = presenter2.cutoutMode;
                cutoutView.setMode(i2);
                presenter2.applyCutout();
                view.refresh();
            }
            break;
            case 22:
                runWorker();
                break;
            case 23:
                ScrollChecker checker = (ScrollChecker) target;
                // Auto-scrolls only when the scroll state is not 2 and the user is not scrolling.
                if (checker.scrollingView.getScrollState() != 2 && !checker.userScrolling) {
                    checker.autoScroll(false);
                }
                break;
            case 24:
                Toolbar toolbar = (Toolbar) target;
                toolbar.showOverflowMenu();
                break;
            case 25: {
                MenuCallbackHolder callbackHolder = (MenuCallbackHolder) target;
                Window.Callback callback = callbackHolder.windowCallback;
                Menu menu = callbackHolder.getMenu();
                MenuBuilder menuBuilder =
                        menu instanceof MenuBuilder ? (MenuBuilder) menu : null;

                // Item updates are suspended while the menu is rebuilt and resumed in finally, on
                // both the early return and the normal exit.
                if (menuBuilder != null) {
                    menuBuilder.suspendItemUpdates();
                }

                try {
                    menu.clear();
                    // The menu is cleared again if either create or prepare returns false, so a
                    // refused panel leaves an empty menu.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.resumeItemUpdates();
                    }
                }
            }
            break;
            case 26: {
                ToolsEditActivity toolsEditActivity = (ToolsEditActivity) target;
                int i = ToolsEditActivity.DEFAULT_VALUE;
                toolsEditActivity.animating = false;
                toolsEditActivity.setUiFlag(1, false);
            }
            break;
            case 27:
                ViewDragHelper viewDragHelper = (ViewDragHelper) target;
                // AndroidX ViewDragHelper internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            case 28:
                ViewPager viewPager = (ViewPager) target;
                // Scroll state 0 is set before populate lays out the pages.
                // AndroidX ViewPager internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            default:
                // Default branch for any taskType not listed above: it requests a new layout on
                // the attached RecyclerView, and does nothing if none is attached.
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) target;
                if (((VirtualLayoutManager) target).mRecyclerView != null)
                    layoutManager.mRecyclerView.requestLayout();
                break;
        }
    }
}

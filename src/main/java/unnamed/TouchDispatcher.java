/*
 * Routes touch events from many views through one listener class. kind selects both the type that
 * target is cast to and how the event is handled, so a kind paired with the wrong target fails
 * with ClassCastException. Most kinds forward the event to a presenter or listener and return its
 * result. Kind 6 drives a draggable fast-scroll bar for a RecyclerView, pausing Glide image
 * requests during large jumps and resuming them on small moves, release or cancel.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.util.Util;

public final class TouchDispatcher implements View.OnTouchListener {

    /**
     * Set by the creator; it selects the branch taken in onTouch.
     */
    public final int kind;
    public final Object target;

    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                // Any touch dismisses the feature hint; returning false leaves the event to the
                // view's normal handling.
                HasRootView binding = ((AiBeautyFragment) target).binding;
                if (binding != null) {
                    NewFeatureHintView newFeatureHintView = ((FragmentAibeautyBinding) binding).remindAutoAiBeauty;
                    if (newFeatureHintView != null) {
                        newFeatureHintView.dismissHint();
                    }
                }
                return false;
            }
            case 1: {
                ClickAndProgressListener listener = ((EditTopView) target).clickAndProgressListener;
                // Without a listener the touch is reported as unhandled.
                return listener != null ? listener.onTouch(view, motionEvent) : false;
            }
            case 2:
                return (((EnhanceFragment) target).presenter).handleTouch(motionEvent, view);
            case 3:
                return (((ExpandFragment) target).presenter).handleTouch(motionEvent, view);
            case 4:
                return (((HairContainerFragment) target).presenter).handleTouch(motionEvent, view);
            case 5:
                return (((HeadshotFragment) target).presenter).handleTouch(motionEvent, view);
            case 6: {
                FastScrollHelper helper = (FastScrollHelper) target;
                ImageLoadManager loadManager = helper.loadManager;
                RecyclerView recyclerView = helper.recyclerView;
                // The action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
                switch (motionEvent.getAction()) {
                    case 0: {
                        helper.isTouching = true;
                        helper.startY = helper.currentY = motionEvent.getRawY();
                        // Stops the RecyclerView's parents from intercepting the drag until it
                        // ends.
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 1: {
                        loadManager.resumeRequests();
                        // A release within 5 px of the press counts as a tap and jumps to the top
                        // of the list.
                        if (Math.abs(motionEvent.getRawY() - helper.startY) <= 5.0f) {
                            recyclerView.scrollToPosition(0);
                        }
                        helper.isTouching = false;
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                        Handler handler = MainThread.handler;
                        ScrollBarHideTask hideTask = helper.barHideTask;
                        // Any hide task already queued is cancelled first, so only one runs; the
                        // bar is hidden 1500 ms after release if it is still visible (0 is
                        // View.VISIBLE).
                        handler.removeCallbacks(hideTask);
                        if (helper.sampleActionBar.getVisibility() == 0) {
                            handler.postDelayed(hideTask, 1500L);
                        }
                        break;
                    }
                    case 2: {
                        // Scales the finger movement by scrollable length over track length. For
                        // example, 10 px with range 5000, extent 1000 and bar height 200 gives 10
                        // × 4000 / 800 = 50 px of content.
                        int dy = (int) ((motionEvent.getRawY() - helper.currentY)
                                * (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())
                                / (recyclerView.computeVerticalScrollExtent() - helper.sampleActionBar.getHeight()));
                        if (Math.abs(dy) > helper.scrollDsThreshold) {
                            // pause image loading while jumping through the list
                            synchronized (loadManager) {
                                LoadTracker tracker = loadManager.tracker;
                                tracker.isPaused = true;
                                // Running or finished requests are cleared and kept as pending so
                                // that resumeRequests can start them again; iterating a snapshot
                                // lets the live set change meanwhile.
                                for (com.bumptech.glide.request.Request request : (java.util.List<com.bumptech.glide.request.Request>) Util.getSnapshot((Set) tracker.requests)) {
                                    if (!request.isRunning() && !request.isComplete()) {
                                        continue;
                                    }
                                    request.clear();
                                    ((HashSet) tracker.pendingRequests).add(request);
                                }
                            }
                            // The target offset is clamped to between 0 and the scroll range, then
                            // split into an item index and an offset within that item.
                            float scrollOffset = Math.min(Math.max(0, recyclerView.computeVerticalScrollOffset() + dy),
                                    recyclerView.computeVerticalScrollRange());
                            float itemHeight = helper.itemHeight;
                            // Example: offset 500 and itemHeight 1000 give position 0 and
                            // positionOffset 500.
                            int positionOffset = (int) (scrollOffset % itemHeight);
                            int position = (int) (scrollOffset / itemHeight);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (linearLayoutManager != null && position >= 0) {
                                linearLayoutManager.scrollToPositionWithOffset(position, positionOffset);
                            }
                        } else {
                            // Small moves resume image loading and scroll by the exact amount.
                            loadManager.resumeRequests();
                            recyclerView.scrollBy(0, dy);
                        }
                        // Each move is measured from the previous event, not from the press.
                        helper.currentY = motionEvent.getRawY();
                        break;
                    }
                    case 3: {
                        loadManager.resumeRequests();
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    default:
                        break;
                }
                // Always false, so the view itself also receives these events.
                return false;
            }
            case 7:
                return (((UpscaleFragment) target).presenter).handleTouch(motionEvent, view);
            case 8:
                // Kind 8, and every kind not listed, goes to a static helper of the class its
                // target belongs to.
                return com.vungle.ads.internal.ui.view.j.a((com.vungle.ads.internal.ui.view.j) target, view, motionEvent);
            default:
                return com.vungle.ads.internal.n1.a((com.vungle.ads.internal.n1) target, view, motionEvent);
        }
    }
}

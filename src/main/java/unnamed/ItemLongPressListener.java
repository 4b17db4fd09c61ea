/*
 * Gesture callbacks for the image grid of SelectImageFragment. onDown records, in the shared
 * PressState, which grid child lies under the finger, and the later callbacks act on that record.
 * A long press on an idle list either presses a registered child view or opens
 * ImagePreviewFragment for the touched item, centred on the item's screen position. A single tap
 * either toggles the item through a registered child view or forwards its position to
 * PressState.onItemClick, then clears the record. onFling and onScroll do nothing and return
 * false.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.event.RemoveGridItemEvent;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ItemLongPressListener implements GestureDetector.OnGestureListener {
    /**
     * The listener methods read and write this object's isPrepressed, pressedView, isShowPress and
     * pendingRunnable fields, and reach the fragment through it.
     */
    public final PressState pressState;
    public final RecyclerView recyclerView;

    public ItemLongPressListener(PressState pressState, RecyclerView recyclerView) {
        this.pressState = pressState;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        this.pressState.isPrepressed = true;
        // findChildViewUnder can return null when the touch misses every child. The later
        // callbacks check for that before using pressedView.
        this.pressState.pressedView = this.recyclerView.findChildViewUnder(event.getX(), event.getY());
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        RecyclerView recyclerView = this.recyclerView;
        // A long press is handled only while the list is idle (scroll state 0), after an onDown,
        // and with a child under the finger.
        if (recyclerView.getScrollState() == 0) {
            if (this.pressState.isPrepressed) {
                if (this.pressState.pressedView != null) {
                    this.pressState.pressedView.performHapticFeedback(0);
                    // Haptic feedback fires before the header/footer check, so headers and footers
                    // still vibrate but are otherwise left alone.
                    BaseViewHolder childViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(this.pressState.pressedView);
                    int position = childViewHolder.getLayoutPosition();
                    if (PressStateHolder.isHeaderOrFooterPosition(this.pressState, position)) {
                        return;
                    }
                    Set<Integer> longClickViewIds = this.pressState.fragment.imageAdapter.getChildLongClickViewIds();
                    Set<Integer> nestViews = Collections.emptySet(); // the served adapter library (BRVAH 3) has no nest views

                    // A child registered for long clicks takes the press when the touch lies on it
                    if (longClickViewIds != null && longClickViewIds.size() > 0) {
                        for (Integer id : longClickViewIds) {
                            View view = this.pressState.pressedView.findViewById(id);
                            if (this.pressState.inRangeOfView(view, event) && view.isEnabled()) {
                                if (nestViews != null && nestViews.contains(id)) {
                                    return;
                                }
                                // The first enabled registered child under the touch takes the
                                // press. It gets the hot spot and pressed state, and the method
                                // returns before any preview opens.
                                PressStateHolder.setPressViewHotSpot(this.pressState, event, view);
                                childViewHolder.getLayoutPosition();
                                view.setPressed(true);
                                this.pressState.isShowPress = true;
                                return;
                            }
                        }
                    }

                    View itemView = this.pressState.pressedView;
                    position = childViewHolder.getLayoutPosition();
                    SelectImageFragment fragment = this.pressState.fragment;
                    ViewParent parent = itemView.getParent();
                    if (parent != null) {
                        // Stops ancestors from intercepting the rest of this touch stream.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    SortableItem item = fragment.imageAdapter.getItem(position);
                    if (item != null) {
                        int[] location = new int[2];
                        itemView.getLocationOnScreen(location);

                        // Takes the item's centre on screen. A 200x300 item at (40, 100) gives
                        // centerX 140 and centerY 250, which are stored on the fragment and sent
                        // as the reveal centre.
                        fragment.centerX = itemView.getMeasuredWidth() / 2 + location[0];
                        fragment.centerY = itemView.getMeasuredHeight() / 2 + location[1];

                        // Opening the preview is best-effort; failures are ignored
                        try {
                            // Records the preview hint as dismissed, stops its bubble animation
                            // and hides its overlay.
                            Preferences.putBoolean("gallery_preview_hint_dismissed", true);
                            fragment.binding.previewHintBubble.clearAnimation();
                            fragment.binding.previewHintOverlay.setVisibility(View.GONE);
                            int fragmentContainerId;
                            // The preview goes into the full container when the host is
                            // MainActivity, and into the top container otherwise.
                            if (fragment.host instanceof MainActivity) {
                                fragmentContainerId = R.id.full_fragment_container;
                            } else {
                                fragmentContainerId = R.id.top_fragment_container;
                            }

                            // The image size is read from the item's path and sent with the path
                            // and the reveal centre under fixed bundle keys.
                            ImageSize imageSize = ImageUtils.getImageSize(fragment.localeContext, item.path);
                            Bundle args = new Bundle();
                            args.putStringArrayList("Key.Image.Preview.Path", new ArrayList<>(Collections.singleton(item.path)));
                            args.putInt("Key.Image.Preview.Path.Width", imageSize.width);
                            args.putInt("Key.Image.Preview.Path.Height", imageSize.height);
                            args.putInt("Key.Circular.Reveal.CX", fragment.centerX);
                            args.putInt("Key.Circular.Reveal.CY", fragment.centerY);
                            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                            fragmentManager.getClass();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // The fragment is added rather than replaced, and its class name
                            // serves as both the tag and the back-stack name.
                            // commitAllowingStateLoss lets the commit go through even after the
                            // activity's state has been saved.
                            transaction.add(fragmentContainerId, Fragment.instantiate(fragment.localeContext, ImagePreviewFragment.class.getName(), args), ImagePreviewFragment.class.getName());
                            transaction.addToBackStack(ImagePreviewFragment.class.getName());
                            transaction.commitAllowingStateLoss();
                        } catch (Exception e) {
                        }

                        // This call sits outside the try, so the event is logged even when opening
                        // the preview threw.
                        Analytics.logEvent(fragment.localeContext, "SelectPageClick", "long_press_zoom");

                        // Stores a DispatchRunnable5 of kind 22 for the item view. This listener
                        // only logs it afterwards.
                        this.pressState.pendingRunnable = new DispatchRunnable5(22, this.pressState, itemView);

                        Logger2.log("SimpleClickListener",
                                "onItemLongClick, position=" + position + ", mPendingRunnable="
                                        + this.pressState.pendingRunnable);
                    }

                    // Whether or not an item was found, the whole item is shown pressed and each
                    // registered long-click child is unpressed.
                    PressStateHolder.setPressViewHotSpot(this.pressState, event, this.pressState.pressedView);
                    this.pressState.pressedView.setPressed(true);
                    if (longClickViewIds != null) {
                        for (Integer id : longClickViewIds) {
                            View view = this.pressState.pressedView.findViewById(id);
                            if (view != null) {
                                view.setPressed(false);
                            }
                        }
                    }

                    this.pressState.isShowPress = true;
                }
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        // Only marks the press as shown when onDown found a child.
        if (this.pressState.isPrepressed) {
            if (this.pressState.pressedView != null) {
                this.pressState.isShowPress = true;
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        PressState pressState = this.pressState;
        // With no recorded press, the tap is reported as handled without doing anything. While
        // scrolling, or on a header or footer, the method returns false and keeps the record.
        if (!pressState.isPrepressed) {
            return true;
        } else if (pressState.pressedView == null) {
            return true;
        } else {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView.getScrollState() != 0) {
                return false;
            } else {
                View itemView = this.pressState.pressedView;
                BaseViewHolder childViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(itemView);
                if (PressStateHolder.isHeaderOrFooterPosition(this.pressState, childViewHolder.getLayoutPosition())) {
                    return false;
                } else {
                    Set<Integer> childClickViewIds = this.pressState.fragment.imageAdapter.getChildClickViewIds();
                    Set<Integer> nestViews = Collections.emptySet(); // the served adapter library (BRVAH 3) has no nest views
                    // When child click ids exist, the first enabled child under the touch handles
                    // the tap alone. Each child passed over in the loop is unpressed.
                    if (childClickViewIds != null && childClickViewIds.size() > 0) {
                        for (Integer id : childClickViewIds) {
                            View view = itemView.findViewById(id);
                            if (view != null) {
                                if (this.pressState.inRangeOfView(view, event) && view.isEnabled()) {
                                    if (nestViews != null && nestViews.contains(id)) {
                                        return false;
                                    }

                                    PressStateHolder.setPressViewHotSpot(this.pressState, event, view);
                                    view.setPressed(true);
                                    int layoutPosition = childViewHolder.getLayoutPosition();
                                    SelectImageFragment fragment = this.pressState.fragment;
                                    SortableItem item = fragment.imageAdapter.getData().get(layoutPosition);
                                    // Empty paths are skipped. pickType 9 posts a
                                    // RemoveGridItemEvent for the path. Any other type toggles the
                                    // item through toggleCollageItem when collageList exists, and
                                    // through toggleStitchItem otherwise.
                                    if (!TextUtils.isEmpty(item.path)) {
                                        if (fragment.pickType == 9) {
                                            AppEventBus eventBus = AppEventBus.getInstance();
                                            RemoveGridItemEvent removeEvent = new RemoveGridItemEvent(item.path);
                                            eventBus.getClass();
                                            eventBus.post(removeEvent);
                                        } else {
                                            List selectedList = fragment.collageList;
                                            String path = item.path;
                                            if (selectedList != null) {
                                                fragment.toggleCollageItem(layoutPosition, path, false);
                                            } else {
                                                fragment.toggleStitchItem(layoutPosition, path, false);
                                            }
                                        }
                                    }

                                    // Posts a ViewPressReset for the child to run after 50 ms,
                                    // then clears the record, so a later callback needs a new
                                    // onDown.
                                    view.postDelayed(new ViewPressReset(0, view), 50L);
                                    this.pressState.isPrepressed = false;
                                    this.pressState.pressedView = null;
                                    return true;
                                }

                                view.setPressed(false);
                            }
                        }

                        // No child took the tap, so the item is shown pressed, the registered
                        // children are unpressed and the click goes to onItemClick with the layout
                        // position.
                        PressStateHolder.setPressViewHotSpot(this.pressState, event, itemView);
                        this.pressState.pressedView.setPressed(true);
                        for (Integer id : childClickViewIds) {
                            View view = itemView.findViewById(id);
                            if (view != null) {
                                view.setPressed(false);
                            }
                        }

                        this.pressState.onItemClick(childViewHolder.getLayoutPosition());
                    } else {
                        // Without child click ids, every tap counts as a click on the whole item.
                        PressStateHolder.setPressViewHotSpot(this.pressState, event, itemView);
                        this.pressState.pressedView.setPressed(true);
                        if (childClickViewIds != null && childClickViewIds.size() > 0) {
                            for (Integer id : childClickViewIds) {
                                View view = itemView.findViewById(id);
                                if (view != null) {
                                    view.setPressed(false);
                                }
                            }
                        }

                        this.pressState.onItemClick(childViewHolder.getLayoutPosition());
                    }

                    if (itemView != null) {
                        itemView.postDelayed(new ViewPressReset(0, itemView), 50L);
                    }

                    // Clearing the record means a later onLongPress or onSingleTapUp does nothing
                    // until a new onDown.
                    this.pressState.isPrepressed = false;
                    this.pressState.pressedView = null;
                    return true;
                }
            }
        }
    }
}

/*
 * Runs a follow-up step once the owning fragment has saved state and is not being removed: it
 * searches the fragment's grouped template data for the item whose id equals the presenter's
 * selected template id, and reports that item to the activity as event 25. Mode 0 also scrolls the
 * template list to the matching group, stores the item's index within that group and switches the
 * fragment's scroll state. Any other mode only reports the match. Both modes report an empty item
 * for each null group, or group with a null item list, met before a match.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;

import java.util.List;

public final class CameraTemplateScrollTask implements Runnable {
    /**
     * 0 selects the scroll-and-report path; every other value selects the report-only path in the
     * default branch.
     */
    public final int mode;

    public final CameraFilterFragment presenter;

    public CameraTemplateScrollTask(CameraFilterFragment cameraFilterFragment, int i) {
        this.mode = i;
        this.presenter = cameraFilterFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                boolean ready = this.presenter.hasSavedState;
                String tag = this.presenter.tag2;
                // Nothing is searched unless the fragment has saved state and is not being
                // removed, but in mode 0 the closing "reSetupUi " log line is still written.
                if (ready && !this.presenter.isRemoving()) {
                    GridImageItem currentItem = this.presenter.presenter.template;
                    String currentId = currentItem == null ? null : currentItem.selectedTemplateId;
                    // An empty or null selected id skips the search in this mode, so no event is
                    // sent at all; the default branch sends an empty item instead.
                    if (!TextUtils.isEmpty(currentId)) {
                        List groups = this.presenter.templateAdapter.getData();
                        if (groups != null) {
                            boolean found = false;
                            // groupIndex is the group's position in the adapter data and later
                            // becomes the scroll position. Example: groups [A: items x, y] and [B:
                            // item z] with z selected give groupIndex 1 and itemIndex 0.
                            for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                                CameraRvGroup group = (CameraRvGroup) groups.get(groupIndex);
                                if (!(group == null || group.mItems == null)) {
                                    for (int itemIndex = 0; itemIndex < group.mItems.size(); itemIndex++) {
                                        CameraTemplateRvItem item = group.mItems.get(itemIndex);
                                        String itemId = item.mItemId;
                                        GridImageItem selected = this.presenter.presenter.template;
                                        // The selected id is read again from the presenter for
                                        // each comparison; TextUtils.equals accepts a null item id
                                        // without throwing.
                                        if (TextUtils.equals(itemId, selected == null ? null : selected.selectedTemplateId)) {
                                            // The scroll position only identifies the group, so
                                            // the item's index inside that group is kept
                                            // separately in selectedChildIndex; scrollState takes
                                            // scrollingState before the scroll starts.
                                            this.presenter.scrollState = this.presenter.scrollingState;
                                            this.presenter.binding.rvTemplate.smoothScrollToPosition(groupIndex);
                                            this.presenter.selectedChildIndex = itemIndex;
                                            this.presenter.cameraActivity.onFragmentEvent(25, item);
                                            Logger2.log(tag, "smoothScrollToPosition ");
                                            found = true;
                                            break;
                                        }
                                    }
                                    // The inner break only leaves the item loop; this break stops
                                    // the group loop, so groups after the match are not scanned
                                    // and no further empty-item events are sent.
                                    if (found) {
                                        break;
                                    }
                                } else {
                                    // A null group or one without an item list reports an empty
                                    // CameraTemplateRvItem as event 25, and the scan goes on to
                                    // the next group.
                                    this.presenter.cameraActivity.onFragmentEvent(25, new CameraTemplateRvItem());
                                }
                            }
                        }
                    }
                }
                Logger2.log(tag, "reSetupUi ");
                return;
            }
            default:
                if (this.presenter.hasSavedState && !this.presenter.isRemoving()) {
                    List list = this.presenter.templateAdapter.getData();
                    if (list != null) {
                        GridImageItem gridImageItem = this.presenter.presenter.template;
                        // Unlike mode 0, a missing or empty selected id here reports an empty item
                        // instead of doing nothing.
                        if (TextUtils.isEmpty(gridImageItem == null ? null : gridImageItem.selectedTemplateId)) {
                            this.presenter.cameraActivity.onFragmentEvent(25, new CameraTemplateRvItem());
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                CameraRvGroup group = (CameraRvGroup) list.get(i);
                                if (group != null && group.mItems != null) {
                                    for (int j = 0; j < group.mItems.size(); j++) {
                                        CameraTemplateRvItem cameraTemplateRvItem = group.mItems.get(j);
                                        String str = cameraTemplateRvItem.mItemId;
                                        GridImageItem selected = this.presenter.presenter.template;
                                        if (TextUtils.equals(str, selected == null ? null : selected.selectedTemplateId)) {
                                            // The first match is reported and the method returns
                                            // at once, without scrolling or changing
                                            // selectedChildIndex or scrollState.
                                            this.presenter.cameraActivity.onFragmentEvent(25, cameraTemplateRvItem);
                                            Logger2.log(this.presenter.tag2, "smoothScrollToPosition ");
                                            return;
                                        }
                                    }
                                } else {
                                    // A null group or group without items reports an empty item
                                    // once each time one is met before the match.
                                    this.presenter.cameraActivity.onFragmentEvent(25, new CameraTemplateRvItem());
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}

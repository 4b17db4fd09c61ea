/*
 * Handles both outcomes of loading camera templates; mode 0 receives the list of groups, and any
 * other mode receives a Throwable and logs it. On success it stores the groups on the presenter
 * and keeps the saved template id only if an item in the list still has that id. It then builds
 * the horizontal template list on the presenter's view, which must be a CameraFilterFragment.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.ui.adapter.camera.CameraTemplateAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class CameraTemplateLoadConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 handles the template list, any other value handles the
     * error.
     */
    public final int mode;
    public final CameraTemplatePresenter owner;

    public CameraTemplateLoadConsumer(CameraTemplatePresenter cameraTemplatePresenter, int mode) {
        this.mode = mode;
        this.owner = cameraTemplatePresenter;
    }

    @Override
    public final void accept(Object obj) {
        String emptyId = "";
        switch (this.mode) {
            case 0:
                CameraTemplatePresenter cameraTemplatePresenter = this.owner;
                // obj must be a List of CameraRvGroup; each item's mItems list is typed as
                // CameraTemplateRvItem.
                cameraTemplatePresenter.items = (List) obj;
                boolean found = false;
                for (Object groupObject : cameraTemplatePresenter.items) {
                    CameraRvGroup cameraRvGroup = (CameraRvGroup) groupObject;
                    // Groups with a null item list are skipped, both for unlock setup and for the
                    // id search.
                    List list = cameraRvGroup.mItems;
                    if (list != null) {
                        int size = list.size();
                        for (CameraTemplateRvItem cameraTemplateRvItem : cameraRvGroup.mItems) {
                            // Each item gets its group and the group's item count; for example,
                            // every item in a group of 5 is given size 5.
                            cameraTemplateRvItem.initUnlockProperty(cameraRvGroup, size);
                            if (Objects.equals(cameraTemplateRvItem.mItemId, cameraTemplatePresenter.templateId)) {
                                found = true;
                            }
                        }
                    }
                }
                // A stale id, or an empty list, clears the saved id. The current
                // selectedTemplateId then stays untouched, because the next check skips an empty
                // id.
                if (!found) {
                    cameraTemplatePresenter.templateId = emptyId;
                }
                if (!TextUtils.isEmpty(cameraTemplatePresenter.templateId)) {
                    cameraTemplatePresenter.template.selectedTemplateId = cameraTemplatePresenter.templateId;
                }
                CameraTemplateView templateView = (CameraTemplateView) cameraTemplatePresenter.view;
                List groups = cameraTemplatePresenter.items;
                String selectedId = cameraTemplatePresenter.template.selectedTemplateId;
                // Casting fails unless the presenter's view is a CameraFilterFragment.
                CameraFilterFragment cameraFilterFragment = (CameraFilterFragment) templateView;
                CameraTemplateAdapter templateAdapter = new CameraTemplateAdapter(groups);
                cameraFilterFragment.templateAdapter = templateAdapter;
                templateAdapter.selectedPosition2 = 0;
                // Registers layouts for view types 1 and 0 before the adapter is attached.
                templateAdapter.addItemLayout(1, R.layout.item_camera_template_none);
                cameraFilterFragment.templateAdapter.addItemLayout(0, R.layout.item_camera_template_normal);
                cameraFilterFragment.binding.rvTemplate.setAdapter(cameraFilterFragment.templateAdapter);
                // The spacing is centerX minus half an item width. With centerX 540 and item size
                // 120 that gives 480, which lets an end item sit at the center.
                cameraFilterFragment.templateDecoration = new ItemSpaceDecoration(cameraFilterFragment.localeContext, 0, 0, cameraFilterFragment.centerX - (cameraFilterFragment.templateItemSize / 2), 0);
                cameraFilterFragment.binding.rvTemplate.addItemDecoration(cameraFilterFragment.templateDecoration);
                cameraFilterFragment.binding.rvTemplate.setItemAnimator(null);
                cameraFilterFragment.templateLayoutManager = new CenterLayoutManager(cameraFilterFragment.localeContext, 0, false);
                cameraFilterFragment.binding.rvTemplate.setLayoutManager(cameraFilterFragment.templateLayoutManager);
                cameraFilterFragment.templateAdapter.setOnItemClickListener(new CameraTemplateClickListener(cameraFilterFragment));
                cameraFilterFragment.binding.rvTemplate.addOnScrollListener(new ChildScrollListener(cameraFilterFragment, 1));
                // Posting to the main handler runs the initial scroll after the adapter and layout
                // manager set above are in place.
                cameraFilterFragment.mainHandler.post(new CameraTemplateScrollTask(cameraFilterFragment, 0));
                return;
            default:
                ArrayHelper.logFailure(" loadLocalJsonData ", this.owner.tag, (Throwable) obj);
                return;
        }
    }
}

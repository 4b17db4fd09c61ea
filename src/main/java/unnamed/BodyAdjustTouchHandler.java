/*
 * Routes touch gestures on the body-adjust screen according to the fragment's current group key.
 * Under "Body_Figure", pinches and drags scale and move the whole container item directly. Under
 * any other non-empty key, they go to the presenter's current handle tool. Each entry point reads
 * the fragment's presenter and that presenter's view reference, which is cast back to the editing
 * fragment to call applyEdits after a change. setPosition is the heaviest path. On every call it
 * settles the item's preview transform, then either commits or rearms the handle tool, or, on a
 * figure touch-down, picks the body under the finger, animates the view to frame it and refreshes
 * the item list's selection.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BodyAdjustTouchHandler extends AbstractValueDecoder {
    /**
     * Fragment whose group key, presenter, binding, adapter and touch view every callback reads;
     * the handler keeps a reference but creates none of that state.
     */
    public final BodyAdjustFragment controller;

    public BodyAdjustTouchHandler(BodyAdjustFragment controller) {
        this.controller = controller;
    }

    /**
     * Figure mode multiplies the item's scale only when AspectRatioMatrix.canScale accepts the
     * current scale and factor, but redraws either way; for example mScale 1.5 with factor 1.2
     * becomes 1.8 if accepted. Other groups need a selected list item and pass the factor to the
     * handle tool.
     */
    @Override
    public final void setScaleWithAnimation(float factor, boolean animate) {
        BodyAdjustFragment controller = this.controller;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) controller.presenter;
        String groupKey = controller.currentGroupKey;
        ViewRef view = presenter.viewRef;
        if (TextUtils.equals(groupKey, "Body_Figure")) {
            if (AspectRatioMatrix.canScale(presenter.item.mScale, factor)) {
                presenter.item.mScale *= factor;
            }
            ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
            return;
        }

        // An empty key means no group is open, so the gesture is dropped without a redraw.
        if (TextUtils.isEmpty(groupKey))
            return;

        BodyAdjustFragment fragment = (BodyAdjustFragment) (ExtendableMarker) view;
        if (fragment.getSelectedItem() == null)
            return;
        ToolManager toolManager = presenter.toolManager;
        // The tool manager or its tool may be null; the redraw below still runs in that case.
        if (toolManager != null) {
            HandleTool tool = (HandleTool) toolManager.handleTool;
            if (tool != null)
                tool.scaleBy(factor);
        }
        ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
    }

    /**
     * Always returns false, so the touch is never reported as inside. It still resets the top
     * progress to 0 for non-figure groups and moves the handle tool to the touch point in content
     * coordinates.
     */
    @Override
    public final boolean isInside(Rect dirtyRect, float viewX, float viewY) {
        BodyAdjustFragment controller = this.controller;
        if (TextUtils.isEmpty(controller.currentGroupKey))
            return false;
        if (!TextUtils.equals(controller.currentGroupKey, "Body_Figure"))
            controller.setTopProgress(0);
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) controller.presenter;
        ToolManager toolManager = presenter.toolManager;
        if (toolManager != null) {
            // View coordinates are shifted by the dirty rect's origin; for example viewX 100 with
            // left 40 gives 140.
            float contentX = viewX + dirtyRect.left;
            float contentY = viewY + dirtyRect.top;
            HandleTool tool = (HandleTool) toolManager.handleTool;
            if (tool != null)
                tool.translate(contentX, contentY);
        }
        return false;
    }

    /**
     * resetFlag is not read; every call resets the presenter's transform.
     */
    @Override
    public final void setEnabledState(boolean resetFlag) {
        ((BodyAdjustPresenter) this.controller.presenter).resetTransform();
    }

    /**
     * Runs only while the binding and adapter exist and the item list is visible. With an empty
     * group key nothing at all happens.
     */
    @Override
    public final void setPosition(boolean isTouchDown, float x, float y) {
        BodyAdjustFragment controller = this.controller;
        HasRootView binding = controller.binding;
        if (binding == null || controller.itemAdapter == null) {
            return;
        }
        if (!ViewUtils.isVisible(((FragmentBodyAdjustBinding) binding).rvAdjustItem)) {
            return;
        }

        BaseItemElement selectedItem = controller.getSelectedItem();
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) controller.presenter;
        ImageSize containerSize = controller.touchControlView.getContainerSize();
        Rect previewRect = controller.touchControlView.getPreviewRect();
        String groupKey = controller.currentGroupKey;
        ViewRef view = presenter.viewRef;
        if (!TextUtils.isEmpty(groupKey)) {
            ContainerItem item = presenter.item;
            if (item != null) {
                // Settling step: a scale below 1 snaps back to the reset transform. Otherwise the
                // fit transform is computed, and an animation starts only if tx or ty is off by
                // 0.005 or more. For example, tx 12.000 against 12.003 is within tolerance and
                // nothing animates.
                if (!item.checkPreviewMatrixIdentity()) {
                    ContainerItem itemRef = presenter.item;
                    if (itemRef.mScale < 1.0F) {
                        presenter.resetTransform();
                    } else {
                        int width = containerSize.width;
                        int height = containerSize.height;
                        Transform2D targetTransform = presenter.storage.computeFitTransform(itemRef, width, height, previewRect);
                        ContainerItem itemRef2 = presenter.item;
                        if (!(Math.abs(targetTransform.tx - itemRef2.mTranslateX) < 0.005F) ||
                                !(Math.abs(targetTransform.ty - itemRef2.mTranslateY) < 0.005F)) {
                            BaseEditFragment fragment = (BaseEditFragment) (ExtendableMarker) view;
                            // Editing is enabled on the fragment before the animator starts
                            // driving the presenter.
                            fragment.setEditingEnabled(true);
                            ContainerItem itemRef3 = presenter.item;
                            MediaMetadataUtils.startTransformAnimator(itemRef3, itemRef3.getPreviewTransform(), targetTransform, presenter);
                        }
                    }
                }
            }
            // The settling above runs even with no selected item; everything below needs one.
            if (selectedItem == null)
                return;
            // Tool groups: an offset of magnitude 0.005 or more is a pending change. The previous
            // item id is recorded as modified, the presenter is marked busy and a
            // BitmapLoadCallback is posted, returning before this item's tool is switched in.
            if (!TextUtils.equals(groupKey, "Body_Figure")) {
                String itemId = selectedItem.mItemId;
                float absOffset = Math.abs(presenter.adjustState.offset);
                FilterPoint adjustState = presenter.adjustState;
                if (!(absOffset < 0.005F)) {
                    if (!TextUtils.isEmpty(adjustState.itemId))
                        presenter.modifiedItemIds.add(presenter.adjustState.itemId);
                    presenter.busy = true;
                    BitmapLoadCallback callback = new BitmapLoadCallback(presenter, containerSize, previewRect, groupKey, itemId, 1);
                    presenter.postTask(callback);
                    return;
                }
                // With no pending offset, this item becomes current, its tool is released, marked
                // clean and refreshed, and the view redraws. No redraw happens when the tool
                // manager is null.
                adjustState.itemId = itemId;
                presenter.switchToolForGroup(itemId);
                ToolManager toolManager = presenter.toolManager;
                if (toolManager != null) {
                    HandleTool tool = (HandleTool) toolManager.handleTool;
                    if (tool != null) {
                        tool.release();
                        tool.dirty = false;
                    }
                    HandleTool tool1 = (HandleTool) presenter.toolManager.handleTool;
                    if (tool1 != null)
                        tool1.refresh();
                    ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
                    return;
                }
                return;
            }

            // Figure group: a body is picked only on touch-down, with a detection result holding
            // at least two bodies, and only when the selected item belongs to the figure group.
            if (!isTouchDown || presenter.detectResult == null)
                return;
            ArrayList points = presenter.detectResult.bodies;
            if (points == null || points.size() <= 1 || !TextUtils.equals(selectedItem.mGroupId, "Body_Figure"))
                return;

            BodyAdjustFragment fragment = (BodyAdjustFragment) (ExtendableMarker) view;
            Rect rect = fragment.touchControlView.getPreviewRect();
            int rectWidth = rect.width();
            int rectHeight = rect.height();
            // The touch is normalised to the preview rect, then scaled to the image's size. For
            // example, x = 270 in a 540-wide rect with an image width of 1080 gives 540.
            float adjX = x / rectWidth * presenter.adjustState.imageWidth;
            float adjY = y / rectHeight * presenter.adjustState.imageHeight;

            // first body whose bounds contain the touch point
            BodyInfo selected = null;
            // List order decides the winner when body bounds overlap, since the first hit ends the
            // search.
            Iterator iterator = presenter.detectResult.bodies.iterator();
            while (iterator.hasNext()) {
                BodyInfo info = (BodyInfo) iterator.next();
                if (!AudioUtils.isOutsideRect(info.bounds, adjX, adjY)) {
                    selected = info;
                    break;
                }
            }
            if (selected == null)
                return;

            // adapterData stays null without a binding or adapter; the primary body still changes
            // but the list data is not updated from it.
            List adapterData = null;
            if (fragment.binding != null && fragment.itemAdapter != null)
                adapterData = fragment.itemAdapter.getData();

            DetectResult detectResult = presenter.detectResult;
            detectResult.primary = selected;
            if (adapterData != null)
                BodyAdjustDataUtils.update(detectResult, adapterData);

            ImageSize partSize = fragment.touchControlView.getContainerSize();
            Rect bounds;
            // A non-empty boundsRect is merged with bounds into their union. For example,
            // (10,10,50,80) and (0,20,40,90) give (0,10,50,90).
            if (selected.boundsRect != null && !selected.boundsRect.isEmpty()) {
                bounds = new Rect();
                bounds.set(Math.min(selected.bounds.left, selected.boundsRect.left),
                        Math.min(selected.bounds.top, selected.boundsRect.top),
                        Math.max(selected.bounds.right, selected.boundsRect.right),
                        Math.max(selected.bounds.bottom, selected.boundsRect.bottom));
            } else {
                bounds = new Rect(selected.bounds);
            }

            // Created on first use and kept on the presenter for later taps.
            if (presenter.groupLoader == null)
                presenter.groupLoader = new ResourceManager(presenter.context, 17);
            Rect previewRect2 = fragment.touchControlView.getPreviewRect();
            FilterPoint adjustState = presenter.adjustState;
            Transform2D newTransform = presenter.groupLoader.computeTransform(bounds, partSize, previewRect2, adjustState.imageWidth, adjustState.imageHeight);

            ContainerItem currentItem = presenter.item;
            // The animation runs only if tx, ty or scale differs by 0.005 or more. It starts from
            // the holder item's current translation and scale.
            if (!(Math.abs(newTransform.tx - currentItem.mTranslateX) < 0.005F) ||
                    !(Math.abs(newTransform.ty - currentItem.mTranslateY) < 0.005F) ||
                    !(Math.abs(newTransform.scale - currentItem.mScale) < 0.005F)) {
                ContainerItem ref = presenter.holder.item;
                Transform2D currentTransform = new Transform2D(ref.mTranslateX, ref.mTranslateY, ref.mScale);
                MediaMetadataUtils.startTransformAnimator(presenter.item, currentTransform, newTransform, presenter);
            }

            DetectResult detectResult2 = presenter.detectResult;
            // With ignoreSelection set, the list is left untouched but the view still redraws
            // below.
            if (!fragment.ignoreSelection && fragment.itemAdapter != null && fragment.binding != null) {
                List items = fragment.itemAdapter.getData();
                ((BodyAdjustPresenter) fragment.presenter).updateChangedFlags(items);
                fragment.itemAdapter.notifyDataSetChanged();

                int selectedPos = fragment.itemAdapter.getSelectedPosition();
                // An out-of-range selected position such as -1 falls back to index 0.
                int clamped = (selectedPos >= 0 && selectedPos < fragment.itemAdapter.getData().size()) ? selectedPos : 0;
                // If the current item is not valid, the first valid item is selected and scrolled
                // to, with its progress shown. If none is valid, the selection is cleared, the
                // list scrolls to the top and the top container gets state 4 instead of 0.
                if (!((BodyAdjustRvItem) items.get(clamped)).mValid) {
                    int newSelection = -1;
                    for (int i = 0; i < items.size(); i++) {
                        if (((BodyAdjustRvItem) items.get(i)).mValid) {
                            newSelection = i;
                            break;
                        }
                    }
                    XBaseAdapter adapter = fragment.itemAdapter;
                    if (newSelection == -1) {
                        adapter.setSelectedPosition(-1);
                        ((FragmentBodyAdjustBinding) fragment.binding).rvAdjustItem.scrollToPosition(0);
                        ((FragmentBodyAdjustBinding) fragment.binding).topContainer.setState(4, 0);
                    } else {
                        adapter.setSelectedPosition(newSelection);
                        ((BodyAdjustPresenter) fragment.presenter).selectItem((BodyAdjustRvItem) items.get(newSelection), false);
                        ((FragmentBodyAdjustBinding) fragment.binding).topContainer.setState(0, 0);
                        ((FragmentBodyAdjustBinding) fragment.binding).rvAdjustItem.scrollToPosition(newSelection);
                        fragment.setTopProgress(BodyAdjustDataUtils.computeProgress((BodyAdjustRvItem) fragment.itemAdapter.getItem(newSelection), detectResult2));
                    }
                } else {
                    ((FragmentBodyAdjustBinding) fragment.binding).topContainer.setState(0, 0);
                    ((FragmentBodyAdjustBinding) fragment.binding).rvAdjustItem.scrollToPosition(clamped);
                    fragment.setTopProgress(BodyAdjustDataUtils.computeProgress((BodyAdjustRvItem) fragment.itemAdapter.getItem(clamped), detectResult2));
                }
            }

            ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
        }
    }

    /**
     * Figure mode adds the deltas straight to the item's translation and always redraws. Tool
     * groups redraw only when tool.drag reports a change. animate is not read.
     */
    @Override
    public final void setTranslation(float dx, float dy, boolean animate) {
        BodyAdjustFragment controller = this.controller;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) controller.presenter;
        String groupKey = controller.currentGroupKey;
        ViewRef view = presenter.viewRef;
        if (TextUtils.equals(groupKey, "Body_Figure")) {
            presenter.item.mTranslateX += dx;
            presenter.item.mTranslateY += dy;
            ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
            return;
        }
        if (TextUtils.isEmpty(groupKey))
            return;
        BodyAdjustFragment fragment = (BodyAdjustFragment) (ExtendableMarker) view;
        if (fragment.getSelectedItem() == null)
            return;

        boolean changed;
        ToolManager toolManager = presenter.toolManager;
        if (toolManager != null) {
            HandleTool tool = (HandleTool) toolManager.handleTool;
            changed = tool != null ? tool.drag(dx, dy) : false;
        } else {
            changed = false;
        }
        if (changed)
            ((BaseEditFragment) (ExtendableMarker) view).applyEdits();
    }

    /**
     * True exactly when the figure group is open, the mode in which drags move the whole item.
     */
    @Override
    public final boolean isDragging() {
        BodyAdjustFragment controller = this.controller;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) controller.presenter;
        String groupKey = controller.currentGroupKey;
        return TextUtils.equals(groupKey, "Body_Figure");
    }
}

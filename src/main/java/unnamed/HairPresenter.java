/*
 * Keeps the editing item's blendConfig as hairData and lets the user choose one face from
 * hairData.items, by tap in selectFaceAt or automatically in autoSelectFace when there is exactly
 * one; the automatic path also frames that face by animating the item's translation and scale in
 * updateFaceTransform. attachFaceListener installs a FaceTracker as the item's renderer and
 * registers faceListener. detachFaceListener undoes both and cancels any framing animation, and it
 * runs on notifyViewChanged and destroy. hairData is only set in restoreInstanceState, so each
 * method that reads it returns early before then.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentHairContainerNewBinding;

import kotlinx.coroutines.CoroutineScope;

public final class HairPresenter extends PresenterBase2 {
    /**
     * Registered with ListenerRegistry2 when a FaceTracker is made and removed when it is dropped.
     */
    public final EventSubscriber faceListener;
    /**
     * The editing item's blendConfig, taken in restoreInstanceState with its label cleared; null
     * when there is no editing item.
     */
    public Track2 hairData;
    public FaceTracker faceTracker;
    /**
     * Once set, autoSelectFace does nothing, so automatic framing happens at most once per
     * presenter.
     */
    public boolean autoFaceSelected;
    /**
     * Made on first use by updateFaceTransform and reused afterwards.
     */
    public ResourceManager transformCalculator;
    /**
     * The running framing animation; it is cancelled before a new one starts and on detach.
     */
    public ValueAnimator transformAnimator;

    public HairPresenter(final HairContainerFragment hairContainerFragment, final CoroutineScope presenterCallbacks) {
        super(hairContainerFragment, presenterCallbacks);
        this.faceListener = new EventSubscriber(2, this);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.hairSourceType;
    }

    /**
     * True only when the editing item has a blendConfig and its validate() returns false.
     */
    @Override
    public final boolean isMattingSupported() {
        final GridImageItem editingGridItem = this.graphicItem.getEditingGridItem();
        boolean supported = false;
        if (editingGridItem != null) {
            final Track2 blendConfig = editingGridItem.blendConfig;
            if (blendConfig != null) {
                supported = !blendConfig.validate();
            }
        }
        return supported;
    }

    /**
     * While matting is supported, "Use_Hair_haircolor_" is added to the resumed pages; tag becomes
     * null, appended as "null", only if the item or its config is gone when re-read. The base
     * class always receives 46, not the given progress.
     */
    @Override
    public final void onProgressChanged(int progress) {
        if (isMattingSupported()) {
            String tag = "";
            GridImageItem gridImageItem = this.graphicItem.getEditingGridItem();
            if (gridImageItem == null || gridImageItem.blendConfig == null)
                tag = null;
            String str = "Use_Hair_haircolor_" + tag;
            Analytics.resumedPages.add(str);
        }
        super.onProgressChanged(46);
    }

    @Override
    public final void restoreInstanceState(final Intent intent, final Bundle bundle, final Bundle bundle2) {
        super.restoreInstanceState(intent, bundle, bundle2);
        this.graphicItem = (ContainerItem) this.serviceState.primary;
        Track2 hairData = null;

        final ContainerItem graphicItem = this.graphicItem;
        if (graphicItem != null) {
            final GridImageItem editingGridItem = graphicItem.getEditingGridItem();

            if (editingGridItem != null) {
                hairData = editingGridItem.blendConfig;
            }
        }
        // hairData is assigned even when null, so a restore without an editing item clears an
        // earlier value.
        if ((this.hairData = hairData) != null) {
            hairData.label = "";
        }
    }

    @Override
    public final void notifyViewChanged() {
        // Detaching first removes the FaceTracker renderer and listener before the base class
        // reacts.
        this.detachFaceListener();
        super.notifyViewChanged();
    }

    @Override
    public final void destroy() {
        this.detachFaceListener();
        super.destroy();
    }

    /**
     * An empty string resets hairData. Any other value sets state AI with that value as the only
     * pending entry, and a negative retries count becomes 100 while zero or positive counts are
     * kept. A null argument throws at length().
     */
    public final void applyColorSource(final String overrideAlpha) {
        final Track2 hairData = this.hairData;
        if (hairData == null) {
            return;
        }
        if (overrideAlpha.length() == 0) {
            hairData.reset();
        } else {
            hairData.state = BackgroundType.AI;
            hairData.pending = java.util.Collections.singletonList(overrideAlpha);

            if (hairData.retries < 0) {
                hairData.retries = 100;
            }
        }
        ((HairContainerFragment) this.view).refresh();
    }

    public final void updateFaceTransform(final Rect rect, final Rect rect2) {
        if (this.graphicItem == null || this.hairData == null) {
            return;
        }
        final Track2 hairData = this.hairData;
        final HairContainerFragment viewRef = (HairContainerFragment) this.view;

        final ImageSize containerSize = viewRef.touchControlView.getContainerSize();

        if (containerSize == null) {
            return;
        }
        final ContainerItem graphicItem = this.graphicItem;
        // Returns early without item, hairData or container size, or when level or count is not
        // positive.
        if (hairData.level <= 0 || hairData.count <= 0) {
            return;
        }
        ResourceManager resourceManager;
        if ((resourceManager = this.transformCalculator) == null) {
            resourceManager = new ResourceManager(this.context, 17);
            this.transformCalculator = resourceManager;
        }
        // rect2 is the face and rect the preview area; the last argument is min(5, 1.25), so 1.25.
        final Transform2D computeCenteredTransform = resourceManager.computeCenteredTransform(rect2, containerSize, rect, hairData.level, hairData.count, Math.min(5.0f, 1.25f));
        final Transform2D adjustTransform = resourceManager.adjustTransform(containerSize.width, containerSize.height, rect, computeCenteredTransform);
        // If tx, ty and scale each lie within 0.005 of the item's current values, no animation
        // starts.
        if (Math.abs(adjustTransform.tx - graphicItem.mTranslateX) < 0.005f && Math.abs(adjustTransform.ty - graphicItem.mTranslateY) < 0.005f && Math.abs(adjustTransform.scale - graphicItem.mScale) < 0.005f) {
            return;
        }
        // The animation runs from the current translation and scale to the adjusted target; any
        // running one is cancelled first.
        final Transform2D transform2D = new Transform2D(graphicItem.mTranslateX, graphicItem.mTranslateY, graphicItem.mScale);
        viewRef.setAnimating(true);
        if (this.transformAnimator != null) {
            this.transformAnimator.cancel();
        }

        UpdateCallback updateCallback = new UpdateCallback(27, this);
        this.transformAnimator = MediaMetadataUtils.createProgressAnimator(graphicItem, transform2D, adjustTransform, updateCallback, null);
    }

    public final void autoSelectFace(final Rect rect) {
        if (!this.autoFaceSelected) {
            final Track2 hairData = this.hairData;
            // The flag is set inside the condition, so only a call that finds exactly one face and
            // a preview rect marks selection as done.
            if (hairData != null && rect != null && hairData.items.size() == 1 && (this.autoFaceSelected = true)) {
                this.updateFaceTransform(rect, (Rect) hairData.items.get(0));
            }
        }
    }

    /**
     * Acts only when faces exist, hairData is neither ready nor enabled, and level, count and the
     * rect's size are all positive.
     */
    public final void selectFaceAt(final Rect rect, final float x, final float y) {
        final Track2 hairData = this.hairData;
        if (hairData != null && rect != null) {
            if (!hairData.items.isEmpty()) {
                if (!hairData.isReady()) {
                    if (!hairData.enabled) {
                        final int level = hairData.level;
                        final int count = hairData.count;
                        boolean validSize = false;
                        if (level > 0 && count > 0 && rect.width() > 0 && rect.height() > 0) {
                            validSize = true;
                        }
                        if (validSize) {
                            // Map the touch point into image coordinates
                            final float imageX = x / rect.width() * level;
                            final float imageY = y / rect.height() * count;
                            // With rect width 500, level 2000 and x 250, imageX is 1000; y scales
                            // the same way by count over height. The first face whose rect
                            // contains the point, edges included, wins; i becomes -1 when none
                            // does and the tap is ignored.
                            int i = 0;
                            final int size = hairData.items.size();
                            int notFound;
                            while (true) {
                                notFound = -1;
                                if (i >= size) {
                                    i = notFound;
                                    break;
                                }
                                final Rect rect2 = (Rect) hairData.items.get(i);
                                if (imageX >= rect2.left && imageX <= rect2.right && imageY >= rect2.top && imageY <= rect2.bottom) {
                                    break;
                                }

                                ++i;
                            }
                            if (i >= 0) {
                                // Tapping the face that is already selected changes nothing.
                                if (i == hairData.rank) {
                                    return;
                                }
                                hairData.rank = i;
                                final HairContainerFragment viewRef = (HairContainerFragment) this.view;
                                final Object binding = viewRef.binding;
                                if (binding != null) {
                                    // Visibility 0 is View.VISIBLE, so the continue button is
                                    // enabled only while the pick-face panel is shown.
                                    if (((FragmentHairContainerNewBinding) binding).clPickFace.getRoot().getVisibility() == 0) {
                                        viewRef.binding.clPickFace.tvPickFaceContinue.setEnabled(true);
                                    }
                                }
                                viewRef.refresh();
                            }
                        }
                    }
                }
            }
        }
    }

    public final void detachFaceListener() {
        if (this.transformAnimator != null) {
            this.transformAnimator.cancel();
        }
        this.transformAnimator = null;
        // The animator is always cancelled and cleared; renderer, listener and refresh are handled
        // only when a tracker exists.
        if (this.faceTracker != null) {
            if (this.graphicItem != null) {
                this.graphicItem.setRenderer(null);
            }
            this.faceTracker = null;
            ListenerRegistry2.getInstance().removeListener(this.faceListener);
            ((HairContainerFragment) this.view).refresh();
        }
    }

    public final void attachFaceListener(final Rect bounds) {
        if (this.hairData == null) {
            return;
        }
        if (this.graphicItem == null) {
            return;
        }
        final Track2 hairData = this.hairData;
        if (hairData.isReady()) {
            return;
        }
        if (hairData.enabled) {
            return;
        }
        FaceTracker faceTracker;
        // The first call builds the tracker and registers faceListener; later calls only update
        // its bounds, so the listener is registered once per tracker.
        if ((faceTracker = this.faceTracker) == null) {
            faceTracker = new FaceTracker(this.context, hairData);

            faceTracker.bounds = bounds;
            faceTracker.containerItem = this.graphicItem;
            this.faceTracker = faceTracker;
            ListenerRegistry2.getInstance().addListener(this.faceListener);
        } else {
            faceTracker.bounds = bounds;
        }

        // The renderer is set and the view refreshed on every call that passes the checks.
        this.graphicItem.setRenderer(this.faceTracker);
        ((HairContainerFragment) this.view).refresh();
    }

    /**
     * The hair page's compare button (TouchDispatcher kind 4) = onMaskTouch, the edit presenters'
     * compare (the hair page is no ToolsBaseFragment, so EnhancePresenter's result-path compare
     * does not apply).
     */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View v) {
        return onMaskTouch(event, v);
    }

    /** A double tap on the picture (EditTouchCallback kinds 3): the face at the tap is selected (= selectFaceAt). */
    public final void applyColorSource(final Rect previewRect, final float x, final float y) {
        selectFaceAt(previewRect, x, y);
    }
}

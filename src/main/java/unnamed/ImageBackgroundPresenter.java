/*
 * Edits the background style of the container item being worked on. Gestures and tab choices
 * change the live style (bgProperty) in place, rebuild its matrix and ask the view to render
 * again. At construction it keeps a clone of that style, the container's texture size and, in
 * collage mode, a clone of the whole container; isMattingSupported compares against these, and
 * cancelling outside collage mode writes them back. Outside collage mode it also holds the editing
 * grid item, whose texture ratio decides the default scale (0.8 when it matches the background
 * ratio, else 1.0). A restored saved state stops onApplyResult from resetting the style.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.background.BgRatioItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

public final class ImageBackgroundPresenter extends AbstractEditPresenter {
    public final ContainerItem graphicsItem;
    /**
     * Snapshot of the style at open; equals against it tells whether anything changed, and
     * onItemSelected puts it back on the container.
     */
    public SelfBackground preBgProperty;
    /**
     * The container's style object as it was at construction, changed in place; once
     * onItemSelected assigns the snapshot to mStyle, this field no longer refers to the
     * container's style.
     */
    public final SelfBackground bgProperty;
    /**
     * Only set outside collage mode; while null, applyRatio and resetTransform do nothing and
     * onApplyResult skips the thumbnail.
     */
    public GridImageItem thumbnailItem;
    public int containerWidth;
    public int containerHeight;
    /**
     * Ratio of the first entry in populateRatioItems; it is set in restoreInstanceState, so that
     * must run before the list is built.
     */
    public float containerRatio;
    /**
     * Set once a saved state was restored; it keeps onApplyResult from overwriting the restored
     * style with defaults.
     */
    public boolean restored;
    /** In collage mode, a clone of the container when the page opened: what a change is measured against. */
    public ContainerItem secondaryGraphicItem;

    public ImageBackgroundPresenter(BackgroundView backgroundView) {
        super(backgroundView);
        this.restored = false;
        this.graphicsItem = (ContainerItem) this.serviceState.primary;
        this.bgProperty = this.graphicsItem.mStyle;
        if (!this.graphicsItem.hasCollageMode()) {
            this.thumbnailItem = ((ContainerItem) this.serviceState.primary).getEditingGridItem();
        }

        // A CloneNotSupportedException is ignored; if the container clone throws, the lines after
        // it are skipped, leaving width and height 0 and the snapshot null.
        try {
            if (this.graphicsItem.hasCollageMode()) {
                this.secondaryGraphicItem = this.graphicsItem.clone();
            }

            this.containerWidth = this.graphicsItem.mDealTextureWidth;
            this.containerHeight = this.graphicsItem.mDealTextureHeight;
            this.preBgProperty = this.bgProperty.clone();
        } catch (CloneNotSupportedException ignored) {
        }

    }

    @Override
    public final boolean isMattingSupported() {
        ContainerItem item = this.graphicsItem;
        // True when something changed: in collage mode, either the container differs from its
        // clone (checked with 5) or the style differs from the snapshot; otherwise only the style
        // is compared, and true ^ equals is just its negation.
        return item.hasCollageMode() ? MediaMetadataUtils.hasItemChanged(item, this.secondaryGraphicItem, 5) ||
                !this.preBgProperty.equals(this.bgProperty) : true ^ this.preBgProperty.equals(
                this.bgProperty);
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // These keys, spelling included, must match the ones read back in restoreContainerSize and
        // restoreInstanceState.
        bundle.putInt("mPreCotainerWidth", this.containerWidth);
        bundle.putInt("mPreContainerHeight", this.containerHeight);
        bundle.putSerializable("mPreCanvasBgProperty", this.preBgProperty);
        bundle.putFloat("mContainerRadio", this.containerRatio);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_2;
    }

    @Override
    public final void onProgressChanged(int progress) {
        if (this.graphicsItem.hasCollageMode()) {
            SelfBackground background = this.bgProperty;
            int type = background.gradientType;
            // For every type but 2 the name is cleared; isBackgroundAvailable reads the name only
            // for type 2.
            if (type != 2) {
                background.name = "";
            }

            String typeName;
            if (type == 2) {
                typeName = "Blur";
            } else if (type == 4) {
                typeName = "Pattern";
            } else {
                int[] colors = background.colors;
                // Color needs more than two colors with the first two equal: {5, 5, 7} gives
                // Color, while {5, 5} or null gives Gragient.
                typeName = colors != null && colors.length > 2 && colors[0] == colors[1] ? "Color" : "Gragient";
            }

            // The type name is computed but not reported any further.
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty(typeName);
        }

        // super receives 5 whatever progress was passed.
        super.onProgressChanged(5);
    }

    @Override
    public final boolean isDs2Presenter() {
        return true;
    }

    @Override
    public final void setThumbBitmap(BaseItem item, Bitmap bitmap) {
        ContainerItem container = this.graphicsItem;
        // The style's angle serves as the ratio; in collage mode it is written to angle and
        // opacity alike and used on both sides of the aspect fit, before the base class and the
        // view refresh.
        float ratio = container.mStyle.angle;
        if (container.hasCollageMode()) {
            SelfBackground background = container.mStyle;
            background.angle = ratio;
            background.opacity = ratio;
            MatrixUtils.applyAspect(ratio, ratio, false, background.matrix);
        }

        super.setThumbBitmap(item, bitmap);
        ((BackgroundView) this.view).refreshBackground();
    }

    @Override
    public final void onApplyResult(Bitmap thumbBitmap, boolean updateThumb) {
        // Unless restored, the style is reset: angle from computeRatio, opacity from the grid
        // item's ratio (or that same default when no item is being edited), scale 0.8, alpha 8 and
        // type 2, which getBackgroundType reports as tab 0.
        if (!this.restored) {
            float defaultRatio = this.computeRatio();
            BaseItem gridItem = this.graphicsItem.getEditingGridItem();
            float ratio;
            if (gridItem != null) {
                ratio = gridItem.getRatio();
            } else {
                ratio = defaultRatio;
            }

            SelfBackground background = this.bgProperty;
            background.angle = defaultRatio;
            background.opacity = ratio;
            MatrixUtils.applyAspect(defaultRatio, ratio, false, background.matrix);
            background.setScale(0.8F);
            background.alpha = 8;
            background.gradientType = 2;
        }

        Logger2.log(3, "ImageBackgroundPresenter", "Background onNewTexureInfoCreated");
        ((BaseEditFragment) ((BackgroundView) this.view)).requestRender();
        if (updateThumb) {
            // An unusable bitmap triggers a reload instead; a valid one goes to the thumbnail
            // item, which is null and so skipped in collage mode.
            if (!ImageUtils.isBitmapValid(thumbBitmap)) {
                this.loadImageAsync();
            } else {
                BaseItem item = this.thumbnailItem;
                if (item != null) {
                    item.mThumbBitmap = thumbBitmap;
                    this.setThumbBitmap(item, thumbBitmap);
                }
            }
        }

    }

    public final void populateRatioItems() {
        ArrayList list = new ArrayList();
        // Each entry pairs an icon with width divided by height and an id from 1 to 10: 4x5 gives
        // 0.8, 16x9 gives 16/9 ≈ 1.7777778. The first entry uses containerRatio.
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_original, this.containerRatio, 1));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_original1x1, 1.0F, 2));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_4x5, 0.8F, 3));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_5x4, 1.25F, 4));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_3x4, 0.75F, 5));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_4x3, 1.3333334F, 6));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_9x16, 0.5625F, 7));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_16x9, 1.7777778F, 8));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_2x3, 0.6666667F, 9));
        list.add(new BgRatioItem(R.drawable.icon_bg_basic_3x2, 1.5F, 10));
        ((BackgroundView) this.view).setRatioItems(list);
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle args, Bundle savedState) {
        super.restoreInstanceState(intent, args, savedState);
        // The item's own ratio is the fallback; a saved state overrides it and sets restored.
        this.containerRatio = this.graphicsItem.getRatio();
        if (savedState != null) {
            this.preBgProperty = (SelfBackground) savedState.getSerializable("mPreCanvasBgProperty");
            this.containerRatio = savedState.getFloat("mContainerRadio");
            this.restored = true;
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // After the base class is destroyed, three static AppUtils4 values go back to 0, 0 and the
        // empty string.
        AppUtils4.cachedMemoryMb = 0;
        AppUtils4.cachedState = 0;
        AppUtils4.cachedLanguage = "";
    }

    /**
     * The panel leaves: the pending picture and mask loads are disposed, so no late result reaches
     * it (onDestroy does the same later).
     */
    public final void releaseResources() {
        // Each disposable is null-checked and skipped when already disposed, so a second call does
        // nothing more.
        if (this.mMaskDisposable != null && !this.mMaskDisposable.isDisposed()) {
            this.mMaskDisposable.dispose();
        }
        if (this.mImageDisposable != null && !this.mImageDisposable.isDisposed()) {
            this.mImageDisposable.dispose();
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // In collage mode the position is unused and super gets 5. Otherwise the edit is
        // cancelled: the snapshot's ratio is applied first, which resizes the texture for it, and
        // only then are the snapshot and the saved width and height put back, so the saved size
        // wins over the one applyRatio computed.
        if (this.graphicsItem.hasCollageMode()) {
            super.onItemSelected(5);
        } else {
            this.applyRatio(this.preBgProperty.angle);
            AbstractEditPresenter.postApplyOrCancelEvent(false);
            this.graphicsItem.mStyle = this.preBgProperty;
            this.graphicsItem.mDealTextureWidth = this.containerWidth;
            this.graphicsItem.mDealTextureHeight = this.containerHeight;
            this.restoreItemsOrder();
            this.applyMattingResult(5);
            this.notifyViewChanged();
        }

    }

    @Override
    public final void onNoItemSelected() {
        ContainerItem item = this.graphicsItem;
        ContainerItem secondaryItem = this.secondaryGraphicItem;
        // secondaryGraphicItem is only set in collage mode, so outside it the second argument is
        // null.
        MediaMetadataUtils.copyItemState(item, secondaryItem, 5);
        ((BaseEditFragment) ((BackgroundView) this.view)).requestRender();
    }

    @Override
    public final boolean onBackPressed() {
        // Shows a toast, applies the item's mode to its style, then runs onItemSelected, which
        // outside collage mode restores the snapshot; the result is always false.
        CommonUtils.showCenterToast(0, this.context.getString(R.string.original_image_not_found));
        this.graphicsItem.applyModeToStyle();
        this.onItemSelected(5);
        return false;
    }

    public final void applyRatio(float ratio) {
        BaseItem gridItem = this.thumbnailItem;
        if (gridItem != null) {
            SelfBackground background = this.bgProperty;
            background.angle = ratio;
            ((ContainerItem) this.serviceState.primary).updateTextureSizeForRatio(ratio);
            // An unmodified style gets its default scale back: a 1080x1350 texture has ratio 0.8,
            // so ratio 0.8 with no offset or rotation sets 0.8, while ratio 1.0 sets 1.0. A style
            // the user moved keeps its scale.
            if (!background.modified) {
                // Multiplying by 1.0F forces float division; int division would give 0 for
                // 1080/1350.
                float textureRatio = gridItem.mDealTextureWidth * 1.0F / gridItem.mDealTextureHeight;
                ContainerItem item = this.graphicsItem;
                // An untouched background matching the image ratio is shown slightly shrunk.
                if (Math.abs(item.mStyle.offsetX) < 0.005F && Math.abs(item.mStyle.offsetY) < 0.005F
                        && Math.abs(item.mStyle.rotation) < 0.5F && Math.abs(textureRatio - ratio) < 0.005F) {
                    item.mStyle.scale = 0.8F;
                } else {
                    item.mStyle.scale = 1.0F;
                }
            }

            float backgroundRatio = background.angle;
            float gridRatio = gridItem.getRatio();
            background.angle = backgroundRatio;
            background.opacity = gridRatio;
            // The matrix is rebuilt as aspect fit, then rotation, then scale; resetTransform
            // applies rotation and scale in the same order.
            MatrixUtils.applyAspect(backgroundRatio, gridRatio, false, background.matrix);
            MatrixUtils.rotate(background.rotation, background.matrix);
            MatrixUtils.scale(background.scale, background.scale, background.matrix);
            ((BackgroundView) this.view).updateRatio(background.angle);
        }
    }

    public final int getBackgroundType() {
        SelfBackground background = this.bgProperty;
        // Maps the style type to a tab index: 2 gives 0, 4 gives 3, 8 gives 1, and 1 gives 2 if
        // any color differs from the first, else 1; {red, blue} gives 2, {red, red} gives 1. Any
        // other type gives 0.
        int type = background.gradientType;
        if (type == 2) {
            return 0;
        } else if (type != 1 && type != 8) {
            return type == 4 ? 3 : 0;
        } else {
            if (background.colors.length >= 2 && type != 8) {
                for (int index = 1; index < background.colors.length; ++index) {
                    if (background.colors[index] != background.colors[0]) {
                        return 2;
                    }
                }
            }

            return 1;
        }
    }

    /** The background tabs the panel shows (= getBackgroundTabs). */
    public final ArrayList buildBackgroundTypes() {
        return getBackgroundTabs();
    }

    /** Marks the presenter as coming back from saved state (its panel is being taken down). */
    public final void setRestored(boolean restored) {
        this.mRestored = restored;
    }

    public final ArrayList getBackgroundTabs() {
        // Tab order matches getBackgroundType's indices: 0 blur, 1 color, 2 gradient, 3 pattern.
        // Only the pattern entry is built from a label alone.
        ArrayList list = new ArrayList();
        list.add(new PatternSpec("blur", StringUtils.toTitleCase(this.context.getString(R.string.blur))));
        list.add(new PatternSpec("color", this.context.getString(R.string.color)));
        list.add(new PatternSpec("gradient", this.context.getString(R.string.gradient)));
        list.add(new PatternSpec(this.context.getString(R.string.pattern)));
        return list;
    }

    public final boolean hasCustomAdjustments() {
        SelfBackground background = this.bgProperty;
        BaseItem gridItem = this.thumbnailItem;
        // The default scale is 0.8 when the grid texture's ratio is within 0.005 of the style's
        // angle, else 1.0 (also with no grid item). An offset, rotation or scale more than 0.005
        // away from zero or that default counts as a custom adjustment.
        float defaultScale = gridItem != null && Math.abs(gridItem.mDealTextureWidth * 1.0F /
                gridItem.mDealTextureHeight - background.angle) < 0.005F ? 0.8F : 1.0F;
        return !(Math.abs(background.offsetX - 0.0F) < 0.005F) || !(Math.abs(background.offsetY - 0.0F) < 0.005F)
                || !(Math.abs(background.rotation - 0.0F) < 0.005F)
                || !(Math.abs(background.scale - defaultScale) < 0.005F);
    }

    public final void resetTransform() {
        BaseItem gridItem = this.thumbnailItem;
        if (gridItem != null) {
            SelfBackground background = this.bgProperty;
            background.modified = false;
            // modified is cleared so applyRatio may reset the scale again; the matrix is reset
            // with the same 0.8 or 1.0 default hasCustomAdjustments uses, then the style's
            // rotation and scale are applied on top.
            if (Math.abs(1.0F * (float) gridItem.mDealTextureWidth /
                    (float) gridItem.mDealTextureHeight - background.angle) < 0.005F) {
                this.graphicsItem.resetStyleMatrix(0.8F);
            } else {
                this.graphicsItem.resetStyleMatrix(1.0F);
            }

            MatrixUtils.rotate(background.rotation, background.matrix);
            MatrixUtils.scale(background.scale, background.scale, background.matrix);
            ((BaseEditFragment) ((BackgroundView) this.view)).requestRender();
        }
    }

    @Override
    public final String getPresenterName() {
        return "ImageBackgroundPresenter";
    }

    @Override
    public final boolean isBackgroundAvailable() {
        SelfBackground background = this.bgProperty;
        // Only a type 2 style with a non-empty name that lacks the prefix tested here must name a
        // valid file path; every other style counts as available.
        if (!TextUtils.isEmpty(background.name) && !background.name.startsWith("SelfBg_Pridavio") &&
                background.gradientType == 2) {
            if (CommonUtilsKt.isValidFilePath(background.name)) {
                return true;
            }
            return false;
        }

        return true;
    }

    public final void rotate(float angle) {
        SelfBackground background = this.bgProperty;
        // angle is absolute; the matrix turns by the difference and the stored value is reduced
        // modulo 360: from 30, angle 370 rotates by 340 and stores 10.
        float delta = angle - background.rotation;
        background.rotation = angle % 360.0F;
        MatrixUtils.rotate(delta, background.matrix);
        // Recomputed after each gesture, so a style turned back to its default reads as unmodified
        // again.
        background.modified = this.hasCustomAdjustments();
        ((BaseEditFragment) ((BackgroundView) this.view)).requestRender();
    }

    @Override
    public final void restoreContainerSize(Bundle bundle) {
        if (bundle != null) {
            // Runs only for a non-null bundle; otherwise the current size stays.
            this.containerWidth = bundle.getInt("mPreCotainerWidth");
            this.containerHeight = bundle.getInt("mPreContainerHeight");
        }

    }

    public final void translate(float dx, float dy) {
        SelfBackground background = this.bgProperty;
        // Offsets add up across calls; modified is then recomputed as in rotate.
        background.offsetX += dx;
        background.offsetY += dy;
        background.modified = this.hasCustomAdjustments();
        ((BaseEditFragment) ((BackgroundView) this.view)).requestRender();
    }
}

/*
 * Runs the blur tool for the BlurEraserFragment it is bound to, which is why the view is cast to
 * that fragment throughout. It holds the current blur config, the bitmaps the preview can draw
 * from and the list of blur items. Choosing an item shows that item's sliders and ground-type
 * control, then places or hides the centre-point overlay. loadPreviewBitmap picks the bitmap the
 * preview item draws for a ground type and asks the fragment to redraw. Item downloads report back
 * by url: every matching item's load state is set and the adapter is refreshed. Besides what the
 * base class saves, the preselected group id survives recreation, and a restore starts again at
 * ground type 0.
 */
package unnamed;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;

import com.bramerel.baseutils.utils.ImageUtils;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class BlurEffectPresenter extends AbstractEditPresenter implements ItemOperationCallback {
    /**
     * Written to the bundle under "mPreSelectedGroupId" in saveState and read back from the same
     * key in restoreInstanceState.
     */
    public String preSelectedGroupId;
    public GridImageItem imageItem;
    /**
     * Set by setMaskBitmap and drawn for every ground type except 0; once it holds a valid bitmap,
     * tryCreateMaskBitmap stops starting new work.
     */
    public Bitmap effectBitmap;
    public RenderState config;
    /**
     * The source drawn for ground type 0; when it is not valid, loadPreviewBitmap creates a blank
     * one sized to the preview.
     */
    public Bitmap maskBitmap;
    public CenterPointOverlay centerPoint;
    public ViewCallbackDispatcher eventListener;
    public CallbackPairObserver maskLoader;
    /**
     * The job that stores a brushed mask, and the cache key (image key and ground type) it is
     * stored under.
     */
    public ConsumerSingleObserver maskDisposable;
    public String maskCacheKey;
    public String pendingGroupId;
    /**
     * Blur items whose mLoadState updateLoadState sets by url.
     */
    public ArrayList<EffectRvItem> items;
    /** The blur page's listener on this presenter's items (set by BlurEraserFragment). */
    public BlurPresenterListener itemListener;
    /** The file a blurred result is written to as PNG (MultiTaskCallable kind 10); null until a save names one. */
    public String savePath;

    public BlurEffectPresenter(OutlineHost editorState) {
        super(editorState);
    }

    @Override
    public final boolean isMattingSupported() {
        // True when the config names an item; bindEffectControls turns the reset button on or off
        // with this value.
        return !TextUtils.isEmpty(this.config.itemId);
    }

    /**
     * Keeps the blur: the edited picture is captured and handed on as the tool's result.
     */
    public final void applyEdit(int tool) {
        captureResult(tool);
    }

    /**
     * Leaves the tool without keeping the blur.
     */
    public final void cancelEdit(int tool) {
        onCancel(tool);
    }

    @Override
    public final String getPresenterName() {
        return "ImageEffectPresenter";
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putString("mPreSelectedGroupId", preSelectedGroupId);
    }


    @Override
    public final boolean tryCreateMaskBitmap() {
        // Returns false without work when an effect bitmap is already valid, when the matting
        // helper is not ready or when the fragment is not added; otherwise it starts
        // createMaskBitmapInternal(true) and returns true.
        if (ImageUtils.isBitmapValid(effectBitmap) || !MattingHelper.getInstance(context).ready) {
            return false;
        }
        if (!((BlurEraserFragment) view).isFragmentAdded()) {
            Logger2.log("ImageEffectPresenter", "createMaskBitmapIfNeed fragment is Remove");
            return false;
        }
        createMaskBitmapInternal(true);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The overlay is detached before the base teardown runs.
        graphicItem.setAttachedOverlay(null);
        super.onDestroy();
    }

    @Override
    public final void onFileSaved(File file, String url, int status, BaseItemElement data) {
        // Download callbacks act only on status 0 and then set a load state: a saved file sets 0,
        // a state change sets 1 and a failure sets 2, each followed by an adapter refresh.
        if (status == 0) {
            updateLoadState(0, url);

            BlurEraserFragment fragment = (BlurEraserFragment) this.view;
            fragment.blurAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setMaskBitmap(Bitmap bitmap) {
        super.setMaskBitmap(bitmap);
        // The new bitmap also becomes the effect bitmap, and the selected item, if any, is applied
        // again with the fragment's current property index so the preview uses it.
        this.effectBitmap = bitmap;
        BlurEraserFragment fragment = (BlurEraserFragment) this.view;
        EffectRvItem effectRvItem = fragment.selectedEffectItem;
        if (effectRvItem == null) {
            return;
        }
        fragment.applyEffectItem(effectRvItem, fragment.editPropertyIndex);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_42;
    }

    @Override
    public final void onProgressUpdate(long downloadProgress, long downloadFilesize, BaseItemElement data) {
    }

    @Override
    public final void onItemStateChanged(int status, BaseItemElement data, String url) {
        if (status == 0) {
            updateLoadState(1, url);
            ((BlurEraserFragment) this.view).blurAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemFailed(Throwable e, String url, int status, BaseItemElement data) {
        if (status == 0) {
            updateLoadState(2, url);
            ((BlurEraserFragment) this.view).blurAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setMaskEnabled(boolean enabled) {
        if (enabled) {
            // The analytics event is sent only when the mask is turned on; turning it off goes
            // straight to the base class.
            Analytics.logEvent(context, "BlurClick", "Contrast");
        }

        super.setMaskEnabled(enabled);
    }


    @Override
    public final void restoreInstanceState(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.restoreInstanceState(intent, arguments, savedInstanceState);
        // Only a recreated screen has saved state, so only then is the group id restored, the
        // ground control reset to type 0 and the ground-0 preview loaded.
        if (savedInstanceState != null) {
            preSelectedGroupId = savedInstanceState.getString("mPreSelectedGroupId");

            BlurEraserFragment fragment = (BlurEraserFragment) this.view;
            ((FragmentBlurBinding) fragment.binding).groundContralTop.setCurrentGroundType(0);

            this.loadPreviewBitmap(0);
        }
    }

    public final void loadPreviewBitmap(int groundType) {
        GridImageItem request = this.imageItem;
        // The config records the new ground type before any check, even when no valid bitmap
        // exists for that type.
        this.config.groundType = groundType;
        BlurEraserFragment fragment = (BlurEraserFragment) this.view;
        if (groundType == 0) {
            // An existing valid mask is reused as it is; the stamp and redraw follow each swap of
            // the source.
            if (ImageUtils.isBitmapValid(maskBitmap)) {
                request.sourceBitmap = maskBitmap;
                request.lastDrawTime = System.nanoTime();
                fragment.requestRender();
                return;
            }
            if (!ImageUtils.isBitmapValid(maskBitmap)) {
                Rect previewRect = fragment.editorState.getPreviewRect();
                // The blank mask keeps the preview's aspect ratio with its longer side at 512. For
                // a 1080x720 preview the ratio is 1.5, so the size is 512x341; for 720x1080 the
                // ratio is about 0.667, so the size is 341x512; a square preview takes the else
                // branch and gets 512x512. If the rect is missing or empty, no bitmap is made and
                // maskBitmap is assigned as it stands.
                if (previewRect != null && previewRect.width() > 0 && previewRect.height() > 0) {
                    float aspectRatio = previewRect.width() * 1.0f / previewRect.height();
                    int width;
                    int height;
                    if (aspectRatio > 1) {
                        width = 512;
                        height = (int) (width / aspectRatio);
                    } else {
                        height = 512;
                        width = (int) (height * aspectRatio);
                    }
                    maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
            }

            request.sourceBitmap = maskBitmap;
            request.lastDrawTime = System.nanoTime();
            fragment.requestRender();
        } else if (ImageUtils.isBitmapValid(effectBitmap)) {
            request.sourceBitmap = effectBitmap;
            request.lastDrawTime = System.nanoTime();
            fragment.requestRender();
        }
    }

    public final void bindEffectControls(EffectRvItem effectRvItem) {
        ObserverMarkerInterface fragment = (ObserverMarkerInterface) this.view;
        // The ground control gets the item's control type and the config's current ground type.
        int mGroundContralType = effectRvItem.mGroundContralType;
        RenderState config = this.config;
        int i = config.groundType;
        BlurEraserFragment effectResultFragment = (BlurEraserFragment) fragment;
        ((FragmentBlurBinding) effectResultFragment.binding).groundContralTop.setContralType(mGroundContralType);
        ((FragmentBlurBinding) effectResultFragment.binding).groundContralTop.updateGroundType(i);
        effectResultFragment.setControlsVisible(true);
        effectResultFragment.binding.remindBlurEraser.bindHint("remindBlurEraser");
        effectResultFragment.binding.remindBlurEraser.showHint();
        boolean isSupported = this.isMattingSupported();
        ((FragmentBlurBinding) effectResultFragment.binding).topContainer.setResetBtnEnable(isSupported);

        // Slider 0 is always shown. It takes the first two entries of the range for the item's
        // progress type, the config's current progress and the item's default.
        int[] topContainerValues = NetworkUtils.getProgressRange(effectRvItem.mProgressType);
        effectResultFragment.setTopContainerValues(topContainerValues[0], topContainerValues[1], config.progress, 0);

        int mDefaultProg = effectRvItem.mDefaultProgress;
        ((FragmentBlurBinding) effectResultFragment.binding).topContainer.setDefaultProgress(mDefaultProg, 0);

        effectResultFragment.setTopBarVisible(0, true);
        // Sliders 1 and 2 follow the same pattern with their own progress type, config value and
        // default, but they appear only when the item flags them; otherwise they are hidden.
        if (effectRvItem.mSecondSbVisibility) {
            effectResultFragment.setTopBarVisible(1, true);
            int[] ratingRange2 = NetworkUtils.getProgressRange(effectRvItem.mSecondProgressType);
            effectResultFragment.setTopContainerValues(ratingRange2[0], ratingRange2[1], config.secondProgress, 1);
            int mDefaultSecondProg = effectRvItem.mDefaultSecondProgress;
            ((FragmentBlurBinding) effectResultFragment.binding).topContainer.setDefaultProgress(mDefaultSecondProg, 1);

        } else {
            effectResultFragment.setTopBarVisible(1, false);
        }
        if (effectRvItem.mThridSbVisibility) {
            effectResultFragment.setTopBarVisible(2, true);
            int[] ratingRange3 = NetworkUtils.getProgressRange(effectRvItem.mThirdProgressType);
            effectResultFragment.setTopContainerValues(ratingRange3[0], ratingRange3[1], config.thirdProgress, 2);
            int mDefaultThirdProg = effectRvItem.mDefaultThirdProgress;
            ((FragmentBlurBinding) effectResultFragment.binding).topContainer.setDefaultProgress(mDefaultThirdProg, 2);

        } else {
            effectResultFragment.setTopBarVisible(2, false);
        }
    }

    /**
     * After a blur item is chosen: its controls (ground type, sliders) are shown and the centre
     * point overlay follows the new config.
     */
    public final void onEffectItemApplied(EffectRvItem effectRvItem) {
        bindEffectControls(effectRvItem);
        updateCenterPoint(this.config);
    }

    /** The blur config becomes the screen's and the picture is redrawn with it. */
    public final void applyProperty(RenderState property) {
        this.config = property;
        property.update();
        ((BaseEditFragment) this.view).requestRender();
    }

    public final void updateLoadState(int loadState, String url) {
        // Every item whose url equals the given one is updated, duplicates included;
        // TextUtils.equals also counts two null urls as equal.
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            EffectRvItem effectRvItem = (EffectRvItem) iterator.next();
            if (TextUtils.equals(effectRvItem.mUrl, url)) {
                effectRvItem.mLoadState = loadState;
            }
        }

    }

    public final void updateCenterPoint(RenderState currentConfig) {
        if (currentConfig.isCenterVisible()) {
            // The overlay is built once, on first need, from the centre-point drawable, which sets
            // its size. The preview rect it keeps is the one read at that moment.
            if (centerPoint == null) {
                Context context = this.context;
                CenterPointOverlay centerPointOverlay = new CenterPointOverlay();
                new Matrix();
                centerPointOverlay.painter = new Paint(Paint.ANTI_ALIAS_FLAG);
                Bitmap bitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.icon_blur_centerpoint);
                centerPointOverlay.bitmap = bitmap;
                centerPointOverlay.width = bitmap.getWidth();
                centerPointOverlay.height = bitmap.getHeight();
                centerPoint = centerPointOverlay;
                centerPointOverlay.previewRect = ((BlurEraserFragment) this.view).editorState.getPreviewRect();
            }
            CenterPointOverlay centerPoint = this.centerPoint;
            // Each visible update copies the config's centre into the overlay, attaches it and
            // registers eventListener; destroy is where the listener is removed again.
            centerPoint.centerX = currentConfig.centerX;
            centerPoint.centerY = currentConfig.centerY;
            graphicItem.setAttachedOverlay(centerPoint);
            ListenerRegistry2.getInstance().addListener(eventListener);
        } else {
            // A hidden centre only detaches the overlay; the listener stays registered.
            graphicItem.setAttachedOverlay(null);
        }
    }

    @Override
    public final void addToHistory(int counter) {
        super.addToHistory(counter);
        RenderState currentConfig = this.config;
        StringBuilder sb = new StringBuilder();
        sb.append(currentConfig.groupId);
        sb.append('_');
        sb.append(currentConfig.itemId);
        String key = sb.toString();
        ArrayList entries = Analytics.resumedPages;
        TextUtils.isEmpty(key);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Undoes the registration made in updateCenterPoint.
        ListenerRegistry2.getInstance().removeListener(eventListener);
    }

    @Override
    public final void onApplyResult(Bitmap result, boolean success) {
        // A failed apply changes nothing. On success the preview is redrawn, and the result
        // becomes the editing grid item's thumbnail when it is valid; otherwise the image is
        // loaded again asynchronously.
        if (!success) {
            return;
        }

        BlurEraserFragment fragment = (BlurEraserFragment) this.view;
        fragment.requestRender();
        if (!ImageUtils.isBitmapValid(result)) {
            loadImageAsync();
        } else {
            graphicItem.getEditingGridItem().mThumbBitmap = result;
        }
    }

    /** The compare button's touch: the original shows while it is held (onMaskTouch). */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View view) {
        return onMaskTouch(event, view);
    }
}

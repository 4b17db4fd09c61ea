/*
 * Runs one of many small updates chosen by kind, with payload holding the target object (mostly a
 * fragment) and the invoke argument holding the new value. Kind 2 switches the tattoo container's
 * child fragments between the group list and the edit panel. Kinds 3 to 7 refresh edit pages from
 * a nullable TextSticker, and either apply its values at once or defer setup through a
 * PostLayoutRunnable. Kind 13 fails an ad task's signals, kind 14 redraws the upscale options and
 * applies the chosen result path, and kind 15 computes a bottom inset. The payload must match the
 * type each kind casts it to, or invoke throws ClassCastException.
 */
package unnamed;

import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem;
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup;
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem;
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.databinding.FragmentTattooEditAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditBodyFitBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditEraserBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditRealBinding;
import com.bravonex.pridavio.databinding.FragmentToolsUpscaleBinding;
import com.bravonex.pridavio.ui.fragment.tools.AdsRefuseCancellationException;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

import org.json.JSONObject;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import androidx.core.view.WindowInsetsCompat;

public final class UiUpdateFunction implements Function1 {
    /**
     * Selects the branch in invoke; kinds 16 to 25 and any unlisted value share the default
     * branch.
     */
    public final int kind;
    /**
     * Target for the chosen kind; each branch casts it to its own type, so kind and payload must
     * be created as a matching pair.
     */
    public final Object payload;

    public UiUpdateFunction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        final Throwable cancellationException;
        switch (this.kind) {
            case 0:
                // Builds a skin-tone translation bean from the invoke argument, cast to String,
                // and this JSON payload.
                JSONObject json = (JSONObject) this.payload;
                return SkinToneRvItem.Companion.createTranslateBean((String) obj, json);
            case 1:
                // kotlinx.coroutines internals, not reachable from outside it; nothing in the app creates this kind.
                return UnitObject.instance;
            case 2:
                // The Boolean argument picks the direction: true opens the edit panel, false
                // returns to the group list; a null argument fails with NullPointerException when
                // unboxed.
                final TattooContainerFragment containerFragment = (TattooContainerFragment) this.payload;
                final Boolean bool = (Boolean) obj;
                if (!bool.booleanValue()) {
                    // Clears the pending sticker before the edit panel is taken away.
                    containerFragment.viewModel().pending.setValue(null);
                    Fragment groupFragment = containerFragment.getChildFragmentManager().findFragmentByTag("tag_tattoo_group_fragment");
                    Fragment editFragment = containerFragment.getChildFragmentManager().findFragmentByTag("tag_tattoo_edit_fragment");
                    FragmentManager manager = containerFragment.getChildFragmentManager();
                    // getClass() here only makes a null manager fail at once with
                    // NullPointerException.
                    manager.getClass();
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (editFragment != null) {
                        transaction.remove(editFragment);
                    }
                    // A group fragment still attached was only hidden by the true branch, so it is
                    // shown again and its STARTED cap lifted back to RESUMED; otherwise a new one
                    // replaces whatever sits in the container.
                    if (groupFragment != null && groupFragment.isAdded()) {
                        transaction.setMaxLifecycle(groupFragment, Lifecycle.State.RESUMED);
                        transaction.show(groupFragment);
                        transaction.commit();
                    } else {
                        // Custom animations apply only to operations added after this call, so
                        // they play for the replace but not for the remove above.
                        transaction.setCustomAnimations(R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10, R.anim.pop_enter_bottom_in, R.anim.pop_exit_bottom_out_addtype);
                        transaction.replace(R.id.container, new TattooGroupFragment(), "tag_tattoo_group_fragment");
                        transaction.commit();
                    }
                } else {
                    // Finds the sticker being edited through the presenter's editing grid item; a
                    // missing item or a null shapeConfig leaves it null.
                    TattooContainerPresenter tattooContainerPresenter = (TattooContainerPresenter) containerFragment.presenter;
                    GridImageItem piece = tattooContainerPresenter.graphicItem.getEditingGridItem();
                    ReadOnlyItemList shapeConfig;
                    StickerItem currentItem;
                    if (piece != null && (shapeConfig = piece.shapeConfig) != null) {
                        currentItem = shapeConfig.getCurrentItem();
                    } else {
                        currentItem = null;
                    }
                    // Only a TextSticker is published as pending; any other sticker type, or none,
                    // is published as null.
                    containerFragment.viewModel().pending.setValue(currentItem instanceof TextSticker ? (TextSticker) currentItem : null);
                    Fragment shownGroupFragment = containerFragment.getChildFragmentManager().findFragmentByTag("tag_tattoo_group_fragment");
                    Fragment shownEditFragment = containerFragment.getChildFragmentManager().findFragmentByTag("tag_tattoo_edit_fragment");
                    FragmentManager childManager = containerFragment.getChildFragmentManager();
                    childManager.getClass();
                    FragmentTransaction editTransaction = childManager.beginTransaction();
                    // The group fragment is hidden rather than removed and capped at STARTED, so
                    // it keeps its state while the edit panel is resumed; the false branch lifts
                    // the cap again.
                    if (shownGroupFragment != null) {
                        editTransaction.setMaxLifecycle(shownGroupFragment, Lifecycle.State.STARTED);
                        editTransaction.hide(shownGroupFragment);
                    }
                    // An attached edit fragment is reused; one left under the tag but not added is
                    // removed first, so the tag then points only at the fresh fragment.
                    if (shownEditFragment != null && shownEditFragment.isAdded()) {
                        editTransaction.setMaxLifecycle(shownEditFragment, Lifecycle.State.RESUMED);
                        editTransaction.show(shownEditFragment);
                        editTransaction.commit();
                    } else {
                        if (shownEditFragment != null) {
                            editTransaction.remove(shownEditFragment);
                        }
                        editTransaction.setCustomAnimations(R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10, R.anim.pop_enter_bottom_in, R.anim.pop_exit_bottom_out_addtype);
                        editTransaction.add(R.id.container, new TattooEditFragment(), "tag_tattoo_edit_fragment");
                        editTransaction.commit();
                    }
                }
                return UnitObject.instance;
            case 3:
                TattooEditAdjustFragment tattooEditAdjustFragment = (TattooEditAdjustFragment) this.payload;
                // Kinds 3 to 7 each take a nullable TextSticker; null means no sticker is
                // selected.
                TextSticker adjustItem = (TextSticker) obj;
                ((FragmentTattooEditAdjustBinding) tattooEditAdjustFragment.binding).seekBarAlpha.setCanUse(adjustItem != null);
                ((FragmentTattooEditAdjustBinding) tattooEditAdjustFragment.binding).seekBarBrightness.setCanUse(adjustItem != null);
                // With no sticker the progress values are left as they were and only the usable
                // flag changes.
                if (adjustItem != null) {
                    tattooEditAdjustFragment.binding.seekBarAlpha.setProgress(adjustItem.textStyle.scale.alpha);
                    tattooEditAdjustFragment.binding.seekBarBrightness.setProgress(adjustItem.textStyle.scale.brightness);
                }
                return UnitObject.instance;
            case 4:
                TattooEditBodyFitFragment tattooEditBodyFitFragment = (TattooEditBodyFitFragment) this.payload;
                TextSticker bodyFitItem = (TextSticker) obj;
                // Walks sticker, then textStyle, then bodyFitPath, stopping at the first null, so
                // a sticker without a style counts as having no path.
                String bodyFit = null;
                if (bodyFitItem != null) {
                    StrokeSettings strokeSettings = bodyFitItem.textStyle;
                    if (strokeSettings != null) {
                        bodyFit = strokeSettings.bodyFitPath;
                    }
                }
                // A known path moves the view at once to its mapped point; for example
                // body_prop/sketches_2.png maps to 30, and an unlisted path to 8.
                if (bodyFit != null) {
                    tattooEditBodyFitFragment.moveViewPoint(bodyFitViewPoint(bodyFit));
                } else {
                    // Without a path the work is deferred: the PostLayoutRunnable is wrapped and
                    // started against the root view and the view lifecycle.
                    LifecycleDelayedRunnable runnable = new LifecycleDelayedRunnable(new PostLayoutRunnable(20, tattooEditBodyFitFragment));
                    ConstraintLayout root = ((FragmentTattooEditBodyFitBinding) tattooEditBodyFitFragment.binding).getRoot();
                    LifecycleOwner viewOwner = tattooEditBodyFitFragment.getViewLifecycleOwner();
                    // The view owner is initialized first so that its lifecycle exists before the
                    // runnable attaches to it.
                    // Reading getViewLifecycleOwner() has already initialized it.
                    runnable.start(root, viewOwner.getLifecycle());
                }
                return UnitObject.instance;
            case 5:
                TattooEditEraserFragment tattooEditEraserFragment = (TattooEditEraserFragment) this.payload;
                TextSticker eraserItem = (TextSticker) obj;
                ((FragmentTattooEditEraserBinding) tattooEditEraserFragment.binding).featheringSeekBar.setCanUse(eraserItem != null);
                ((FragmentTattooEditEraserBinding) tattooEditEraserFragment.binding).brushSeekBar.setCanUse(eraserItem != null);
                // With a sticker, the bars take its eraser brush and feathering widths, and the
                // eraser handler's stroke state takes the selected item's source-port size.
                if (eraserItem != null) {
                    ValueClamper eraserValues = eraserItem.textStyle.mEraser;
                    tattooEditEraserFragment.setSeekBarProgress(eraserValues.brushWidth, eraserValues.featheringWidth);
                    StickerItem selectedItem = ((EraserHost) tattooEditEraserFragment.presenter).getSelectedItem();
                    // No selected item gives a 0 x 0 size, so the stroke state gets zero width and
                    // height.
                    final Size size = selectedItem == null ? new Size(0, 0) : new Size(selectedItem.mSrcPortWidth, selectedItem.mSrcPortHeight);
                    BrushTouchHandler eraserHandler = tattooEditEraserFragment.mEraserHandler;
                    if (eraserHandler != null) {
                        int width = size.getWidth();
                        int height = size.getHeight();
                        RemoveState strokeState = eraserHandler.strokeState;
                        strokeState.bitmapWidth = width;
                        strokeState.bitmapHeight = height;
                        // The last point is reset to -1.0 along with the new size, so the point
                        // stored before the resize is not kept.
                        strokeState.lastX = -1.0f;
                        strokeState.lastY = -1.0f;
                    } else {
                        // A missing handler is reported by throwUninitialized, and the throw null
                        // after it makes sure execution never continues past this branch.
                        ObjectsUtil.throwUninitialized("mEraserHandler");
                        throw null;
                    }
                }
                return UnitObject.instance;
            case 6:
                TattooEditFragment screenNode = (TattooEditFragment) this.payload;
                TextSticker editItem = (TextSticker) obj;
                // No sticker dims the mirror, flip and eraser buttons to 0.6 alpha; a sticker
                // restores 1.0 and first publishes its mBoundId as the body-fit view model's
                // selected id.
                if (editItem == null) {
                    ((FragmentTattooEditBinding) screenNode.binding).mirrorContainer.mirror.setAlpha(0.6f);
                    ((FragmentTattooEditBinding) screenNode.binding).flipContainer.flip.setAlpha(0.6f);
                    ((FragmentTattooEditBinding) screenNode.binding).eraserContainer.eraser.setAlpha(0.6f);
                } else {
                    screenNode.getBodyFitViewModel().selectedId.setValue(editItem.mBoundId);
                    ((FragmentTattooEditBinding) screenNode.binding).mirrorContainer.mirror.setAlpha(1.0f);
                    ((FragmentTattooEditBinding) screenNode.binding).flipContainer.flip.setAlpha(1.0f);
                    ((FragmentTattooEditBinding) screenNode.binding).eraserContainer.eraser.setAlpha(1.0f);
                }
                return UnitObject.instance;
            case 7:
                TattooEditRealFragment tattooEditRealFragment = (TattooEditRealFragment) this.payload;
                TextSticker realItem = (TextSticker) obj;
                ((FragmentTattooEditRealBinding) tattooEditRealFragment.binding).seekBarReal.setCanUse(realItem != null);
                // Same null-safe walk as kind 4, but reading the shadow settings instead of the
                // body-fit path.
                ShadowSettings realistic = null;
                if (realItem != null) {
                    StrokeSettings realStrokeSettings = realItem.textStyle;
                    if (realStrokeSettings != null) {
                        realistic = realStrokeSettings.shadow;
                    }
                }
                // Existing shadow settings set the realism bar to their strength cast to int;
                // without them a PostLayoutRunnable is deferred against the seek bar and the view
                // lifecycle.
                if (realistic != null) {
                    tattooEditRealFragment.binding.seekBarReal.setProgress((int) realistic.strength);
                } else {
                    LifecycleDelayedRunnable runnable2 = new LifecycleDelayedRunnable(new PostLayoutRunnable(22, tattooEditRealFragment));
                    CustomSeekBar customSeekBar = ((FragmentTattooEditRealBinding) tattooEditRealFragment.binding).seekBarReal;
                    LifecycleOwner realViewOwner = tattooEditRealFragment.getViewLifecycleOwner();
                    // Reading getViewLifecycleOwner() has already initialized it.
                    runnable2.start(customSeekBar, realViewOwner.getLifecycle());
                }
                return UnitObject.instance;
            case 8:
                TattooGroupFragment tattooGroupFragment = (TattooGroupFragment) this.payload;
                List list = (List) obj;
                // Both adapters must already exist; the tab adapter gets the list first, then the
                // pager adapter stores this same list instance and is told its data changed.
                BaseQuickAdapter tabAdapter = tattooGroupFragment.mTabAdapter;
                if (tabAdapter != null) {
                    tabAdapter.setNewData(list);
                    HairStateAdapter pagerAdapter = tattooGroupFragment.mViewPagerAdapter;
                    if (pagerAdapter != null) {
                        // Fails with NullPointerException on a null list before it is stored in
                        // the pager adapter.
                        list.getClass();
                        pagerAdapter.data = list;
                        pagerAdapter.notifyDataSetChanged();
                        return UnitObject.instance;
                    }
                    // Reached only when the pager adapter is null; throwUninitialized reports the
                    // field and the throw null after it ends the branch.
                    ObjectsUtil.throwUninitialized("mViewPagerAdapter");
                    throw null;
                }
                ObjectsUtil.throwUninitialized("mTabAdapter");
                throw null;
            case 9:
                TattooInsideFragment tattooInsideFragment = (TattooInsideFragment) this.payload;
                List tattooList = (List) obj;
                TattooGroup group = tattooInsideFragment.getCurrentGroup();
                // Nothing happens when the fragment's current group is null or has no items.
                if (group != null && group.mItems != null && !group.mItems.isEmpty()) {
                    int count = group.mItems.size();
                    // Each item's load state is recomputed from its source path and the fragment's
                    // context before the adapter gets the list.
                    for (int i = 0; i < count; i++) {
                        TattooRvItem item = group.mItems.get(i);
                        item.mLoadState = item.initLoadState(tattooInsideFragment.localeContext, item.getMSourcePath());
                    }
                    // A null adapter skips the refresh, but the load states above are still
                    // updated.
                    BaseQuickAdapter tattooAdapter = tattooInsideFragment.getTattooAdapter();
                    if (tattooAdapter != null) {
                        tattooAdapter.setNewData(group.mItems);
                    }
                }
                return UnitObject.instance;
            case 10:
                // androidx.datastore internals, not reachable from outside it; nothing in the app creates this kind.
                return UnitObject.instance;
            case 11:
                // kotlinx.serialization internals, not reachable from outside it; nothing in the app creates this kind.
                return UnitObject.instance;
            case 12:
                // InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
            case 13:
                RewardAdTask job = (RewardAdTask) this.payload;
                Throwable cause2 = (Throwable) obj;
                CancellationException cause3;
                // Only an AdsRefuseCancellationException cause is passed on as it is; any other
                // cause, or null, becomes a CancellationException with the message job completed.
                if (cause2 instanceof AdsRefuseCancellationException) {
                    cause3 = (AdsRefuseCancellationException) cause2;
                } else {
                    cause3 = null;
                }
                if (cause3 == null) {
                    cause3 = new CancellationException("job completed");
                }
                // The pro-completed signal is optional and skipped when null; the other three are
                // always failed with the same cause, and a signal that already completed keeps its
                // earlier result.
                CompletableDeferred proCompletedSignal = job.getProCompletedSignal();
                if (proCompletedSignal != null) {
                    proCompletedSignal.completeExceptionally(cause3);
                }
                ((CompletableDeferred) job.getTaskStaredSignal()).completeExceptionally(cause3);
                ((CompletableDeferred) job.getAdShownSignal()).completeExceptionally(cause3);
                ((CompletableDeferred) job.getAdCompletedSignal()).completeExceptionally(cause3);
                return UnitObject.instance;
            case 14:
                UpscaleFragment upscaleFragment = (UpscaleFragment) this.payload;
                UpscaleImageEntry upscaleImageEntry = (UpscaleImageEntry) obj;
                // Redraws from the view model's current entry; the supported modes come from the
                // source image's width and height.
                UpscaleImageEntry currentEntry = upscaleFragment.getViewModel().getMImageEntryLiveData().getValue();
                List<AiUpscalerMode> supportModes = AiUpscalerMode.Companion.findSupportMode(currentEntry.getMSrcInfo().getMWidth(), currentEntry.getMSrcInfo().getMHeight());
                // Pro users see no ad tag on the HD and QHD options.
                boolean isPro = BillingHelper.getInstance(upscaleFragment.localeContext).isPro();
                View view = ((FragmentToolsUpscaleBinding) upscaleFragment.binding).hdAdTag;
                view.getClass();
                view.setVisibility(isPro ? View.GONE : View.VISIBLE);
                View view2 = ((FragmentToolsUpscaleBinding) upscaleFragment.binding).qhdAdTag;
                view2.getClass();
                view2.setVisibility(isPro ? View.GONE : View.VISIBLE);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleHd.setAlpha(supportModes.contains(AiUpscalerMode.HD.INSTANCE) ? 1.0f : 0.32f);
                View view3 = ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleQhd;
                AiUpscalerMode.QHD qhd = AiUpscalerMode.QHD.INSTANCE;
                view3.setAlpha(supportModes.contains(qhd) ? 1.0f : 0.32f);
                View view4 = ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleUhd;
                AiUpscalerMode.UHD uhd = AiUpscalerMode.UHD.INSTANCE;
                view4.setAlpha(!supportModes.contains(uhd) ? 0.32f : 1.0f);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleSrc.setSelected(false);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageSrc.setImageResource(R.drawable.icon_upscale_original);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textSrc.setTextColor(upscaleFragment.localeContext.getColor(R.color.white));
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleHd.setSelected(false);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageHd.setImageResource(R.drawable.icon_upscale_hd);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textHd.setTextColor(upscaleFragment.localeContext.getColor(R.color.white));
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleQhd.setSelected(false);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageQhd.setImageResource(R.drawable.icon_upscale_qhd);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textQhd.setTextColor(upscaleFragment.localeContext.getColor(R.color.white));
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleUhd.setSelected(false);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageUhd.setImageResource(R.drawable.icon_upscale_uhd);
                ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textUhd.setTextColor(upscaleFragment.localeContext.getColor(R.color.white));
                upscaleFragment.updateImageSize(null);
                AiUpscalerMode mSelectedMode = currentEntry.getMSelectedMode();
                // Highlights the option for the selected mode and shows that mode's image size;
                // for example HD selects scaleHd and passes getMHdInfo().
                if (java.util.Objects.equals(mSelectedMode, AiUpscalerMode.SRC.INSTANCE)) {
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleSrc.setSelected(true);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageSrc.setImageResource(R.drawable.icon_upscale_original_selected);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textSrc.setTextColor(upscaleFragment.localeContext.getColor(R.color.text_upscale));
                    upscaleFragment.updateImageSize(currentEntry.getMSrcInfo());
                } else if (java.util.Objects.equals(mSelectedMode, AiUpscalerMode.HD.INSTANCE)) {
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleHd.setSelected(true);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageHd.setImageResource(R.drawable.icon_upscale_hd_selected);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textHd.setTextColor(upscaleFragment.localeContext.getColor(R.color.text_upscale));
                    upscaleFragment.updateImageSize(currentEntry.getMHdInfo());
                } else if (java.util.Objects.equals(mSelectedMode, qhd)) {
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleQhd.setSelected(true);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageQhd.setImageResource(R.drawable.icon_upscale_qhd_selected);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textQhd.setTextColor(upscaleFragment.localeContext.getColor(R.color.text_upscale));
                    upscaleFragment.updateImageSize(currentEntry.getMQhdInfo());
                } else if (java.util.Objects.equals(mSelectedMode, uhd)) {
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).scaleUhd.setSelected(true);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).imageUhd.setImageResource(R.drawable.icon_upscale_uhd_selected);
                    ((FragmentToolsUpscaleBinding) upscaleFragment.binding).textUhd.setTextColor(upscaleFragment.localeContext.getColor(R.color.text_upscale));
                    upscaleFragment.updateImageSize(currentEntry.getMUhdInfo());
                } else {
                    // A mode outside these four goes to noWhenBranchMatched, and the method
                    // returns null.
                    Preconditions3.noWhenBranchMatched();
                    return null;
                }
                UpscalePresenter upscalePresenter = (UpscalePresenter) upscaleFragment.presenter;
                upscalePresenter.getClass();
                mSelectedMode.getClass();
                // Applying the choice needs an editing grid item with drawParams; without one,
                // only the option views change.
                ContainerItem upscaleContainer = upscalePresenter.getGraphicItem().getContainer();
                GridImageItem selectedPiece = upscaleContainer == null ? null : upscaleContainer.getEditingGridItem();
                if (!(selectedPiece == null || selectedPiece.drawParams == null)) {
                    ToolsProperty upscaleProperty = selectedPiece.drawParams;
                    UpscaleImageEntry.ImageInfo findImageInfoByMode = upscalePresenter.viewModel.getMImageEntryLiveData().getValue().findImageInfoByMode(mSelectedMode);
                    String previousPath = upscaleProperty.resultPath;
                    // The source mode stores an empty resultPath, while every other mode stores
                    // the path from that mode's image info.
                    boolean isSource = java.util.Objects.equals(findImageInfoByMode.getMMode(), AiUpscalerMode.SRC.INSTANCE);
                    if (isSource) {
                        upscaleProperty.resultPath = "";
                    } else {
                        upscaleProperty.resultPath = findImageInfoByMode.getMPath();
                    }
                    // If the path is unchanged there is nothing to apply, and the surface is
                    // not redrawn.
                    if (java.util.Objects.equals(upscaleProperty.resultPath, previousPath)) {
                        return UnitObject.instance;
                    }
                    ToolsBaseFragment baseFragment = (ToolsBaseFragment) ((BaseView) upscalePresenter.view);
                    // A changed path redraws the surface with the new image.
                    baseFragment.refreshSurface();
                }
                return UnitObject.instance;
            case 15:
                ImeAnimationController imeAnimationController = (ImeAnimationController) this.payload;
                WindowInsetsCompat outsets = (WindowInsetsCompat) obj;
                outsets.getClass();
                WindowInsetsCompat impl = outsets;
                // Returns -1 when inset type 8 is not visible; otherwise that type's bottom inset
                // minus visibilityCounter, floored at 0; for example a bottom of 300 with counter
                // 120 gives 180, and with counter 400 gives 0.
                return Integer.valueOf(!impl.isVisible(8) ? -1 : Math.max(0, impl.getInsets(8).bottom - imeAnimationController.visibilityCounter));
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            default:
                // InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
        }
    }

    /**
     * The body-fit point (the progress its indicator view is registered under) for a body-fit
     * mesh path, as the body-fit page maps them; 8 for any other path.
     */
    private static int bodyFitViewPoint(String bodyFitPath) {
        if ("body_prop/sketches_1.png".equals(bodyFitPath)) {
            return 16;
        }
        if ("body_prop/sketches_2.png".equals(bodyFitPath)) {
            return 30;
        }
        if ("body_prop/sketches_3.png".equals(bodyFitPath)) {
            return 48;
        }
        return 8;
    }
}

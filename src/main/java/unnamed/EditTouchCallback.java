/*
 * Routes touch-control callbacks from an item editing surface to one of several screens, picking
 * the branch by the integer kind fixed at construction and casting target to the type that branch
 * expects. The face tools (kinds 0 to 4) scale a tap from preview coordinates to image
 * coordinates, hit-test face rectangles and pass the match to their presenter; some also test a
 * watermark area. Kind 5 drives the main editor activity: it maps selection, removal, flipping and
 * adding to presenter tryRunEdit codes, EventBus events and back-stack changes. Kind 6 forwards to
 * a picture-in-picture presenter, and a kind with no branch in a method does nothing or returns
 * false.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.libtextsticker.data.TimeItem;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.DeleteTextEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.event.SwapGridItemEvent;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;
import com.bravonex.pridavio.databinding.FragmentToolsHeadshotBinding;
import com.bravonex.pridavio.databinding.LayoutPickFaceBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one screen; a target whose class does not match what kind's branch casts to
 * throws ClassCastException on the first callback that handles that kind.
 */
public final class EditTouchCallback implements ItemCallback {
	/**
	 * Branch selector read by every callback; onScrolled handles 0 through 4, onItemTouched
	 * handles 0, 2, 3, 5 and 6, and most other callbacks handle only 5 and 6.
	 */
	public final int kind;
	/**
	 * Screen object cast per kind: 0 AiBeautyFragment, 1 CartonFragment, 2 FaceAdjustFragment, 3
	 * HairContainerFragment, 4 HeadshotFragment, 5 ImageEditActivity, 6 PipFragment.
	 */
	public final Object target;

	public EditTouchCallback(int kind, Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public boolean onItemTouched(BaseItem item, float x, float y) {
		int kind = this.kind;
		boolean z = false;
		Object obj = this.target;
		switch (kind) {
			case 0: {
				AiBeautyFragment fragment = (AiBeautyFragment) obj;
				AiBeautyPresenter presenter = (AiBeautyPresenter) fragment.presenter;
				Rect previewRect = fragment.touchControlView.getPreviewRect();
				if (presenter.state != null) {
					ArrayList arrayList = presenter.state.tasks;
					// A single face needs no picking
					if (arrayList != null && arrayList.size() != 1) {
						// Scales preview x into the state's range; for example preview width 500,
						// state.progress 1000 and x 250 give 500, and y is scaled by total the
						// same way.
						float progress = (x / ((float) previewRect.width())) * presenter.state.progress;
						float total = (y / ((float) previewRect.height())) * presenter.state.total;
						FaceLandmarkInfo faceLandmarkInfo = null;
						// The first face whose rect the point is not outside wins, so when rects
						// overlap the order of tasks decides.
						Iterator it = presenter.state.tasks.iterator();
						while (it.hasNext()) {
							FaceLandmarkInfo candidate = (FaceLandmarkInfo) it.next();
							if (!AudioUtils.isOutsideRect(candidate.faceRect, progress, total)) {
								faceLandmarkInfo = candidate;
								break;
							}
						}
						// A tap that misses every face returns false, leaving the touch
						// unconsumed.
						if (faceLandmarkInfo == null) {
							return z;
						}
						presenter.moveFaceToRect(previewRect, faceLandmarkInfo, false);
						return true;
					}
				}
				// Reached when there is no state, tasks is null, or there is exactly one face.
				return z;
			}
			case 2: {
				FaceAdjustFragment fragment2 = (FaceAdjustFragment) obj;
				FaceAdjustPresenter presenter2 = (FaceAdjustPresenter) fragment2.presenter;
				Rect previewRect2 = fragment2.touchControlView.getPreviewRect();
				// A null face model or a single face leaves z false, so the touch is not consumed.
				if (presenter2.faceModel != null && !presenter2.faceModel.isSingleFace()) {
					int width = previewRect2.width();
					int height = previewRect2.height();
					// For example preview width 400, image width 1200 and x 100 give faceX 300; y
					// scales by image height.
					float faceX = (x / ((float) width)) * ((float) presenter2.faceModel.getImageWidth());
					float faceY = (y / ((float) height)) * presenter2.faceModel.getImageHeight();
					// A null result means the tap hit no face, and the method still returns false.
					FaceEffectParams params = presenter2.faceModel.findFaceAt(faceX, faceY);
					if (params != null) {
						presenter2.selectFace(previewRect2, params);
						z = true;
					}
				}
				return z;
			}
			case 3: {
				HairContainerFragment hairContainerFragment = (HairContainerFragment) obj;
				HairPresenter hairPresenter = (HairPresenter) hairContainerFragment.presenter;
				// Raw preview coordinates go to the presenter together with the rect, and the
				// touch counts as consumed whatever the presenter does with them.
				hairPresenter.applyColorSource(hairContainerFragment.touchControlView.getPreviewRect(), x, y);
				return true;
			}
			case 5: {
				ImageEditActivity activity = (ImageEditActivity) obj;
				// A null item returns false; any non-null item returns true even when none of the
				// type checks below match.
				if (item != null) {
					// The collage menu is popped back before the item's own editor is shown, so
					// the two do not stack.
					if (activity.hasFragment(CollageMenuFragment.class)) {
						AppUtils3.popBackStackToFragment(activity, CollageMenuFragment.class);
					}
					// Type checks run in order and the first match wins.
					if (item instanceof TimeItem) {
						ImageEditActivity.showStickerEdit(activity);
					} else if (item instanceof CurvedTextItem) {
						activity.showTextInput((CurvedTextItem) item);
					} else if (item instanceof BitmapHolder) {
						ImageEditActivity.showStickerEditFragment(activity);
					} else if (TransformTouchController.FileDownloader.isGridImageItem(item)) {
						// The grid item's crop rect is refreshed with a flag that is true when the
						// primary container's mText is non-empty, then the surface is redrawn.
						AiImagePresenter aiImagePresenter = (AiImagePresenter) activity.presenter;
						((GridImageItem) item).updateCropRect(false, !TextUtils.isEmpty(((ContainerItem) aiImagePresenter.serviceState.primary).mText));
						((ImageEditActivity) aiImagePresenter.host).requestSurfaceRender();
					}
					z = true;
				}
				return z;
			}
			case 6:
				// Consumes the touch only for a non-null item while Animator2's isPro reports
				// false.
				if (!Animator2.getInstance().isPro() && item != null) {
					z = true;
				}
				return z;
			default:
				return false;
		}
	}

	@Override
	public void onItemRemoved(BaseItem item) {
		int kind = this.kind;
		Object obj = this.target;
		switch (kind) {
			case 5: {
				ImageEditActivity imageEditActivity = (ImageEditActivity) obj;
				// Editable stickers are checked before plain sticker items; in collage mode, a
				// sticker held by the background clears the background selection to -1 and
				// redraws.
				if (item instanceof EditableSticker) {
					EditableSticker editableSticker = (EditableSticker) item;
					int i2 = ImageEditActivity.DEFAULT_INDEX;
					ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(imageEditActivity).primary;
					if (containerItem != null && containerItem.isCollageMode()) {
						PipList background = containerItem.getBackground();
						if (background != null && background.containsPip(editableSticker)) {
							background.setSelectedIndex(-1);
							imageEditActivity.requestSurfaceRender();
						}
					}
				} else if (item instanceof StickerItem) {
					StickerItem stickerItem = (StickerItem) item;
					int i3 = ImageEditActivity.DEFAULT_INDEX;
					// Only stickers still bound to the primary container are torn down; an unbound
					// editable sticker in freestyle mode only closes the collage menu.
					if (((ContainerItem) ((AiImagePresenter) imageEditActivity.presenter).serviceState.primary).mBoundItems.contains(stickerItem)) {
						AiImagePresenter aiImagePresenter = (AiImagePresenter) imageEditActivity.presenter;
						// The sticker leaves ShareEventLog.events before the container drops it,
						// and the surface is redrawn only when removeBoundItem reports a change.
						ShareEventLog.events.remove(stickerItem);
						if (((ContainerItem) aiImagePresenter.serviceState.primary).removeBoundItem(stickerItem)) {
							((ImageEditActivity) aiImagePresenter.host).requestSurfaceRender();
						}
						// Text removal posts DeleteTextEvent and records edit code 11; any other
						// sticker is cast to BitmapHolder and records 21 when custom, 16
						// otherwise.
						boolean isText = stickerItem instanceof CurvedTextItem;
						if (isText) {
							EventBus.getDefault().post(new DeleteTextEvent());
						}
						if (isText) {
							((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(11);
						} else {
							((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(((BitmapHolder) stickerItem).isCustom ? 21 : 16);
						}
						// The sticker editor, when active, is popped off the back stack unless it
						// is mid-edit, in which case it removes itself.
						if (AppUtils3.findActiveFragment(imageEditActivity, StickerEditFragment2.class) != null) {
							StickerEditFragment2 stickerEditFragment2 = (StickerEditFragment2) AppUtils3.findActiveFragment(imageEditActivity, StickerEditFragment2.class);
							if (stickerEditFragment2 == null || !stickerEditFragment2.isEditing()) {
								AppUtils3.popBackStackToFragment(imageEditActivity, StickerEditFragment2.class);
							} else {
								stickerEditFragment2.removeFragment(StickerEditFragment2.class);
							}
						} else if (AppUtils3.findActiveFragment(imageEditActivity, TimeEditFragment.class) != null && !((ContainerItem) ((AiImagePresenter) imageEditActivity.presenter).serviceState.primary).hasTimeItem()) {
							TimeEditFragment timeEditFragment = (TimeEditFragment) AppUtils3.findActiveFragment(imageEditActivity, TimeEditFragment.class);
							if (timeEditFragment == null || !timeEditFragment.isTimeEditActive()) {
								AppUtils3.popBackStackToFragment(imageEditActivity, TimeEditFragment.class);
							} else {
								timeEditFragment.onReady(TimeEditFragment.class);
							}
						}
					} else if ((stickerItem instanceof EditableSticker) && ((AiImagePresenter) imageEditActivity.presenter).isFreestyleMode()) {
						imageEditActivity.dismissCollageMenu(false);
					}
				}
				return;
			}
			case 6:
				// Picture-in-picture removal hands the editable sticker to the presenter; other
				// item types are ignored.
				if (item instanceof EditableSticker) {
					(((PipFragment) obj).presenter).deleteItem((EditableSticker) item);
				}
				return;
			default:
				return;
		}
	}

	@Override
	public void onItemChecked(BaseItem object, boolean delta) {
		int kind = this.kind;
		Object obj = this.target;
		switch (kind) {
			case 5:
				if (object instanceof StickerItem) {
					ImageEditActivity imageEditActivity = (ImageEditActivity) obj;
					StickerItem object2 = (StickerItem) object;
					int i = ImageEditActivity.DEFAULT_INDEX;
					AiImagePresenter aiImagePresenter = (AiImagePresenter) imageEditActivity.presenter;
					if (delta) {
						// addBoundItem returns the sticker that becomes the selected bound item,
						// which is then recorded as edit code 12.
						StickerItem stickerItem = ((ContainerItem) aiImagePresenter.serviceState.primary).addBoundItem(object2);
						((ImageEditActivity) aiImagePresenter.host).requestSurfaceRender();
						((ActivityEditBinding) imageEditActivity.binding).layoutControl.touchControlView.setSelectedBoundItem(stickerItem);
						((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(12);
					} else {
						// XOR with true inverts the flag, so two calls restore the original
						// orientation; custom stickers record 22, others 17.
						object2.mIsHFlip ^= true;
						((ImageEditActivity) aiImagePresenter.host).requestSurfaceRender();
						((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(((BitmapHolder) object2).isCustom ? 22 : 17);
					}
				}
				return;
			case 6: {
				PipPresenter pipPresenter = (PipPresenter) ((PipFragment) obj).presenter;
				// With no selected sticker nothing happens; otherwise the flip is recorded as
				// action 29 and the view refreshed.
				EditableSticker selected = pipPresenter.pipList.getSelected();
				if (selected != null) {
					selected.flipHorizontal();
					pipPresenter.recordAction(29);
					((BaseEditFragment) pipPresenter.view).refresh();
				}
				return;
			}
			default:
				return;
		}
	}

	@Override
	public void onItemSwapped(BaseItem oldItem, BaseItem newItem) {
		if (this.kind == 5) {
			// Continues only when the new item is text, or when there is no new item and the old
			// one was text; for example a swap from text to a bitmap sticker returns here.
			if ((newItem == null || !(newItem instanceof CurvedTextItem)) && (newItem != null || oldItem == null || !(oldItem instanceof CurvedTextItem))) {
				return;
			}
			Fragment findActiveFragment = AppUtils3.findActiveFragment((ImageEditActivity) this.target, ColorPickerFragment.class);
			if (findActiveFragment instanceof ColorPickerFragment) {
				ColorPickerFragment colorPickerFragment = (ColorPickerFragment) findActiveFragment;
				PlaybackListener playbackListener = colorPickerFragment.pickerListener;
				if (playbackListener != null) {
					// The listener is told to go back to the picker's initial color, then cleared
					// so it cannot fire again before the picker is popped by its tag.
					playbackListener.onIndexChanged(colorPickerFragment.initialColor);
				}
				colorPickerFragment.pickerListener = null;
				AppUtils3.popBackStackByTag(colorPickerFragment.host, colorPickerFragment.tag);
			}
		}
	}

	@Override
	public void onItemAdded(BaseItem object) {
		int kind = this.kind;
		Object obj = this.target;
		switch (kind) {
			case 5: {
				ImageEditActivity imageEditActivity = (ImageEditActivity) obj;
				// Text adds record edit code 10 and bitmap stickers record 20 when custom, 15
				// otherwise; other types record nothing.
				if (object instanceof CurvedTextItem) {
					int i = ImageEditActivity.DEFAULT_INDEX;
					((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(10);
				} else if (object instanceof BitmapHolder) {
					int i3 = ImageEditActivity.DEFAULT_INDEX;
					int code;
					if (((BitmapHolder) object).isCustom) {
						code = 20;
					} else {
						code = 15;
					}
					((AiImagePresenter) imageEditActivity.presenter).tryRunEdit(code);
				}
				return;
			}
			case 6:
				(((PipFragment) obj).presenter).recordAction(28);
				return;
			default:
				return;
		}
	}

	@Override
	public void onItemFocused(BaseItem obj) {
		int kind = this.kind;
		if (kind == 5) {
			ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
			// Editable stickers are marked deselected and redrawn while pip editing is blocked;
			// otherwise they are selected and the pip screen is opened only if it is not already
			// active.
			if (obj instanceof EditableSticker) {
				int i = ImageEditActivity.DEFAULT_INDEX;
				if (imageEditActivity.isPipEditBlocked()) {
					((EditableSticker) obj).selected = false;
					imageEditActivity.requestSurfaceRender();
				} else {
					((EditableSticker) obj).selected = true;
					if (AppUtils3.findActiveFragment(imageEditActivity, PipFragment.class) == null) {
						imageEditActivity.openFullFragment(PipFragment.class, new Bundle());
					}
				}
			} else if (!Animator2.getInstance().isPro()) {
				if (imageEditActivity.hasFragment(CollageMenuFragment.class)) {
					AppUtils3.popBackStackToFragment(imageEditActivity, CollageMenuFragment.class);
				}
				if (obj instanceof TimeItem) {
					ImageEditActivity.showStickerEdit(imageEditActivity);
				} else if (obj instanceof CurvedTextItem) {
					CurvedTextItem curvedTextItem = (CurvedTextItem) obj;
					// An already shown text fragment just loads the item into text input;
					// otherwise the fragment opens with Key.Edit.Bound set to true.
					if (AppUtils3.findActiveFragment(imageEditActivity, TextFragment.class) != null) {
						imageEditActivity.showTextInput(curvedTextItem);
					} else {
						Logger2.log("ImageEditActivity", " onClickEditTextItem TextFragment hide");
						Bundle bundle = new Bundle();
						bundle.putBoolean("Key.Edit.Bound", true);
						imageEditActivity.openFullFragment(TextFragment.class, bundle);
					}
				} else if (obj instanceof BitmapHolder) {
					ImageEditActivity.showStickerEditFragment(imageEditActivity);
				}
			}
		}
	}

	@Override
	public void onItemBound(BaseItem newItem, GridImageItem oldItem) {
		if (this.kind == 5) {
			ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
			int i = ImageEditActivity.DEFAULT_INDEX;
			((AiImagePresenter) imageEditActivity.presenter).requestRender();
			// Identity comparison: a different item posts a swap event, the same item posts a
			// selection change with 0, true and -1; render is requested before either event is
			// posted.
			if (newItem != oldItem) {
				EventBus.getDefault().post(new SwapGridItemEvent());
			} else {
				EventBus.getDefault().post(new SelectedItemChangedEvent(0, true, -1));
			}
			// The collage menu is always dismissed after a bind, on both paths.
			imageEditActivity.dismissCollageMenu(false);
		}
	}

	@Override
	public void onItemStateChanged(BaseItem newItem, boolean canDrag, int touchType) {
		int kind = this.kind;
		Object obj = this.target;
		switch (kind) {
			case 5: {
				ImageEditActivity fragment = (ImageEditActivity) obj;
				// Text and bitmap selections first clear the activity's selection.
				if ((newItem != null && (newItem instanceof CurvedTextItem)) || (newItem != null && (newItem instanceof BitmapHolder))) {
					ImageEditActivity.clearSelection(fragment);
				}
				// Selected type maps to event codes: 1 text, 2 bitmap, 3 grid image, 5 nothing
				// selected, 4 editable sticker in freestyle mode.
				if (newItem != null && (newItem instanceof CurvedTextItem)) {
					fragment.dismissCollageMenu(true);
					EventBus.getDefault().post(new SelectedItemChangedEvent(1));
				} else if (newItem != null && (newItem instanceof BitmapHolder)) {
					fragment.dismissCollageMenu(true);
					EventBus.getDefault().post(new SelectedItemChangedEvent(2));
				} else if (TransformTouchController.FileDownloader.isGridImageItem(newItem)) {
					ImageEditActivity.showCollageMenu(fragment);
					EventBus.getDefault().post(new SelectedItemChangedEvent(3, canDrag, touchType));
				} else if (newItem == null) {
					fragment.dismissCollageMenu(true);
					EventBus.getDefault().post(new SelectedItemChangedEvent(5, canDrag, touchType));
					// Deselecting while the collage menu is shown logs a discard under whichever
					// of collage or freestyle mode is active.
					if (fragment.hasFragment(CollageMenuFragment.class)) {
						if (((AiImagePresenter) fragment.presenter).isCollageMode()) {
							Analytics.logEvent(fragment, "CollageSelectClick", "Discard");
						} else if (((AiImagePresenter) fragment.presenter).isFreestyleMode()) {
							Analytics.logEvent(fragment, "FreestyleSelectClick", "Discard");
						}
					}
				} else {
					int i = ImageEditActivity.DEFAULT_INDEX;
					if (((AiImagePresenter) fragment.presenter).isFreestyleMode() && (newItem instanceof EditableSticker)) {
						ImageEditActivity.showCollageMenu(fragment);
						EventBus.getDefault().post(new SelectedItemChangedEvent(4, canDrag, touchType));
						Analytics.logEvent(fragment, "FreestyleClick", "OnPhoto");
					}
				}
				// The surface is redrawn after every kind-5 state change, matched or not.
				fragment.requestSurfaceRender();
				return;
			}
			case 6: {
				PipPresenter pipPresenter = (PipPresenter) ((PipFragment) obj).presenter;
				// State changes reported with canDrag true are ignored for picture-in-picture.
				if (canDrag) {
					return;
				}
				if (newItem == null) {
					// When nothing is selected, the pip list's current selection is pushed back to
					// the touch view as the bound item; otherwise the bottom bar is refreshed.
					EditableSticker selected = pipPresenter.pipList.getSelected();
					((PipFragment) pipPresenter.view).touchControlView.setSelectedBoundItem(selected);
				} else {
					pipPresenter.refreshBottomBar();
				}
				return;
			}
			default:
				return;
		}
	}

	@Override
	public void onScrolled(float x, float y) {
		int kind = this.kind;
		int index = -1;
		Object obj = this.target;
		switch (kind) {
			case 0: {
				AiBeautyFragment fragment = (AiBeautyFragment) obj;
				AiBeautyPresenter presenter = (AiBeautyPresenter) fragment.presenter;
				Rect previewRect = fragment.touchControlView.getPreviewRect();
				if (presenter.state != null && presenter.state.tasks != null) {
					float progress = (x / ((float) previewRect.width())) * presenter.state.progress;
					float total = (y / ((float) previewRect.height())) * presenter.state.total;
					FaceLandmarkInfo faceLandmarkInfo = null;
					Iterator it = presenter.state.tasks.iterator();
					while (it.hasNext()) {
						FaceLandmarkInfo candidate = (FaceLandmarkInfo) it.next();
						if (!AudioUtils.isOutsideRect(candidate.faceRect, progress, total)) {
							faceLandmarkInfo = candidate;
							break;
						}
					}
					if (faceLandmarkInfo != null) {
						presenter.moveFaceToRect(previewRect, faceLandmarkInfo, false);
						return;
					}
					return;
				}
				return;
			}
			case 1: {
				CartonFragment cartonFragment = (CartonFragment) obj;
				CartonPresenter cartonPresenter = (CartonPresenter) cartonFragment.presenter;
				Rect previewRect2 = cartonFragment.touchControlView.getPreviewRect();
				Object viewRef = cartonPresenter.view;
				NalBuffer pickState = cartonPresenter.faceState;
				// Face picking runs only with a preview rect, at least one face rect, and a state
				// that is neither ready nor writable.
				if (previewRect2 != null && !((List) pickState.data).isEmpty() && !pickState.isReady() && !pickState.writable) {
					int imageWidth = pickState.offset;
					int imageHeight = pickState.size;
					// All four sizes must be positive, which keeps the division and the scaling
					// meaningful.
					if (imageWidth > 0 && imageHeight > 0 && previewRect2.width() > 0 && previewRect2.height() > 0) {
						// Map the tap from preview to image coordinates and find the face under it
						float faceX = x / previewRect2.width() * imageWidth;
						float faceY = y / previewRect2.height() * imageHeight;
						// First rect containing the point wins, with edges inclusive; for example
						// preview width 300, image width 900 and x 100 give faceX 300, which lies
						// inside a rect spanning 250 to 400.
						for (int i = 0; i < ((List) pickState.data).size(); i++) {
							Rect rect = (Rect) ((List) pickState.data).get(i);
							if (faceX >= rect.left && faceX <= rect.right && faceY >= rect.top && faceY <= rect.bottom) {
								index = i;
								break;
							}
						}
						// Nothing changes when the tap misses or hits the face already stored in
						// flag.
						if (index >= 0 && index != pickState.flag) {
							pickState.flag = index;
							CartonFragmentBase fragmentBase = (CartonFragmentBase) viewRef;
							// A visibility of 0 is View.VISIBLE, so the continue button is enabled
							// only while the pick-face panel shows.
							if (fragmentBase.binding != null && ((FragmentToolsCartonBinding) fragmentBase.binding).clPickFace.getRoot().getVisibility() == 0) {
								((FragmentToolsCartonBinding) fragmentBase.binding).clPickFace.tvPickFaceContinue.setEnabled(true);
							}
							((ToolsBaseFragment) viewRef).refreshSurface();
						}
					}
				}
				// The watermark test runs on every kind-1 scroll, whether or not a face was picked
				// above.
				WatermarkPosition watermarkPosition = null;
				CartonItem findCurrentItem = ((CartonPresenter) cartonFragment.presenter).findCurrentItem();
				if (findCurrentItem != null) {
					watermarkPosition = findCurrentItem.mWatermarkPosition;
				}
				Rect previewRect3 = cartonFragment.touchControlView.getPreviewRect();
				// Preview-relative coordinates are shifted by the rect's left and top before the
				// hit test, and the test is skipped while the pro mask is shown.
				if (watermarkPosition != null && watermarkPosition.containsPoint(cartonFragment.localeContext, x + previewRect3.left, y + previewRect3.top) && !((FragmentToolsCartonBinding) cartonFragment.binding).containerProMask.isShown()) {
					RemoveWatermarkDialog removeWatermarkDialog = new RemoveWatermarkDialog();
					FragmentManager childFragmentManager = cartonFragment.getChildFragmentManager();
					// Pending transactions are flushed so isAdded reflects the current state; any
					// exception while showing is swallowed and launchWatermarkDialog still runs.
					try {
						childFragmentManager.executePendingTransactions();
						if (!removeWatermarkDialog.isAdded()) {
							removeWatermarkDialog.showNow(childFragmentManager, RemoveWatermarkDialog.class.getName());
						}
					} catch (Exception e) {
					}
					cartonFragment.launchWatermarkDialog();
				}
				return;
			}
			case 2: {
				FaceAdjustFragment faceAdjustFragment = (FaceAdjustFragment) obj;
				FaceAdjustPresenter faceAdjustPresenter = (FaceAdjustPresenter) faceAdjustFragment.presenter;
				Rect previewRect3 = faceAdjustFragment.touchControlView.getPreviewRect();
				if (faceAdjustPresenter.faceModel != null) {
					int width = previewRect3.width();
					int height = previewRect3.height();
					float faceX = (x / ((float) width)) * ((float) faceAdjustPresenter.faceModel.getImageWidth());
					float faceY = (y / ((float) height)) * faceAdjustPresenter.faceModel.getImageHeight();
					FaceEffectParams params = faceAdjustPresenter.faceModel.findFaceAt(faceX, faceY);
					if (params != null) {
						faceAdjustPresenter.selectFace(previewRect3, params);
					}
				}
				return;
			}
			case 3: {
				HairContainerFragment hairContainerFragment = (HairContainerFragment) obj;
				HairPresenter hairPresenter = (HairPresenter) hairContainerFragment.presenter;
				hairPresenter.applyColorSource(hairContainerFragment.touchControlView.getPreviewRect(), x, y);
				return;
			}
			case 4: {
				HeadshotFragment headshotFragment = (HeadshotFragment) obj;
				Rect previewRect4 = headshotFragment.touchControlView.getPreviewRect();
				HeadshotPresenter headshotPresenter = (HeadshotPresenter) headshotFragment.presenter;
				WatermarkPosition watermarkPosition;
				if (headshotPresenter.toolsProperty != null) {
					watermarkPosition = headshotPresenter.toolsProperty.watermarkPosition;
				} else {
					watermarkPosition = null;
				}
				// A watermark hit returns early, so face picking below is skipped for that scroll.
				if (watermarkPosition != null && watermarkPosition.containsPoint(headshotFragment.localeContext, previewRect4.left + x, previewRect4.top + y)) {
					RemoveWatermarkDialog removeWatermarkDialog = new RemoveWatermarkDialog();
					FragmentManager childFragmentManager = headshotFragment.getChildFragmentManager();
					try {
						childFragmentManager.executePendingTransactions();
						if (!removeWatermarkDialog.isAdded()) {
							removeWatermarkDialog.showNow(childFragmentManager, RemoveWatermarkDialog.class.getName());
						}
					} catch (Exception e) {
					}
					// The dialog is looked up again by its tag, and nothing is launched if no
					// RemoveWatermarkDialog is found.
					Fragment shownDialog = headshotFragment.getChildFragmentManager().findFragmentByTag(RemoveWatermarkDialog.class.getName());
					if (!(shownDialog instanceof RemoveWatermarkDialog)) {
						return;
					}
					headshotFragment.launchWatermarkDialog((RemoveWatermarkDialog) shownDialog);
					return;
				}
				headshotPresenter = (HeadshotPresenter) headshotFragment.presenter;
				Object viewRef2 = headshotPresenter.view;
				List list = headshotPresenter.faceList;
				// Picking needs more than one face and no result path yet.
				if (list != null && list.size() > 1 && previewRect4 != null && (headshotPresenter.toolsProperty == null || TextUtils.isEmpty(headshotPresenter.toolsProperty.resultPath))) {
					int width = previewRect4.width();
					int height = previewRect4.height();
					if (width > 0 && height > 0 && headshotPresenter.faceWidth > 0 && headshotPresenter.faceHeight > 0) {
						float f = (x / ((float) width)) * ((float) headshotPresenter.faceWidth);
						float f2 = (y / ((float) height)) * ((float) headshotPresenter.faceHeight);
						for (int i = 0; i < headshotPresenter.faceList.size(); i++) {
							Rect rect = (Rect) headshotPresenter.faceList.get(i);
							// Same inclusive hit test as kind 1, scaled to faceWidth and
							// faceHeight.
							if (f >= ((float) rect.left) && f <= ((float) rect.right) && f2 >= ((float) rect.top) && f2 <= ((float) rect.bottom)) {
								index = i;
								break;
							}
						}
						// A new index updates faceIndex and, when present, the preview decorator's
						// rect and selected index before the view refreshes.
						if (index >= 0 && index != headshotPresenter.faceIndex) {
							headshotPresenter.faceIndex = index;
							if (headshotPresenter.previewDecorator != null) {
								headshotPresenter.previewDecorator.previewRect = previewRect4;
								headshotPresenter.previewDecorator.selectedIndex = index;
							}
							HeadshotFragment headshotView = (HeadshotFragment) viewRef2;
							headshotView.refreshView();
							int[] faceBounds = headshotPresenter.faceBounds;
							// faceBounds supplies a value per face index, and 1 is used when the
							// array is missing or too short.
							int gender = faceBounds != null && index >= 0 && index < faceBounds.length ? faceBounds[index] : 1;
							FragmentToolsHeadshotBinding binding = (FragmentToolsHeadshotBinding) headshotView.binding;
							if (binding != null) {
								LayoutPickFaceBinding clPickFace = binding.clPickFace;
								if (clPickFace != null) {
									View root = clPickFace.getRoot();
									if (root != null && root.getVisibility() == 0) {
										// Here faceIndex is always at least 0, because index
										// passed the check above, so the continue button is
										// enabled.
										boolean z3 = ((HeadshotPresenter) headshotView.presenter).faceIndex >= 0;
										((FragmentToolsHeadshotBinding) headshotView.binding).clPickFace.tvPickFaceContinue.setEnabled(z3);
									}
								}
							}
							// Gender value 0 selects the second tab
							int tab = 0;
							if (gender == 0) {
								tab = 1;
							}
							// Re-selecting the tab that is already shown is skipped.
							if (((FragmentToolsHeadshotBinding) headshotView.binding).tabHeadshotGender.getSelectedTabPosition() == tab) {
								return;
							}
							headshotView.selectGenderTab(tab, true);
						}
						return;
					}
				}
				return;
			}
			default:
				return;
		}
	}

	@Override
	public void onCleared() {
		if (this.kind == 5) {
			((ImageEditActivity) this.target).dismissCollageMenu(true);
		}
	}
}

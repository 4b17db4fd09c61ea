/*
 * Drives a menu of edit actions (crop, replace, rotate, mirror, flip, delete, cutout) for the
 * current collage or freestyle scene in ImageEditActivity. onViewStateRestored reads the shared
 * ContainerItem from ServiceState, sizes the menu and decides whether the delete and cutout
 * buttons show. Only then does it register this fragment as click listener, so collageItem is set
 * before any click reaches onClick or onBackPressed. Each action goes to the activity's
 * AiImagePresenter: in AI mode it edits the active background item, otherwise the selected grid
 * item, and then the surface is redrawn.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CheckPropertyProEvent;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageMenuBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;
import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.Subscribe;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public class CollageMenuFragment extends BaseFragment<FragmentCollageMenuBinding> implements View.OnClickListener {
   /**
    * Null until onViewStateRestored runs; trackSelection and onBackPressed both dereference it.
    */
   public ContainerItem collageItem;
   /**
    * Resolved lazily from the host's getUnlockListener when the host is an ImageEditActivity;
    * every action casts its target back to ImageEditActivity.
    */
   public TaskDispatcher2 imageEditController;

   /**
    * Logs the action under CollageSelectClick in collage mode or FreestyleSelectClick in scene
    * mode; if the item is in neither mode nothing is logged.
    */
   public final void trackSelection(String action) {
      if (this.collageItem.isCollageMode()) {
         Analytics.logEvent(this.localeContext, "CollageSelectClick", action);
      } else if (this.collageItem.isSceneMode()) {
         Analytics.logEvent(this.localeContext, "FreestyleSelectClick", action);
      }
   }

   /**
    * EventBus handler: when an active background item exists, the cutout button is shown and
    * marked selected if that item's bitmap is valid. With no active item the button is left as it
    * was, not hidden.
    */
   @Subscribe
   public void onCollegePipCutoutChange(CollegePipCutoutChangeEvent event) {
      EditableSticker sticker = this.collageItem.getActiveBgItem();
      if (sticker != null) {
         ViewUtils.setVisible(((FragmentCollageMenuBinding)this.binding).collageMenuCutout, true);
         ((FragmentCollageMenuBinding)this.binding).collageMenuCutout.setSelected(sticker.isBitmapValid());
      }

   }

   @Override
   public final void onClick(View view) {
      // Every action, including the root tap, runs only while Animator2 reports isPro() as false;
      // otherwise the click is ignored.
      if (!Animator2.getInstance().isPro()) {
         // Same lazy lookup as in onBackPressed; if the host is not an ImageEditActivity the
         // controller stays null and the click does nothing.
         if (this.imageEditController == null) {
            AppCompatActivity host = this.host;
            if (host != null && host instanceof ImageEditActivity) {
               this.imageEditController = ((ImageEditActivity)host).getUnlockListener();
            }
         }

         if (this.imageEditController != null) {
            int id = view.getId();
            if (id == R.id.collage_menu_crop) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               // The menu is dismissed first, and CropFragment is opened only if it is not already
               // active, but the Crop click is logged either way.
               activity.dismissCollageMenu(false);
               int state = ClassHelper.state;
               if (AppUtils3.findActiveFragment(activity, CropFragment.class) == null) {
                  // In AI mode only the background index is synced; otherwise the unlock view is
                  // cleared and all items are deselected around the same sync, before touch
                  // control is reset.
                  if (((AiImagePresenter)activity.presenter).isAiMode()) {
                     ((ContainerItem)((AiImagePresenter)activity.presenter).serviceState.primary).syncBgIndex();
                  } else {
                     activity.clearUnlockView();
                     ((ContainerItem)((AiImagePresenter)activity.presenter).serviceState.primary).syncBgIndex();
                     ((AiImagePresenter)activity.presenter).deselectAll();
                  }

                  activity.resetTouchControl();
                  AppUtils3.showFullFragment(activity, CropFragment.class, (Bundle)null);
               }

               this.trackSelection("Crop");
            } else if (id == R.id.collage_menu_replase) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               Bundle bundle = new Bundle();
               bundle.putInt("Key.Pick.Image.Type", 4);
               AppUtils3.showFullFragment(activity, SelectImageFullFragment.class, bundle);
               this.trackSelection("Replace");
            } else if (id == R.id.collage_menu_rotate) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               // AI mode rotates the active background item, other modes the selected grid item;
               // with nothing to rotate no redraw happens but the click is still logged.
               if (((AiImagePresenter)activity.presenter).isAiMode()) {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  ContextWrapper context = presenter.context;
                  ContainerItem item = (ContainerItem)presenter.serviceState.primary;
                  EditableSticker sticker = item.getActiveBgItem();
                  if (sticker != null) {
                     // The layout's rotate() runs between two flipVertical() calls; keep the pair
                     // and this order, because the resulting layout state depends on the sequence.
                     sticker.layout.flipVertical();
                     // The direction depends on the current flip: an item flipped horizontally or
                     // vertically turns with rotateReverse, an unflipped one with rotatePositive.
                     if (sticker.isHFlipOrVFlip()) {
                        sticker.rotateReverse();
                     } else {
                        sticker.rotatePositive();
                     }

                     sticker.layout.rotate();
                     sticker.layout.flipVertical();
                     // After rotating, the crop transform is reset and the matrix is rebuilt from
                     // the container ratio and the sticker's display ratio before redrawing.
                     CropLayoutHelper.getInstance(context).resetTransform(sticker);
                     sticker.resetMatrix(item.getRatio(), sticker.getDisplayRatio());
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               } else {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  ContainerItem item = (ContainerItem)presenter.serviceState.primary;
                  GridImageItem gridItem = item.getSelectedItem();
                  if (gridItem != null) {
                     // Whether the container has text is passed to updateCropRect; the grid item
                     // always turns with rotateReverse, wrapped in the same pair of vertical flips
                     // as the AI path.
                     boolean hasText = !TextUtils.isEmpty(item.mText);
                     gridItem.flipState.flipVertical();
                     gridItem.rotateReverse();
                     gridItem.flipState.rotate();
                     gridItem.flipState.flipVertical();
                     gridItem.updateCropRect(false, hasText);
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               }

               this.trackSelection("Rotate");
            } else if (id == R.id.collage_menu_mirror) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               if (((AiImagePresenter)activity.presenter).isAiMode()) {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  EditableSticker sticker = ((ContainerItem)presenter.serviceState.primary).getActiveBgItem();
                  if (sticker != null) {
                     // In AI mode both the sticker and its layout are mirrored, keeping the two in
                     // step; the grid path mirrors only the grid item.
                     sticker.flipHorizontal();
                     sticker.layout.flipHorizontal();
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               } else {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  GridImageItem gridItem = ((ContainerItem)presenter.serviceState.primary).getSelectedItem();
                  if (gridItem != null) {
                     gridItem.flipHorizontal();
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               }

               this.trackSelection("Mirror");
            } else if (id == R.id.collage_menu_flip) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               if (((AiImagePresenter)activity.presenter).isAiMode()) {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  EditableSticker sticker = ((ContainerItem)presenter.serviceState.primary).getActiveBgItem();
                  if (sticker != null) {
                     // Same split as mirror: the sticker and its layout together in AI mode, the
                     // grid item alone otherwise.
                     sticker.flipVertical();
                     sticker.layout.flipVertical();
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               } else {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  GridImageItem gridItem = ((ContainerItem)presenter.serviceState.primary).getSelectedItem();
                  if (gridItem != null) {
                     gridItem.flipVertical();
                     ((ImageEditActivity)presenter.view).refreshRenderSurface();
                  }
               }

               this.trackSelection("Flip");
            } else if (id == R.id.collage_menu_delete) {
               // After removal the count is read again from ServiceState, using mBgItems in scene
               // mode and mItems otherwise. Delete stays visible only while more than one item
               // remains, so with 2 items one delete leaves 1 and hides the button.
               this.imageEditController.removeSelectedItem();
               ContainerItem item = (ContainerItem) ServiceState.getInstance(this.localeContext).primary;
               int count = item.isSceneMode() ? item.mBgItems.size() : item.mItems.size();
               ViewUtils.setVisible(((FragmentCollageMenuBinding)this.binding).collageMenuDelete, count > 1);
               this.trackSelection("Delete");
            } else if (id == R.id.collage_menu_cutout) {
               ImageEditActivity activity = (ImageEditActivity)this.imageEditController.target;
               int index = ImageEditActivity.DEFAULT_INDEX;
               // Cutout acts only in AI mode with an active background item; in other cases the
               // click is only logged.
               if (((AiImagePresenter)activity.presenter).isAiMode()) {
                  AiImagePresenter presenter = (AiImagePresenter)activity.presenter;
                  ContainerItem item = (ContainerItem)presenter.serviceState.primary;
                  EditableSticker sticker = item.getActiveBgItem();
                  if (presenter.isAiMode() && sticker != null) {
                     // A valid bitmap shows the loading state and runs a mode-0 CutoutTask through
                     // GraphicsContextManager. Otherwise a mode-1 CutoutTask is stored in
                     // presenter.pendingTask and run at once if the matting model is ready; if
                     // not, checkAndDownloadModel is called and the task stays stored.
                     if (sticker.isBitmapValid()) {
                        ((ImageEditActivity)presenter.view).setLoadingState(true);
                        GraphicsContextManager.getInstance(presenter.context).execute(new CutoutTask(presenter, sticker, item, 0));
                     } else {
                        presenter.pendingTask = new CutoutTask(presenter, sticker, item, 1);
                        if (MattingHelper.getInstance(presenter.context).ready) {
                           presenter.pendingTask.run();
                        } else {
                           presenter.checkAndDownloadModel();
                        }
                     }
                  }
               }

               this.trackSelection("Cutout");
            } else if (id == R.id.collage_menu_root) {
               // Tapping the menu root closes it the same way as the back key.
               this.onBackPressed();
            }

         }
      }
   }

   /**
    * Clears every selection, resets the touch control view and redraws, then pops the back stack
    * to this fragment class. If CollageLayoutFragment is present, a CheckPropertyProEvent is
    * posted. Logs Discard by mode and always returns true, so the back press is consumed.
    */
   @Override
   public final boolean onBackPressed() {
      if (this.imageEditController == null) {
         AppCompatActivity host = this.host;
         if (host != null && host instanceof ImageEditActivity) {
            this.imageEditController = ((ImageEditActivity)host).getUnlockListener();
         }
      }

      TaskDispatcher2 controller = this.imageEditController;
      if (controller != null) {
         ImageEditActivity activity = (ImageEditActivity)controller.target;
         int index = ImageEditActivity.DEFAULT_INDEX;
         ((AiImagePresenter)activity.presenter).deselectAll();
         ((ActivityEditBinding)activity.binding).layoutControl.touchControlView.reset();
         activity.refreshRenderSurface();
      }

      AppUtils3.popBackStackToFragment(this.host, CollageMenuFragment.class);
      if (ClassHelper.hasFragment(this.host, CollageLayoutFragment.class)) {
         AppEventBus.getInstance();
         CheckPropertyProEvent event = new CheckPropertyProEvent();
         AppEventBus.post(event);
      }

      if (this.collageItem.isCollageMode()) {
         Analytics.logEvent(this.localeContext, "CollageSelectClick", "Discard");
      } else if (this.collageItem.isSceneMode()) {
         Analytics.logEvent(this.localeContext, "FreestyleSelectClick", "Discard");
      }

      return true;
   }

   @Override
   public final String getFragmentTag() {
      return "ImageCollageMenuFragment";
   }

   @Override
   public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
      return FragmentCollageMenuBinding.inflate(inflater, group, false);
   }

   @Override
   public final void onViewStateRestored(Bundle bundle) {
      super.onViewStateRestored(bundle);
      this.collageItem = (ContainerItem) ServiceState.getInstance(this.localeContext).primary;
      BaseBundle args = getArguments();
      // The height comes from the CollageMenuHeight argument and defaults to 96dp when there are
      // no arguments or the key is absent.
      int defaultHeight = DensityUtils.dpToPx(this.localeContext, 96.0F);
      int height = args != null ? args.getInt("CollageMenuHeight", defaultHeight) : defaultHeight;

      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)((FragmentCollageMenuBinding)this.binding).collageMenuRoot.getLayoutParams();
      layoutParams.height = height;
      ((FragmentCollageMenuBinding)this.binding).collageMenuRoot.setLayoutParams(layoutParams);
      ContainerItem item = (ContainerItem) ServiceState.getInstance(this.localeContext).primary;
      int count;
      if (item.isSceneMode()) {
         count = item.mBgItems.size();
      } else {
         count = item.mItems.size();
      }

      ViewUtils.setVisible(((FragmentCollageMenuBinding)this.binding).collageMenuDelete, count > 1);
      // Cutout shows only in scene mode with an active background item, and its selected state
      // follows that item's bitmap validity, as in the EventBus handler.
      if (this.collageItem.isSceneMode() && this.collageItem.getActiveBgItem() != null) {
         EditableSticker sticker = this.collageItem.getActiveBgItem();
         ViewUtils.setVisible(((FragmentCollageMenuBinding)this.binding).collageMenuCutout, true);
         ((FragmentCollageMenuBinding)this.binding).collageMenuCutout.setSelected(sticker.isBitmapValid());
      } else {
         ViewUtils.setVisible(((FragmentCollageMenuBinding)this.binding).collageMenuCutout, false);
      }

      ((FragmentCollageMenuBinding)this.binding).collageMenuCrop.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuReplase.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuRotate.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuMirror.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuFlip.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuDelete.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuRoot.setOnClickListener(this);
      ((FragmentCollageMenuBinding)this.binding).collageMenuCutout.setOnClickListener(this);
   }
}

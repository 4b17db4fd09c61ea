/*
 * Presenter for editing the selected sticker's outline. It keeps a live outline property attached
 * to the editor and a baseline cloned when state is restored. Comparing the two decides whether a
 * progress change is replayed as a command, and selecting an item resets the editor's outline from
 * the baseline. Only the baseline goes into saved state. restoreInstanceState must run first,
 * since it sets the editor and both properties the other methods read.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

public final class OutlineCutoutFragment extends AbstractEditPresenter {
   /**
    * After restore or reset this is the same object as the editor's cutoutProperty, so changing it
    * changes the sticker.
    */
   public ColorCloneable outlineProperty;
   public EditableSticker editor;
   public ColorCloneable savedOutlineProperty;

   public OutlineCutoutFragment(OutlineHost host) {
      super(host);
   }

   @Override
   public final String getCurrentImagePath() {
      return this.editor.name;
   }

   @Override
   public final int getSourceType() {
      return ImageLoadUtils.TAG_32;
   }

   @Override
   public final boolean hasGraphicItem() {
      return false;
   }

   @Override
   public final boolean isMattingSupported() {
      // True only when the live outline differs from the baseline.
      return !this.savedOutlineProperty.isSameAs(this.outlineProperty);
   }

   @Override
   public final void onItemSelected(int position) {
      this.applyMattingResult(18);
      this.notifyViewChanged();
      ((OutlineCutoutView) this.view).refresh();
   }

   @Override
   public final void onProgressChanged(int progress) {
      this.editor.dirty = true;
      if (!this.isMattingSupported()) {
         this.notifyViewChanged();
         return;
      }

      try {
         // If cloning fails nothing is replayed, but the view is still notified below.
         ContainerItem item = this.graphicItem.clone();
         ApplyCommand command = new ApplyCommand(ImageLoadUtils.TAG_32, item);
         BackForwardManager.getInstanceByKey("pip").replay(command);
      } catch (CloneNotSupportedException e) {
      }

      this.notifyViewChanged();
   }

   @Override
   public final void applyMattingResult(int type) {
      try {
         EditableSticker editor = this.editor;
         editor.dirty = true;
         // If cloning fails, the editor and live property stay unchanged, though dirty is already
         // set.
         editor.cutoutProperty = this.savedOutlineProperty.clone();
         this.outlineProperty = editor.cutoutProperty;
      } catch (CloneNotSupportedException e) {
      }
   }

   @Override
   public final void restoreInstanceState(Intent intent, Bundle arguments, Bundle savedState) {
      super.restoreInstanceState(intent, arguments, savedState);
      this.initGraphicItem();
      this.editor = this.graphicItem.getCurrentEditable().getSelected();
      this.editor.dirty = false;
      OutlineCutoutView cutoutView = (OutlineCutoutView) this.view;
      cutoutView.refresh();
      this.outlineProperty = this.editor.cutoutProperty;
      // Ratio and scale are applied before the baseline is cloned, so the baseline starts with
      // them.
      this.outlineProperty.getTransform().setRatio(this.editor.getRatio(), this.editor.getRatio());
      this.outlineProperty.getTransform().setScale(0.8066667F);

      try {
         this.savedOutlineProperty = this.outlineProperty.clone();
      } catch (CloneNotSupportedException e) {
      }

      if (!ImageUtils.isBitmapValid(this.editor.bitmap)) {
         EditableSticker editor = this.editor;
         // Without a valid bitmap, an empty ALPHA_8 one of texture size is made and time-stamped;
         // the view is redrawn again only in outline mode 1.
         editor.bitmap = Bitmap.createBitmap(editor.mDealTextureWidth, editor.mDealTextureHeight, Bitmap.Config.ALPHA_8);
         this.editor.lastUpdateTime = System.nanoTime();
         if (this.outlineProperty.getMode() == 1) {
            cutoutView.refresh();
         }
      }

      if (savedState != null) {
         // A saved baseline replaces the clone taken above.
         this.savedOutlineProperty = (ColorCloneable) savedState.get("mPremOutlineCutoutProperty");
      }
   }

   @Override
   public final void saveState(Bundle outState) {
      super.saveState(outState);
      outState.putSerializable("mPremOutlineCutoutProperty", this.savedOutlineProperty);
   }

   @Override
   public final boolean isBackgroundAvailable() {
      return CommonUtilsKt.isValidFilePath(this.editor.name);
   }
}

/*
 * Presenter that edits the text stickers of the editing grid item in a tattoo editor. The setters
 * for colour, stroke width, opacity, blend, realism and colour progress change only the sticker
 * returned by getSelectedItem. setControlBtnVisible, setDrawBorder and resetEraser instead walk
 * every TextSticker in the grid item's shapeConfig. Those bulk methods write through a
 * FieldAccessor only when the new value differs, and they refresh the view or post an event once,
 * after the loop, if anything changed. After opacity and stroke-width changes, updateUnlockState
 * rechecks every sticker to show or clear the unlock prompt for non-pro users.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.itembean.UnlockBean;

import lornenor.pictureeditor.photoeditor.R;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractTattooPresenter extends PresenterBase2 {
   /**
    * Holds the event bus that resetEraser and setEraserEnabled post to when an eraser value
    * changes.
    */
   public final BodyFitViewModel controller;

   public AbstractTattooPresenter(TattooEditView view, BodyFitViewModel controller, LoadingViewModel model) {
      super(view, model);
      this.controller = controller;
   }

   /**
    * Replaces the selected sticker's colour only when it is already a ColorInt whose type differs
    * from the given one. With no selection, a different colour kind or the same type, nothing is
    * written and no refresh happens.
    */
   public final void setColor(BaseSettings type) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null) {
         StrokeSettings style = sticker.textStyle;
         ColorValue color = style.color;
         if (color instanceof ColorInt && !Intrinsics.areEqual(((ColorInt) color).type, type)) {
            style.color = new ColorInt(type);
            ((BaseEditFragment) (TattooEditView) this.view).refreshView();
         }
      }
   }

   public final void setControlBtnVisible(boolean visible) {
      // The sticker list is null when there is no graphic item or it has no editing grid item; the
      // loop is then skipped and no refresh happens.
      ContainerItem item = this.graphicItem;
      GridImageItem property;
      ReadOnlyItemList stickers;
      if (item != null && (property = item.getEditingGridItem()) != null) {
         stickers = property.shapeConfig;
      } else {
         stickers = null;
      }

      // true once any sticker's value was actually changed
      boolean changed = false;
      if (stickers != null) {
         Iterator iterator = stickers.items.iterator();
         while (iterator.hasNext()) {
            StickerItem element = (StickerItem) iterator.next();
            TextSticker sticker;
            if (element instanceof TextSticker) {
               sticker = (TextSticker) element;
            } else {
               sticker = null;
            }

            if (sticker != null) {
               StrokeSettings style = sticker.textStyle;
               if (style == null) {
                  continue;
               }

               // Reads and writes the style's control-button visibility through a property
               // accessor; the new value carries the same visible flag in all three positions.
               FieldAccessor accessor = new FieldAccessor(0, 9, StrokeSettings.class, style, "mControlBtnVisible",
                     "getControlBtnVisible()Lcom/bramerel/process/photographics/data/property/tattoo/EditProperty$ControlBtnVisible;");
               Object current = accessor.get();
               ControlBtnVisible updated = new ControlBtnVisible(visible, visible, visible);
               // Only stickers whose value actually differs are written. Calling this twice with
               // the same flag leaves changed false on the second call, so the refresh is skipped.
               boolean same = Intrinsics.areEqual(current, updated);
               if (!same) {
                  accessor.set(updated);
               }

               changed |= !same;
            }
         }
      }

      if (changed) {
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }

   }

   /**
    * For non-pro users, shows unlock prompt 2 as soon as one text sticker has a non-zero opacity
    * or stroke width, and otherwise applies unlock state 0; pro users get no change. Example: if
    * every sticker has opacity 0 and stroke width 0, each one is skipped, the loop ends and
    * UnlockBean(0) is applied. A null sticker list also ends with UnlockBean(0).
    */
   public final void updateUnlockState() {
      if (!BillingHelper.getInstance(this.context).isPro()) {
         ContainerItem item = this.graphicItem;
         GridImageItem property;
         ReadOnlyItemList stickers;
         if (item != null && (property = item.getEditingGridItem()) != null) {
            stickers = property.shapeConfig;
         } else {
            stickers = null;
         }

         if (stickers != null) {
            for (StickerItem element : (ArrayList<StickerItem>) stickers.items) {
               TextSticker sticker;
               if (element instanceof TextSticker) {
                  sticker = (TextSticker) element;
               } else {
                  sticker = null;
               }

               StrokeSettings style;
               if (sticker != null) {
                  style = sticker.textStyle;
               } else {
                  style = null;
               }

               if (style == null) {
                  continue;
               }

               // a sticker counts only when its opacity or stroke width is non-zero
               Opacity opacity = style.opacity;
               // A null opacity counts as zero, and so does a null stroke width below.
               if (opacity == null || opacity.value == 0) {
                  LayerStyle strokeWidth = style.strokeWidth;
                  if (strokeWidth == null || strokeWidth.value == 0) {
                     continue;
                  }
               }

               // The first qualifying sticker decides the result. If the unlock view is already
               // showing it is left as is; otherwise unlock state 2 is applied. Either way the
               // remaining stickers are not checked.
               if (((TattooEditView) this.view).hasUnlockView()) {
                  return;
               }

               ((BaseEditFragment) (TattooEditView) this.view).applyItemElement(40, new UnlockBean(2));
               return;
            }
         }

         ((BaseEditFragment) (TattooEditView) this.view).applyItemElement(40, new UnlockBean(0));
      }
   }

   public final void setDrawBorder() {
      ContainerItem item = this.graphicItem;
      GridImageItem property;
      ReadOnlyItemList stickers;
      if (item != null && (property = item.getEditingGridItem()) != null) {
         stickers = property.shapeConfig;
      } else {
         stickers = null;
      }

      // true once any sticker's value was actually changed
      boolean changed = false;
      if (stickers != null) {
         Iterator iterator = stickers.items.iterator();
         while (iterator.hasNext()) {
            StickerItem element = (StickerItem) iterator.next();
            TextSticker sticker;
            if (element instanceof TextSticker) {
               sticker = (TextSticker) element;
            } else {
               sticker = null;
            }

            if (sticker != null) {
               StrokeSettings style = sticker.textStyle;
               if (style == null) {
                  continue;
               }

               // Sets the draw-border flag to true on every text sticker; the current value must
               // be a non-null Boolean, since equals is called on it.
               FieldAccessor accessor = new FieldAccessor(0, 11, StrokeSettings.class, style, "mDrawBorder", "isDrawBorder()Z");
               Object current = accessor.get();
               Boolean drawBorder = Boolean.TRUE;
               boolean same = current.equals(drawBorder);
               if (!same) {
                  accessor.set(drawBorder);
               }

               changed |= !same;
            }
         }
      }

      if (changed) {
         // When a border was switched on, the graphic item's matrix and property are reset before
         // the view is redrawn.
         this.graphicItem.resetMatrixAndProperty();
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }

   }

   /**
    * Returns the pending value of the target LoadingViewModel, cast to TextSticker. Null means no
    * tattoo is selected, and every single-sticker setter in this class then does nothing.
    */
   public final TextSticker getSelectedItem() {
      return (TextSticker) ((LoadingViewModel) this.target).pending.getValue();
   }

   /**
    * Always writes a new stroke width, even an equal one. It then reruns updateUnlockState,
    * because a non-zero width can require unlocking, and redraws.
    */
   public final void setStrokeWidth(int width) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null) {
         StrokeSettings style = sticker.textStyle;
         if (style.strokeWidth == null) {
            Object companion = LayerStyle.Companion;
         }

         style.strokeWidth = new LayerStyle(width);
         this.updateUnlockState();
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }

   }

   public final void resetEraser() {
      ContainerItem item = this.graphicItem;
      GridImageItem property;
      ReadOnlyItemList stickers;
      if (item != null && (property = item.getEditingGridItem()) != null) {
         stickers = property.shapeConfig;
      } else {
         stickers = null;
      }

      // true once any sticker's value was actually changed
      boolean changed = false;
      if (stickers != null) {
         Iterator iterator = stickers.items.iterator();
         while (iterator.hasNext()) {
            StickerItem element = (StickerItem) iterator.next();
            TextSticker sticker;
            if (element instanceof TextSticker) {
               sticker = (TextSticker) element;
            } else {
               sticker = null;
            }

            if (sticker != null) {
               StrokeSettings style = sticker.textStyle;
               if (style == null) {
                  continue;
               }

               FieldAccessor accessor = new FieldAccessor(0, 14, StrokeSettings.class, style, "mEraser",
                     "getEraser()Lcom/bramerel/process/photographics/data/property/tattoo/EditProperty$Eraser;");
               Object current = accessor.get();
               // Builds the eraser value with ValueClamper.clamp and the enable flag set to true,
               // then writes it only where it differs from the current one.
               ValueClamper updated = ValueClamper.clamp((ValueClamper) current, 0, 0, true, 3);
               boolean same = Intrinsics.areEqual(current, updated);
               if (!same) {
                  accessor.set(updated);
               }

               changed |= !same;
            }
         }
      }

      if (changed) {
         // A change here is not followed by a view refresh; instead the ValueClamper Kotlin class
         // is posted on the controller's event bus.
         this.controller.eventBus.post(Reflection.getOrCreateKotlinClass(ValueClamper.class));
      }

   }

   /**
    * Works like setStrokeWidth: the opacity is written unconditionally and the unlock state is
    * rechecked. Example: setOpacity(0), when no other sticker has a non-zero opacity and every
    * stroke width is 0, lets updateUnlockState apply UnlockBean(0).
    */
   public final void setOpacity(int opacity) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null) {
         StrokeSettings style = sticker.textStyle;
         if (style.opacity == null) {
            Object companion = Opacity.Companion;
         }

         style.opacity = new Opacity(opacity);
         this.updateUnlockState();
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }

   }

   /**
    * Single-sticker form of resetEraser: the enable flag comes from the caller, and the event is
    * posted only when the stored eraser value changed.
    */
   public final void setEraserEnabled(boolean enabled) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null) {
         FieldAccessor accessor = new FieldAccessor(0, 15, StrokeSettings.class, sticker.textStyle, "mEraser",
               "getEraser()Lcom/bramerel/process/photographics/data/property/tattoo/EditProperty$Eraser;");
         Object current = accessor.get();
         ValueClamper updated = ValueClamper.clamp((ValueClamper) current, 0, 0, enabled, 3);
         boolean same = Intrinsics.areEqual(current, updated);
         if (!same) {
            accessor.set(updated);
         }

         if (!same) {
            this.controller.eventBus.post(Reflection.getOrCreateKotlinClass(ValueClamper.class));
         }
      }

   }

   /**
    * Returns true when nothing is selected, after showing a centred toast with the
    * tattoo_selected_first string. Returns false when a sticker is selected.
    */
   public final boolean ensureItemSelected() {
      if (this.getSelectedItem() == null) {
         CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sets the blend mode of the selected tattoo. The selection is posted again, so the pages that
    * follow it (the blend items) show the new mode.
    */
   public final void setBlend(SerializerRegistry blend) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null && sticker.textStyle.blend.mode != blend) {
         sticker.textStyle.blend = new BlendStyle(blend);
         ((LoadingViewModel) this.target).pending.setValue(sticker);
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }
   }

   /**
    * Sets the realism (shadow strength, 0-100) of the selected tattoo; like opacity and stroke
    * width it can need unlocking, so the unlock state is checked again before the refresh.
    */
   public final void setRealistic(int strength) {
      TextSticker sticker = this.getSelectedItem();
      if (sticker != null) {
         // A strength of 0 clears the shadow to null rather than storing a zero-strength
         // ShadowSettings.
         sticker.textStyle.shadow = strength != 0 ? new ShadowSettings(strength) : null;
         this.updateUnlockState();
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }
   }

   /**
    * Gives the selected tattoo the colour at progress (0 to 1) on the colour bar. As with
    * setColor, only a colour of the same kind (a SolidFill) is replaced.
    */
   public final void setColorProgress(float progress) {
      TextSticker sticker = this.getSelectedItem();
      // The new SolidFill is compared by equality with the current one, so repeating the same
      // progress, such as 0.5, causes no write and no refresh.
      if (sticker != null && sticker.textStyle.color instanceof SolidFill
            && !Intrinsics.areEqual(sticker.textStyle.color, new SolidFill(progress))) {
         sticker.textStyle.color = new SolidFill(progress);
         ((BaseEditFragment) (TattooEditView) this.view).refreshView();
      }
   }
}

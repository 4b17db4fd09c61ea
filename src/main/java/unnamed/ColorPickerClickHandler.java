/*
 * Reacts to the text-colour panel of TextColorFragment. A swatch tap either opens a colour picker
 * or applies the swatch colour. The opacity seek bar writes the current item's alpha, and a colour
 * chosen in a picker goes to the presenter. Every path uses owner.presenter cast to
 * TextFontController and owner.colorAdapter. User edits pass owner.addTextOrPrompt() first.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * One handler serves three listener roles. action chooses what onColorChanged does.
 */
public final class ColorPickerClickHandler implements SeekBarChangeListener, OnItemClickListener, OnColorChangedListener {
   /**
    * With 2, onColorChanged also selects the bound item and clears the swatch selection;
    * onItemClick creates handlers with 2 and 3.
    */
   public final int action;

   public final TextColorFragment owner;

   public ColorPickerClickHandler(TextColorFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public void onColorChanged(int color) {
      switch (this.action) {
         case 2:
            owner.selectBoundItem();
            ((TextFontController) owner.presenter).setTextColor(color);
            // A picked colour matches no swatch, so -1 leaves no swatch highlighted.
            owner.colorAdapter.setSelectedPosition(-1);
            break;
         default:
            ((TextFontController) owner.presenter).setTextColor(color);
            break;
      }

   }

   @Override
   public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         if (owner.addTextOrPrompt()) {
            TextFontController presenter = (TextFontController) owner.presenter;
            CurvedTextItem item = presenter.getCurrentItem();
            if (item != null) {
               if (presenter.isEditableItem(item)) {
                  item.mAlpha = progress;
                  ((BaseTextEditFragment) presenter.view).requestRender();
               }
            }

            // Runs even when there is no current item or the item is not editable.
            owner.syncSelectedItem();
         }
      }
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      if (owner.addTextOrPrompt()) {
         ColorRvItem entity = (ColorRvItem) owner.colorAdapter.getData().get(position);
         int itemType = entity.mColorItemType;
         if (itemType == 1) {
            StickerItem item = ((TextFontController) owner.presenter).getCurrentItem();
            // -1 seeds the picker when no item is selected; action 3 takes the default case of
            // onColorChanged.
            owner.showWithDefaultHeight(item != null ? item.mTextColor : -1, new ColorPickerClickHandler(owner, 3), new OpacitySeekListener(9, owner));
         } else if (itemType == 2) {
            StickerItem item = ((TextFontController) owner.presenter).getCurrentItem();
            owner.showWithComputedHeight(item != null ? item.mTextColor : -1, new ColorPickerClickHandler(owner, 2), new OpacitySeekListener(9, owner));
         } else {
            owner.layoutManager.smoothScrollToPosition(((FragmentTextStyleColorBinding) owner.binding).rvColor, null, position);
            // Tapping the swatch that is already selected only scrolls; the colour is not applied
            // again.
            if (owner.colorAdapter.selectedPosition != position) {
               owner.colorAdapter.setSelectedPosition(position);
               ((TextFontController) owner.presenter).setTextColor(Color.parseColor(entity.mColor));
               owner.syncSelectedItem();
            }
         }
      }
   }
}

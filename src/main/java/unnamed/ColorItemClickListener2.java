/*
 * Applies a background color to the selected text item, either from a tapped swatch in the color
 * list or from a color picker. A tap on a plain swatch selects it in the adapter and sends its
 * parsed color to the presenter. A tap on either of the two picker item types opens a picker
 * seeded with the item's current background color. That picker gets a new instance of this class,
 * with mode 1 or 2, as its color listener, so picked colors come back through onColorChanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ColorItemClickListener2 implements OnItemClickListener, OnColorChangedListener {
    public final int mode;
    public final TextBackgroundStyleFragment fragment;

    public ColorItemClickListener2(TextBackgroundStyleFragment textBackgroundStyleFragment, int i) {
        this.mode = i;
        this.fragment = textBackgroundStyleFragment;
    }

    @Override
    public void onColorChanged(int i) {
        // Both modes take the same steps: the adapter selection is set to -1 and the picked color
        // becomes the background color.
        switch (this.mode) {
            case 1:
                this.fragment.colorAdapter.setSelectedPosition(-1);
                ((TextFontController) this.fragment.presenter).setBgColor(i);
                return;
            default:
                this.fragment.colorAdapter.setSelectedPosition(-1);
                ((TextFontController) this.fragment.presenter).setBgColor(i);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap does nothing when addTextOrPrompt returns false, so no scroll, picker or color
        // change follows.
        if (!this.fragment.addTextOrPrompt()) {
            return;
        }
        this.fragment.layoutManager.smoothScrollToPosition(this.fragment.binding.rvColor, new RecyclerView.State(), position);
        ColorRvItem colorRvItem = (ColorRvItem) this.fragment.colorAdapter.getData().get(position);
        // Types 1 and 2 both open a picker and differ only in the height method used to show it.
        if (colorRvItem.mColorItemType == 1) {
            TextBackgroundStyleFragment textBackgroundStyleFragment = this.fragment;
            TextFontController textFontController = (TextFontController) textBackgroundStyleFragment.presenter;
            CurvedTextItem result = textFontController.getSelectedTextItem();
            // When no text item is selected, the picker is seeded with -1.
            this.fragment.showWithDefaultHeight(result != null ? result.mBgColor : -1, new ColorItemClickListener2(textBackgroundStyleFragment, 1), new CallbackAdapter(21, textBackgroundStyleFragment));
        } else if (colorRvItem.mColorItemType == 2) {
            TextBackgroundStyleFragment textBackgroundStyleFragment2 = this.fragment;
            TextFontController textFontController2 = (TextFontController) textBackgroundStyleFragment2.presenter;
            CurvedTextItem result2 = textFontController2.getSelectedTextItem();
            this.fragment.showWithComputedHeight(result2 != null ? result2.mBgColor : -1, new ColorItemClickListener2(textBackgroundStyleFragment2, 2), new CallbackAdapter(21, textBackgroundStyleFragment2));
        } else {
            // A plain swatch's mColor string goes through Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            this.fragment.colorAdapter.setSelectedPosition(position);
            ((TextFontController) this.fragment.presenter).setBgColor(Color.parseColor(colorRvItem.mColor));
            this.fragment.setSeekBarsEnabled(true);
            this.fragment.syncSelectedItem();
        }
    }
}

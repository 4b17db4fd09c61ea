package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The controls of the text shadow page (TextShadowStyleFragment), as its sibling pages wire theirs:
 * kinds 1, 2 and 3 are the blur, angle and offset sliders of the selected text's shadow; 4, 5 and
 * 6 the same sliders' "cannot use" taps (no shadow colour yet); 7 the colour list, whose picker and
 * palette entries report the picked colour back to this same listener.
 */
public final class StyleControlListener implements SeekBarChangeListener, CannotUseListener, OnItemClickListener,
        OnColorChangedListener, PlaybackListener {
    public final TextShadowStyleFragment fragment;
    public final int kind;

    public StyleControlListener(TextShadowStyleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change the item; programmatic progress updates leave it alone.
        if (!fromUser || !fragment.addTextOrPrompt()) {
            return;
        }
        TextFontController controller = fragment.presenter;
        CurvedTextItem item = controller.getSelectedTextItem();
        if (item != null && controller.canAdjust(item)) {
            if (kind == 1) {
                item.mShadowBlur = progress;
            } else if (kind == 2) {
                item.mShadowAngle = progress;
            } else {
                item.mShaderOffset = progress;
            }
            ((BaseTextEditFragment) controller.view).requestRender();
        }
        fragment.syncSelectedItem();
    }

    @Override
    public void onCannotUse() {
        CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!fragment.addTextOrPrompt()) {
            return;
        }
        fragment.layoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), position);
        ColorRvItem colorRvItem = fragment.colorAdapter.getData().get(position);
        CurvedTextItem item = fragment.presenter.getSelectedTextItem();
        int current = item != null ? item.mShadowColor : -1;
        // Type 1 opens the picker and type 2 the palette; any other type is a plain swatch.
        if (colorRvItem.mColorItemType == 1) {
            fragment.showWithDefaultHeight(current, this, this);
        } else if (colorRvItem.mColorItemType == 2) {
            fragment.showWithComputedHeight(current, this, this);
        } else {
            fragment.colorAdapter.setSelectedPosition(position);
            applyShadowColor(Color.parseColor(colorRvItem.mColor));
        }
    }

    @Override
    public void onColorChanged(int color) {
        fragment.colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(color, fragment.colorAdapter.getData(), false));
        applyShadowColor(color);
    }

    @Override
    public void onIndexChanged(int color) {
        onColorChanged(color);
    }

    @Override
    public void onFinished2() {
        // Closing the picker puts the swatch selection back on the text's shadow colour.
        CurvedTextItem item = fragment.presenter.getSelectedTextItem();
        if (item != null) {
            fragment.colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(item.mShadowColor, fragment.colorAdapter.getData(), false));
        }
        fragment.syncSelectedItem();
    }

    private void applyShadowColor(int color) {
        fragment.presenter.setShadowColor(color);
        fragment.setShadowControlsEnabled(color != 0);
        fragment.syncSelectedItem();
    }
}

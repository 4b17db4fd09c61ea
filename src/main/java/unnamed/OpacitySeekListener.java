package unnamed;

import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

/**
 * Text style listeners. As a SeekBarChangeListener, the opacity slider (10..100 percent) of the
 * selected text: kind 8 its background (TextBackgroundStyleFragment, mBgAlpha), kind 10 its stroke
 * (TextStrokeStyleFragment, mStrokeAlpha). As a PlaybackListener, kind 9 is the colour picker of
 * TextColorFragment: a picked colour becomes the text colour, and closing the picker puts the
 * swatch selection back on the text's colour.
 */
public final class OpacitySeekListener implements SeekBarChangeListener, PlaybackListener {
    public final int kind;
    public final BaseTextEditFragment fragment;

    public OpacitySeekListener(int kind, BaseTextEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change the item; programmatic progress updates leave it alone.
        if (!fromUser || !this.fragment.addTextOrPrompt()) {
            return;
        }
        TextFontController controller = (TextFontController) this.fragment.presenter;
        CurvedTextItem item = controller.getSelectedTextItem();
        if (item != null && controller.canAdjust(item)) {
            if (this.kind == 8) {
                item.mBgAlpha = progress;
            } else {
                item.mStrokeAlpha = progress;
            }
            ((BaseTextEditFragment) controller.view).requestRender();
        }
        this.fragment.syncSelectedItem();
    }

    @Override
    public void onIndexChanged(int color) {
        TextColorFragment colorFragment = (TextColorFragment) this.fragment;
        colorFragment.selectBoundItem();
        colorFragment.presenter.setTextColor(color);
        ColorAdapter colorAdapter = colorFragment.colorAdapter;
        colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(color, colorAdapter.getData(), false));
        colorFragment.syncSelectedItem();
    }

    @Override
    public void onFinished2() {
        TextColorFragment colorFragment = (TextColorFragment) this.fragment;
        colorFragment.selectBoundItem();
        CurvedTextItem item = colorFragment.presenter.getSelectedTextItem();
        if (item != null) {
            ColorAdapter colorAdapter = colorFragment.colorAdapter;
            colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(item.mTextColor, colorAdapter.getData(), false));
        }
        colorFragment.syncSelectedItem();
    }
}

package unnamed;

import android.view.View;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

/**
 * The remove page's brush width bar: moving it sizes the brush, and the brush ring shows only while
 * the bar is held.
 */
public final class BrushWidthListener implements SeekBarChangeListener, DownActionListener, UpActionListener2 {
    public final RemoveFragment fragment;

    public BrushWidthListener(RemoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        this.fragment.updateBrushSize(progress);
    }

    @Override
    public void onDownAction() {
        if (this.fragment.brushView != null) {
            this.fragment.brushView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpAction() {
        if (this.fragment.brushView != null) {
            this.fragment.brushView.setVisibility(View.GONE);
        }
    }
}

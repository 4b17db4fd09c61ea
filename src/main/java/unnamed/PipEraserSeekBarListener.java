package unnamed;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

/**
 * The pip eraser's two seek bars (PipEraserFragment), as the cutout eraser's (CutoutClickListener):
 * touching either bar shows the brush ring (modes 0 and 2 down, 1 and 3 up hide it); mode 4 is the
 * brush width, mode 5 the feathering (the brush opacity, progress in percent).
 */
public final class PipEraserSeekBarListener implements DownActionListener, UpActionListener2, SeekBarChangeListener {
    public final PipEraserFragment fragment;
    public final int mode;

    public PipEraserSeekBarListener(PipEraserFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onDownAction() {
        if (this.fragment.ringHolder != null) {
            this.fragment.ringHolder.show(true);
        }
    }

    @Override
    public void onUpAction() {
        if (this.fragment.ringHolder != null) {
            this.fragment.ringHolder.show(false);
        }
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        if (this.mode == 4) {
            this.fragment.updateBrushWidth(progress);
        } else if (this.fragment.touchHandler != null) {
            this.fragment.touchHandler.setBrushOpacity(progress / 100.0f);
        }
    }
}

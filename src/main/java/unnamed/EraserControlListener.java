package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The blur eraser page's lists and bars: kind 0 a tap on a blur effect, kind 1 a tap on a ground tab
 * (which part of the picture the blur covers); kinds 2 and 4 (brush and feathering bar held) show
 * the brush cursor, 3 and 5 (released) hide it; kind 6 sizes the brush, kind 7 sets its feathering
 * (opacity).
 */
public final class EraserControlListener implements OnItemClickListener, ContralListener, DownActionListener, UpActionListener2, SeekBarChangeListener {
    public final BlurEraserFragment fragment;
    public final int kind;

    public EraserControlListener(BlurEraserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.fragment.applyEffectItem((EffectRvItem) adapter.getItem(position), position);
    }

    /**
     * The person and ground tabs limit the blur to the person's mask, made when the picture has none
     * yet (its arrival applies the item again); the tap is not consumed, so the tab is selected.
     */
    @Override
    public boolean onActionClick(int position) {
        if (position != 0) {
            this.fragment.presenter.tryCreateMaskBitmap();
        }
        this.fragment.presenter.loadPreviewBitmap(position);
        return false;
    }

    @Override
    public void onDownAction() {
        if (this.fragment.cursorContainer != null) {
            this.fragment.cursorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpAction() {
        if (this.fragment.cursorContainer != null) {
            this.fragment.cursorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        if (this.kind == 6) {
            this.fragment.updateBlurRadius(progress);
        } else if (this.fragment.blurEditor != null) {
            this.fragment.blurEditor.setBrushOpacity(progress / 100.0f);
        }
    }
}

package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The cutout page's list and eraser bars: kind 1 a tap on a shape; kinds 2 and 4 (brush and
 * feathering bar held) show the brush preview, 3 and 5 (released) hide it; kind 6 sizes the brush,
 * kind 0 sets the brush's feathering (its opacity).
 */
public final class CutoutClickListener implements OnItemClickListener, DownActionListener, UpActionListener2, SeekBarChangeListener {
    public final CutoutFragment fragment;
    public final int kind;

    public CutoutClickListener(CutoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CutoutShapeItem item = (CutoutShapeItem) adapter.getItem(position);
        if (item != null) {
            this.fragment.selectedPosition = position;
            this.fragment.onShapeClicked(item);
        }
    }

    @Override
    public void onDownAction() {
        if (this.fragment.layoutContainer != null) {
            this.fragment.layoutContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpAction() {
        if (this.fragment.layoutContainer != null) {
            this.fragment.layoutContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        if (this.kind == 6) {
            this.fragment.updateBrushSize(progress);
        } else if (this.fragment.maskController != null) {
            this.fragment.maskController.setBrushOpacity(progress / 100.0f);
        }
    }
}

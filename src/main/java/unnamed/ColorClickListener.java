package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the outline page's colour list: a colour entry becomes the outline colour, kept over
 * the stroke's default colour when a stroke is chosen next.
 */
public final class ColorClickListener implements OnItemClickListener {
    public final CutoutOutlineFragment fragment;

    public ColorClickListener(CutoutOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.bgColorFragment != null) {
            onBgColorClick(position);
            return;
        }
        ColorRvItem item = (ColorRvItem) adapter.getItem(position);
        if (item == null || TextUtils.isEmpty(item.mColor)) {
            return;
        }
        CutoutOutlinePresenter presenter = this.fragment.presenter;
        presenter.colorPending = true;
        this.fragment.selectColorPosition(position);
        presenter.updateColor(Color.parseColor(item.mColor));
    }

    /** Set for the collage background page's colour list (CollageBgColorFragment2). */
    public CollageBgColorFragment2 bgColorFragment;

    public ColorClickListener(CollageBgColorFragment2 bgColorFragment) {
        this.fragment = null;
        this.bgColorFragment = bgColorFragment;
    }

    /**
     * The collage background page: a swatch fills the background with its colour, "none" (4) makes
     * it transparent. The empty entry (-1), the dropper (1) and the palette (2) do nothing here (the
     * page opens no picker), and a tap on the selected swatch keeps the colours.
     */
    public final void onBgColorClick(int position) {
        CollageBgColorFragment2 page = this.bgColorFragment;
        ColorRvItem item = page.colorAdapter.getItem(position);
        if (item == null || item.mColorItemType == -1 || item.mColorItemType == 1 || item.mColorItemType == 2
                || page.colorAdapter.selectedPosition == position) {
            return;
        }
        SelfBackground state = ((ImageBgStylePresenter2) page.presenter).itemState;
        if (item.mColorItemType == 4) {
            state.gradientType = 8;
            state.colors = new int[]{0, 0};
        } else {
            if (TextUtils.isEmpty(item.mColor)) {
                return;
            }
            int color = Color.parseColor(item.mColor);
            state.gradientType = 1;
            state.colors = new int[]{color, color};
        }
        page.colorAdapter.setSelectedPosition(position);
        state.colorMode = 0;
        state.shape = -1;
        page.requestRender();
        CollageBgColorFragment2.updateBgColor(page, item.mColorItemType == 4 ? "Color_0" : "Color_" + position);
    }
}

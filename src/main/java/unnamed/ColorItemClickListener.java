/*
 * Handles taps on the colour lists of three pages: the collage background, the text stroke and the
 * free-style frame border. Which page it serves depends on which constructor built it. onItemClick
 * sends the tap to the stroke or frame handler when that page's field is set, and otherwise runs
 * the collage background logic. Each path reads the tapped ColorRvItem's mColorItemType. Some
 * types open a picker or palette panel; others parse the item's mColor with Color.parseColor,
 * write it into the page's presenter state and ask the page to redraw.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.ui.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ColorItemClickListener implements OnItemClickListener {
    /**
     * Null when the stroke or frame constructor built this listener, so onItemClick checks those
     * two fields before it ever touches this one.
     */
    public final CollageBgColorFragment fragment;

    public ColorItemClickListener(CollageBgColorFragment fragment) {
        this.fragment = fragment;
    }

    /** Set for the text stroke page's colour list (the other constructor serves the collage page). */
    public TextStrokeStyleFragment strokeFragment;

    /**
     * The stroke page's colour list (kind 0): a swatch becomes the selected text's stroke colour;
     * the picker (type 1) and the palette (type 2) hand the picked colour to a StrokeColorCallback.
     */
    public ColorItemClickListener(TextStrokeStyleFragment strokeFragment, int kind) {
        this.fragment = null;
        this.strokeFragment = strokeFragment;
    }

    /** Set for the free-style frame page's colour list (the frame's border colour). */
    public CollageFreeStyleFrameFragment frameFragment;

    /**
     * The free-style frame page's colour list: a swatch becomes the container's frame border
     * colour (ContainerItem.frameBorderColor, which ImageEditActivity keeps as "FrameBorderColor").
     * The empty entry (-1), the dropper (1), the palette (2) and "none" (4) do nothing here: how
     * the frame page opened its pickers is lost.
     */
    public ColorItemClickListener(CollageFreeStyleFrameFragment frameFragment) {
        this.fragment = null;
        this.frameFragment = frameFragment;
    }

    /**
     * A null item or a non-swatch type returns before anything changes. Otherwise the swatch is
     * highlighted, its colour goes into the presenter's graphics item, and requestRender redraws.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public final void onFrameColorClick(int position) {
        CollageFreeStyleFrameFragment page = this.frameFragment;
        ColorRvItem item = page.colorAdapter.getItem(position);
        if (item == null || item.mColorItemType == -1 || item.mColorItemType == 1
                || item.mColorItemType == 2 || item.mColorItemType == 4) {
            return;
        }
        page.colorAdapter.setSelectedPosition(position);
        FreeStyleFramePresenter presenter = page.presenter;
        presenter.graphicsItem.frameBorderColor = Color.parseColor(item.mColor);
        page.requestRender();
    }

    /**
     * Nothing scrolls or changes when addTextOrPrompt returns false. The selected text's stroke
     * colour, or -1 when no text item is selected, is the starting colour for either panel. One
     * StrokeColorCallback fills both callback slots of the panel.
     */
    public final void onStrokeItemClick(int position) {
        TextStrokeStyleFragment page = this.strokeFragment;
        if (!page.addTextOrPrompt()) {
            return;
        }
        page.layoutManager.smoothScrollToPosition(page.binding.rvColor, new RecyclerView.State(), position);
        ColorRvItem item = page.colorAdapter.getData().get(position);
        CurvedTextItem textItem = page.presenter.getSelectedTextItem();
        int current = textItem != null ? textItem.mStrokeColor : -1;
        StrokeColorCallback callback = new StrokeColorCallback(page);
        if (item.mColorItemType == 1) {
            page.showWithDefaultHeight(current, callback, callback);
        } else if (item.mColorItemType == 2) {
            page.showWithComputedHeight(current, callback, callback);
        } else {
            // Only this branch moves the selection; the picker and palette branches leave the
            // highlight where it was.
            page.colorAdapter.setSelectedPosition(position);
            callback.apply(Color.parseColor(item.mColor));
        }
    }

    /**
     * Routing depends on which page field is non-null, in this order: stroke, then frame, then the
     * collage background fragment.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (this.strokeFragment != null) {
            onStrokeItemClick(i);
            return;
        }
        if (this.frameFragment != null) {
            onFrameColorClick(i);
            return;
        }

        // i2 is 1 when the tapped entry is already selected. A repeat tap on the "none" entry
        // (type 4) then does nothing, and a repeat tap on a swatch only sets gradientType to 1.
        int i2;
        ColorRvItem item = this.fragment.colorAdapter.getItem(i);
        if (item != null) {
            int i4 = item.mColorItemType;
            if (i4 != -1) {
                BaseMultiItemAdapter colorAdapter = this.fragment.colorAdapter;
                if (colorAdapter.selectedPosition == i) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }

                if (i4 == 1) {
                    ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.fragment.presenter;
                    try {
                        // Snapshots the background state before the panel opens. If clone throws,
                        // the exception is swallowed and savedState keeps whatever it held before.
                        presenter.savedState = presenter.state.clone();
                    } catch (CloneNotSupportedException e) {
                    }
                    int[] iArr = ((ImageBgStylePresenter) this.fragment.presenter).state.colors;
                    int i6;
                    // Only a solid color (both entries equal) is handed to the picker.
                    if (iArr.length <= 0 || (i6 = iArr[0]) != iArr[1]) {
                        i6 = -1;
                    }

                    // The picker gets the fragment's content height, the colour found above (-1
                    // when the background is not solid) and two callbacks built around the
                    // fragment.
                    TaskDispatcher2 bgImageCallback = new TaskDispatcher2(23, this.fragment);
                    ThicknessCannotUseListener dropperCallback = new ThicknessCannotUseListener(2, this.fragment);
                    this.fragment.showColorPickPanel(this.fragment.getContentHeight(), i6, 51, 51, bgImageCallback, dropperCallback);
                    CollageBgColorFragment.logColorClick(this.fragment, "Color_Dropper");
                    return;
                }
                if (i4 == 2) {
                    ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.fragment.presenter;
                    try {
                        presenter.savedState = presenter.state.clone();
                    } catch (CloneNotSupportedException e) {
                    }
                    int[] iArr2 = ((ImageBgStylePresenter) this.fragment.presenter).state.colors;
                    int i7;
                    // Example: colors {c, c} hands c to the palette; {c, d} with c different from
                    // d hands -1.
                    if (iArr2.length <= 0 || (i7 = iArr2[0]) != iArr2[1]) {
                        i7 = -1;
                    }
                    final CallbackAdapter callbackAdapter = new CallbackAdapter(1, this.fragment);
                    final MultiRoleDelegate multiRoleDelegate = new MultiRoleDelegate(22, this.fragment);
                    this.fragment.showColorPalettePanel(this.fragment.getContentHeight(), i7, false, callbackAdapter, multiRoleDelegate);
                    CollageBgColorFragment.logColorClick(this.fragment, "Color_Circle");
                    return;
                }
                // On a first tap, the "none" entry selects itself, sets gradientType to 8, sets
                // both colours to 0, resets layerIndex, colorMode and shape, then redraws and logs
                // "Color_0".
                if (i4 == 4) {
                    if (i2 == 0) {
                        colorAdapter.setSelectedPosition(i);
                        ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.fragment.presenter;
                        int[] colors = {0, 0};
                        SelfBackground state = presenter.state;
                        state.gradientType = 8;
                        PlaybackView styleView = (PlaybackView) presenter.view;
                        ((BaseEditPanelFragment) styleView).applyItemElement(5, null);
                        state.layerIndex = 0;
                        state.colors = colors;
                        state.colorMode = 0;
                        presenter.state.shape = -1;
                        ((BaseEditPanelFragment) styleView).requestRender();
                        CollageBgColorFragment.logColorClick(this.fragment, "Color_0");
                        return;
                    }
                } else {
                    ((ImageBgStylePresenter) this.fragment.presenter).state.gradientType = 1;
                    // A first tap on a swatch stores the same parsed colour in both entries. That
                    // is the solid-colour form the picker and palette branches look for.
                    if (i2 == 0) {
                        colorAdapter.setSelectedPosition(i);
                        ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.fragment.presenter;
                        int[] colors = {Color.parseColor(item.mColor), Color.parseColor(item.mColor)};
                        ((BaseEditPanelFragment) presenter.view).applyItemElement(5, null);
                        SelfBackground state = presenter.state;
                        state.layerIndex = 0;
                        state.gradientType = 1;
                        state.colors = colors;
                        state.colorMode = 0;
                        state.shape = -1;
                        ((BaseEditPanelFragment) presenter.view).requestRender();
                        // The log suffix is the position minus 6; for example, position 9 logs
                        // "Color_3".
                        CollageBgColorFragment.logColorClick(this.fragment, "Color_" + (i - 6));
                    }
                }
            }
        }
    }
}

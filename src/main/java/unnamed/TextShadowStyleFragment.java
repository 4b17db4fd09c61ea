/*
 * Drives the text-shadow panel: three sliders, labelled blur, angle and a third value, plus a
 * horizontal color list, with a TextFontController created as the presenter. onViewCreated sets up
 * the shared color-style layout, attaches listeners that carry codes 1 to 7, and shows a fresh
 * CurvedTextItem before calling loadFonts on the presenter. setSelectedItem pushes an item's
 * shadow blur, angle, offset and color into the controls. setShadowControlsEnabled marks the
 * sliders unusable whenever the item has no shadow color.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

public class TextShadowStyleFragment extends BaseTextEditFragment<FragmentTextStyleColorBinding> {
    /**
     * Created in onViewCreated and null before that, which setSelectedItem checks before reading
     * color data.
     */
    public ColorAdapter colorAdapter;
    public CenterLayoutManager layoutManager;
    /**
     * Pixel sizes read from dimension resources in onViewCreated and handed to the color list's
     * spacing decoration; the float-to-int cast truncates, so 10.5 becomes 10.
     */
    public int margin;
    public int padding;

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentTextStyleColorBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        return new TextFontController(this);
    }

    @Override
    public final String getFragmentTag() {
        return "TextShadowStyleFragment";
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isViewReady()) {
            // isViewReady guards the binding, since onResume can run when the view is not yet
            // usable.
            setSelectedItem(((TextFontController) this.presenter).getCurrentItem());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.padding = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_padding_10);
        this.margin = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_margin);
        // Visibility 0 is View.VISIBLE, so the second and third slider rows and their labels are
        // shown in this panel.
        ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).sbSecond);
        ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).sbThird);
        ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).tvSecond);
        ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).tvThird);
        ViewUtils.fitText(this.binding.tvFirst);
        ViewUtils.fitText(this.binding.tvSecond);
        ViewUtils.fitText(this.binding.tvThird);
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setNeedShowShadow(false);
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setProgressBackgroundColorRes(R.color.translucent_white);
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setNeedShowShadow(false);
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setRange(10, 100);
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setProgressBackgroundColorRes(R.color.translucent_white);
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setProgress(100);
        // The layout's opacity slider is reused for blur, limited above to 10..100, and the first
        // two labels are retitled in title case from string resources.
        this.binding.tvFirst.setText(StringUtils.toTitleCase(this.localeContext.getString(R.string.blur)));
        this.binding.tvSecond.setText(StringUtils.toTitleCase(this.localeContext.getString(R.string.angle)));
        ((FragmentTextStyleColorBinding) this.binding).sbThird.setProgressBackgroundColorRes(R.color.translucent_white);
        ((FragmentTextStyleColorBinding) this.binding).sbThird.setProgress(50);
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setOnSeekBarChangeListener(new StyleControlListener(this, 1));
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setOnSeekBarChangeListener(new StyleControlListener(this, 2));
        ((FragmentTextStyleColorBinding) this.binding).sbThird.setOnSeekBarChangeListener(new StyleControlListener(this, 3));
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setCannotUseListener(new StyleControlListener(this, 4));
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setCannotUseListener(new StyleControlListener(this, 5));
        ((FragmentTextStyleColorBinding) this.binding).sbThird.setCannotUseListener(new StyleControlListener(this, 6));
        ((FragmentTextStyleColorBinding) this.binding).ivDelete.setOnClickListener(new DeleteClickListener(1, this));
        // Each listener installed above carries its own code: 1 to 3 for slider changes, 4 to 6
        // for callbacks set through setCannotUseListener, so one listener class can tell which
        // control fired.
        this.colorAdapter = new ColorAdapter();
        ((FragmentTextStyleColorBinding) this.binding).rvColor.setAdapter(this.colorAdapter);
        ((FragmentTextStyleColorBinding) this.binding).rvColor.setItemAnimator(null);
        // Orientation 0 with no reversal gives a horizontal list; the manager is also kept in
        // layoutManager.
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        this.layoutManager = centerLayoutManager;
        ((FragmentTextStyleColorBinding) this.binding).rvColor.setLayoutManager(centerLayoutManager);
        ((FragmentTextStyleColorBinding) this.binding).rvColor.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 0, this.margin, this.padding, 0));
        // Code 7 handles taps on a color in the list.
        this.colorAdapter.setOnItemClickListener(new StyleControlListener(this, 7));
        // A new default item fills the sliders before any real item is selected; the adapter has
        // no data yet here, so no color index can be matched on this first call.
        setSelectedItem(new CurvedTextItem(this.localeContext));
        ((TextFontController) this.presenter).loadFonts();
    }

    @Override
    public final long getDefaultId() {
        return 16L;
    }

    @Override
    public final void onItemsChanged(List list) {
        // Replaces the whole color list with the given items.
        this.colorAdapter.setNewData(list);
    }

    @Override
    public final void setSelectedItem(CurvedTextItem curvedTextItem) {
        boolean z = false;
        // Nothing changes when updateItemVisibility returns false; otherwise the controls are
        // refreshed from the item.
        if (updateItemVisibility(((FragmentTextStyleColorBinding) this.binding).viewBlock, curvedTextItem)) {
            // Without an item or an adapter no color can be matched, so only the enabled state is
            // set: usable for a real item, unusable for null.
            if (curvedTextItem == null || this.colorAdapter == null) {
                if (curvedTextItem != null) {
                    z = true;
                }
                setShadowControlsEnabled(z);
                return;
            }
            ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setProgress(curvedTextItem.mShadowBlur);
            ((FragmentTextStyleColorBinding) this.binding).sbSecond.setProgress(curvedTextItem.mShadowAngle);
            ((FragmentTextStyleColorBinding) this.binding).sbThird.setProgress(curvedTextItem.mShaderOffset);
            List<ColorRvItem> data = this.colorAdapter.getData();
            // The shadow color is looked up in the current list; an index outside 0..size-1, as
            // when the color is absent, skips the posted Editor task.
            int i2 = AppUtils2.indexOfColor(curvedTextItem.mShadowColor, data, false);
            this.colorAdapter.setSelectedPosition(i2);
            if (i2 >= 0 && i2 < this.colorAdapter.getData().size()) {
                // Posting to mainHandler runs the task after this method returns.
                mainHandler.post(new Editor(i2, 17, this));
            }
            // A shadow color of 0 disables all three sliders even though their values were just
            // set.
            setShadowControlsEnabled(curvedTextItem.mShadowColor != 0);
        }
    }

    /**
     * Toggles setCanUse on the three sliders together; the color list is not affected.
     */
    public final void setShadowControlsEnabled(boolean isEnabled) {
        ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setCanUse(isEnabled);
        ((FragmentTextStyleColorBinding) this.binding).sbSecond.setCanUse(isEnabled);
        ((FragmentTextStyleColorBinding) this.binding).sbThird.setCanUse(isEnabled);
    }
}

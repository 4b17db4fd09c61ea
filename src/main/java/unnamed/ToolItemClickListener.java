/*
 * Turns text-editor clicks and tab switches into changes on its TextEditFragment. A new color
 * recolors the text, a font either starts downloading or sets the edit field's typeface, and the
 * tab index decides which of two panels shows.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.databinding.FragmentDoodleTextBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shared listener for TextEditFragment. Kind 1 handles the color list and any other kind handles
 * the font list. As a tab listener it toggles the two panels.
 */
public final class ToolItemClickListener implements TabChangeListener, OnItemClickListener {
    public final int kind;
    public final TextEditFragment owner;

    public ToolItemClickListener(TextEditFragment hs, int i) {
        this.kind = i;
        this.owner = hs;
    }

    @Override
    public void onTabSelected(int i) {
        TextEditFragment textFragment = this.owner;
        // Tab 0 shows the first panel and every other index the second; hiding one before showing
        // the other leaves just one visible.
        if (i == 0) {
            textFragment.setSecondPanelVisible(false);
            textFragment.setFirstPanelVisible(true);
        } else {
            textFragment.setSecondPanelVisible(true);
            textFragment.setFirstPanelVisible(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TextEditFragment textFragment = this.owner;
        switch (this.kind) {
            case 1: {
                // The list recenters on every click, even on the color already selected.
                ViewUtils.scrollToCenter(textFragment.colorLayoutManager, i, textFragment.binding.recyclerColor);
                ColorRvItem item = textFragment.colorAdapter.getItem(i);
                // Reclicking the selected color or a null item changes nothing; Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                if (textFragment.colorAdapter.selectedPosition != i && item != null) {
                    int parseColor = Color.parseColor(item.mColor);
                    textFragment.applyTextColor(parseColor);
                    textFragment.colorAdapter.setSelectedPosition(i);
                }
                return;
            }
            default: {
                // The position and the presenter's font are recorded even for fonts that still
                // need downloading, while the adapter's selection moves only once a loaded font is
                // applied.
                textFragment.selectedFontPosition = i;
                TextFontRvItem fontItem = textFragment.fontAdapter.getData().get(i);
                DoodleTextPresenter doodleTextPresenter = textFragment.presenter;
                doodleTextPresenter.selectedFont = fontItem;
                if (fontItem != null) {
                    if (!fontItem.isLoadStateSuccess()) {
                        DownloadManager2.getInstance(doodleTextPresenter.context).startDownload(true, fontItem, doodleTextPresenter, 0, false, false);
                    } else {
                        TextEditFragment viewFragment = (TextEditFragment) doodleTextPresenter.view;
                        // The typeface is set only while the view is ready, and the font path goes
                        // into the edit field's tag alongside it.
                        if (viewFragment.isViewReady()) {
                            String sourcePath = fontItem.getSourcePath(viewFragment.localeContext, fontItem.mSourcePath);
                            Typeface typeface = FontFileUtils.createTypeface(viewFragment.localeContext, sourcePath);
                            viewFragment.binding.editText.setTypeface(typeface);
                            viewFragment.binding.editText.setTag(sourcePath);
                        }
                        textFragment.fontAdapter.setSelectedPosition(i);
                    }
                }
                return;
            }
        }
    }
}

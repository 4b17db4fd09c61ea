package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;

import java.io.File;
import java.util.List;

/**
 * Presenter of the doodle's text page (TextEditFragment). ToolItemClickListener records the font
 * picked in the font list as selectedFont and, for a font not on the device, hands this presenter
 * to the download; the download's answers (by the font's url) mark its load state in the list,
 * and a font saved while it is still the one picked goes on the page's edit text.
 */
public final class DoodleTextPresenter extends BasePresenter implements ItemOperationCallback {
    public TextFontRvItem selectedFont;

    public DoodleTextPresenter(ViewRef view) {
        super(view);
    }

    @Override
    public void onFileSaved(File file, String url, int size, BaseItemElement item) {
        updateLoadState(0, url);
        TextEditFragment fragment = (TextEditFragment) this.view;
        if (this.selectedFont != null && TextUtils.equals(url, this.selectedFont.getCloudUrl()) && fragment.isViewReady()) {
            // As a pick of a loaded font does: the typeface on the edit text, its path as the tag.
            String path = this.selectedFont.getSourcePath(fragment.localeContext, this.selectedFont.mSourcePath);
            fragment.binding.editText.setTypeface(FontFileUtils.createTypeface(fragment.localeContext, path));
            fragment.binding.editText.setTag(path);
            fragment.fontAdapter.setSelectedPosition(fragment.selectedFontPosition);
        }
    }

    @Override
    public void onItemFailed(Throwable e, String url, int totalSize, BaseItemElement item) {
        updateLoadState(2, url);
    }

    @Override
    public void onItemStateChanged(int state, BaseItemElement item, String url) {
        updateLoadState(1, url);
    }

    @Override
    public void onProgressUpdate(long cur, long total, BaseItemElement item) {
    }

    /** Marks the listed fonts downloaded from url (0 saved, 1 loading, 2 failed) and redraws their tiles. */
    public final void updateLoadState(int state, String url) {
        TextEditFragment fragment = (TextEditFragment) this.view;
        if (fragment.fontAdapter == null) {
            return;
        }
        List data = fragment.fontAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            TextFontRvItem font = (TextFontRvItem) data.get(i);
            if (TextUtils.equals(font.getCloudUrl(), url)) {
                font.mLoadState = state;
                fragment.fontAdapter.notifyItemChanged(i);
            }
        }
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextPresetAdapter;

/**
 * Base of the text panel's preset pages (TextFontFragment: the general, daily and label tabs of
 * TextStyleTabFragment): a grid of text presets whose list the page's ImageTextPresenter loads.
 * The page builds its grid (initRecyclerView: presetAdapter, gridLayoutManager, item size from
 * getColumnCount and calcItemWidth) once its view exists, then the presenter loads the tab's
 * presets: the raw resource and tab name PageFragmentAdapter passes as "rawRes" and "tabName".
 */
public abstract class BaseTextPresetFragment<T extends HasRootView> extends BaseFragment2<T, ViewRef, ImageTextPresenter> {
    public TextPresetAdapter presetAdapter;
    public GridLayoutManager gridLayoutManager;

    public abstract int getColumnCount();

    public abstract int getItemSpan(int position);

    public abstract int calcItemWidth();

    public abstract T inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container);

    public abstract void initRecyclerView();

    public abstract ImageTextPresenter createAdapter();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initRecyclerView();
        this.presetAdapter.setOnItemClickListener((adapter, v, position) -> onPresetClicked((BaseTextPresetBean) this.presetAdapter.getItem(position)));
        Bundle args = getArguments();
        if (args != null && this.presenter != null) {
            this.presenter.loadPresetsAsync(args.getInt("rawRes"), args.getString("tabName"));
        }
    }
    /**
     * A preset tapped: it becomes the presenter's current preset and goes on the picture at once
     * when its files are there; otherwise it is fetched, and the presenter puts it on once saved
     * (onFileSaved).
     */
    public void onPresetClicked(BaseTextPresetBean bean) {
        this.presenter.currentBean = bean;
        if (bean.isLoadStateSuccess()) {
            this.presenter.addPresetItem(bean);
        } else {
            DownloadManager2.getInstance(this.localeContext).download(true, bean, this.presenter);
        }
    }

    /**
     * The tab's presets, loaded by the presenter, into the grid.
     */
    public void showPresets(java.util.List presets) {
        if (this.presetAdapter != null) {
            this.presetAdapter.setNewData(presets);
        }
    }

    /**
     * A preset's download state changed (saved, state change, failure): its rows, the positions the
     * presenter found for that url, are redrawn. Rows are refreshed only when refresh is true.
     */
    public void refreshItem(String url, java.util.ArrayList<Integer> positions, boolean refresh) {
        if (!refresh || this.presetAdapter == null) {
            return;
        }
        for (Integer position : positions) {
            this.presetAdapter.notifyItemChanged(position);
        }
    }
}

/*
 * Text style screen that shows four preset tabs, General, Time, Daily and Label, in a tab list
 * above a pager of child fragments. Tapping a tab highlights it, scrolls it into view and switches
 * the pager page. Swiping is disabled on the pager, so its page changes only through
 * setCurrentItem calls. The pager's page index is saved under "position" and read back into
 * selectedPosition before the views are built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.text.TextStyleTabItem;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextStyleTabAdapter;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class TextStyleTabFragment extends BaseTextEditFragment<FragmentTextBasicBinding> {

    /**
     * Index of the page shown first: 0 unless restored from saved state, and applied once in
     * onViewCreated.
     */
    public int selectedPosition = 0;
    public TextStyleTabAdapter tabAdapter;
    public CenterLayoutManager tabLayoutManager;

    @Override
    public final void onCreate(Bundle bundle) {
        // Only the saved "position" int is read here; without saved state the first tab stays
        // selected.
        super.onCreate(null);
        if (bundle != null) {
            selectedPosition = bundle.getInt("position");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's live page rather than selectedPosition, so a tab picked after creation
        // survives recreation.
        outState.putInt("position", ((FragmentTextBasicBinding) binding).viewPagerStyle.getCurrentItem());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list order fixes both the tab positions and the pager pages, so index 1 is Time in
        // both; Time uses TextTimeFragment and the other three share TextFontFragment with
        // different preset resources.
        ArrayList<TextStyleTabItem> tabs = new ArrayList<>();
        tabs.add(new TextStyleTabItem(R.string.tab_general, TextFontFragment.class, R.raw.local_text_preset_general, "General"));
        tabs.add(new TextStyleTabItem(R.string.tab_time, TextTimeFragment.class, R.raw.local_text_preset_time,"Time"));
        tabs.add(new TextStyleTabItem(R.string.tab_daily, TextFontFragment.class, R.raw.local_text_preset_daily, "Daily"));
        tabs.add(new TextStyleTabItem(R.string.tab_label, TextFontFragment.class, R.raw.local_text_preset_label, "Label"));
        tabAdapter = new TextStyleTabAdapter(localeContext);
        tabAdapter.setData(tabs);
        ((FragmentTextBasicBinding) binding).rvStyleTab.setAdapter(tabAdapter);
        ((FragmentTextBasicBinding) binding).rvStyleTab.setItemAnimator(null);
        tabLayoutManager = new CenterLayoutManager(localeContext, 0, false);
        ((FragmentTextBasicBinding) binding).rvStyleTab.setLayoutManager(tabLayoutManager);
        // Each click sets the adapter highlight, the tab list scroll and the pager page to the
        // same index, which keeps the three views in step.
        tabAdapter.setOnItemClickListener((adapter, v, position) -> { tabAdapter.setSelectedPosition(position); binding.rvStyleTab.smoothScrollToPosition(position); binding.viewPagerStyle.setCurrentItem(position); });

        postWithLifecycle(((FragmentTextBasicBinding) binding).rvStyleTab, new PostLayoutRunnable(26, this));

        // The pager gets the same tabs list, so page and tab indices match; selectedPosition is
        // applied without animation only after the adapter is set, when the page exists.
        PageFragmentAdapter pagerAdapter = new PageFragmentAdapter(this, getChildFragmentManager(), tabs);

        ((FragmentTextBasicBinding) binding).viewPagerStyle.setAdapter(pagerAdapter);
        ((FragmentTextBasicBinding) binding).viewPagerStyle.setOffscreenPageLimit(1);
        ((FragmentTextBasicBinding) binding).viewPagerStyle.setEnableScroll(false);
        ((FragmentTextBasicBinding) binding).viewPagerStyle.setEnableSmoothScroll(false);
        ((FragmentTextBasicBinding) binding).viewPagerStyle.setCurrentItem(selectedPosition, false);
        ((FragmentTextBasicBinding) binding).ivAddText.setVisibility(View.GONE);
        // scrollLayout is looked up in the root fragment's view; if the root fragment or its view
        // is missing, the field is left as it was.
        Fragment fragment = findRootFragment();
        if (fragment != null) {
            View curView = fragment.getView();
            if (curView != null) {
                scrollLayout = (ScrollConstraintLayout) curView.findViewById(R.id.scrollView);
            }
        }
    }

    @Override
    public final void setSelectedItem(CurvedTextItem item) {

    }

    @Override
    public final void onDeleteRequested() {

    }

    @Override
    public final String getFragmentTag() {
        return "TextTagFragment";
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        var fragment = (BaseTextEditFragment) view;
        // The controller is created for this fragment itself rather than for the passed view.
        return new TextFontController(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTextBasicBinding.inflate(inflater, parent, false);
    }

}

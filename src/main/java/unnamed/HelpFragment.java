/*
 * Builds the help page once its view exists. It reads the starting tab from the arguments and
 * parses the raw help JSON into an ordered map. Each map value becomes a QAChildFragment page and
 * each key a tab title. It then links the tab strip and the ViewPager2 both ways, so either one
 * can be used and the other follows.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.data.itembean.setting.HelpElement;
import com.bravonex.pridavio.databinding.FragmentQABinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.QATabAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The help page (fragment_q_a) that home, settings and the pro pages open over their container,
 * with the tab to show first in "Key.Help.TabPosition". Its back arrow and the back key close it.
 * The tabs and their questions come from R.raw.local_help_q_a (tab title to its HelpElement list);
 * each tab's questions are shown by a QAChildFragment page under "Key.Help.Data".
 */
public class HelpFragment extends BaseFragment<FragmentQABinding> {
    /**
     * Index of the tab shown first; stays 0 when there are no arguments or no such key.
     */
    public int tabPosition;

    @Override
    public String getFragmentTag() {
        return "HelpFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentQABinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabPosition = arguments.getInt("Key.Help.TabPosition", 0);
        }
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        // A LinkedHashMap keeps the JSON's key order, and its keySet and values iterate in that
        // same order, so tab i of the strip and page i of the pager share one title.
        LinkedHashMap<String, ArrayList<HelpElement>> tabs = new Gson().fromJson(
                IoUtils.readString(getResources().openRawResource(R.raw.local_help_q_a)),
                new TypeToken<LinkedHashMap<String, ArrayList<HelpElement>>>() {}.getType());
        List<QAChildFragment> pages = new ArrayList<>();
        for (ArrayList<HelpElement> questions : tabs.values()) {
            QAChildFragment page = new QAChildFragment();
            Bundle pageArguments = new Bundle();
            pageArguments.putSerializable("Key.Help.Data", questions);
            page.setArguments(pageArguments);
            pages.add(page);
        }
        QATabAdapter tabAdapter = new QATabAdapter(localeContext);
        tabAdapter.selectedColor = Color.BLACK;
        tabAdapter.normalColor = Color.GRAY;
        tabAdapter.setNewData(new ArrayList<>(tabs.keySet()));
        tabAdapter.setSelectedPosition(tabPosition);
        // Tapping the second title calls setCurrentItem(1); the pager's onPageSelected(1) then
        // highlights that same tab.
        tabAdapter.setOnItemClickListener((adapter, tab, position) -> binding.viewPager.setCurrentItem(position));
        binding.rvTab.setLayoutManager(new LinearLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.rvTab.setAdapter(tabAdapter);
        binding.viewPager.setAdapter(new GalleryPagerAdapter(this, pages));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });
        // Jumps to the starting page without the scroll animation; the tab highlight was already
        // set from the same index.
        binding.viewPager.setCurrentItem(tabPosition, false);
    }

    /**
     * Returning true marks the back key as handled by this page.
     */
    @Override
    public boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(host, HelpFragment.class);
        return true;
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.setting.TestItemBean;
import com.bravonex.pridavio.databinding.FragmentDebugManagerBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.DebugItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug tools page (fragment_debug_manager) that the settings page's debug row opens in
 * non-release builds (ClickDispatcher 18). Its back arrow pops it off the back stack
 * (ClickDispatcher 6). Its list (rv_debug) holds the preferences DebugItemClickListener edits:
 * the deep link, the cohort day offset, the fixed md5 prompt and the host type.
 */
public class ToolsFragment extends BaseFragment<FragmentDebugManagerBinding> {
    public DebugItemAdapter adapter;

    @Override
    public String getFragmentTag() {
        return "ToolsFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDebugManagerBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(new ClickDispatcher(6, this));
        List<TestItemBean> items = new ArrayList<>();
        items.add(new TestItemBean("TestDeepLinkString", Preferences.getString("TestDeepLinkString", "")));
        // The offset shows as DebugCohortOffsetListener writes it: the stored days only while
        // debugEnabled is set.
        items.add(new TestItemBean("DebugCohortDayOffset",
                (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) + " day(s)"));
        items.add(new TestItemBean("TEST_FIXED_RES_MD5", Preferences.getString("TEST_FIXED_RES_MD5_VALUE", "")));
        items.add(new TestItemBean("DebugHostType", hostTypeName(Preferences.getInt("DebugHostType", 0))));
        adapter = new DebugItemAdapter(items);
        binding.rvDebug.setLayoutManager(new LinearLayoutManager(localeContext));
        binding.rvDebug.setAdapter(adapter);
        adapter.setOnItemClickListener(new DebugItemClickListener(this));
    }

    /**
     * The text the host type row shows. No file of the first commit names the hosts, so the row
     * shows the stored number.
     */
    public static String hostTypeName(int hostType) {
        return String.valueOf(hostType);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentQABinding;

/**
 * The help page (fragment_q_a) that home, settings and the pro pages open over their container,
 * with the tab to show first in "Key.Help.TabPosition". Its back arrow and the back key close it.
 * The questions of each tab are shown by QAChildFragment pages.
 */
public class HelpFragment extends BaseFragment<FragmentQABinding> {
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
    }

    @Override
    public boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(host, HelpFragment.class);
        return true;
    }
}

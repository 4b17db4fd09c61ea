package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentDebugManagerBinding;

/**
 * The debug tools page (fragment_debug_manager) that the settings page's debug row opens in
 * non-release builds (ClickDispatcher 18). Its back arrow pops it off the back stack
 * (ClickDispatcher 6).
 */
public class ToolsFragment extends BaseFragment<FragmentDebugManagerBinding> {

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
    }
}

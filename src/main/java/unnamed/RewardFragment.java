package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.ProgressDialogBinding;

/**
 * The screen over the page while a rewarded ad loads (RewardAdsHelper adds and removes it). Back
 * closes it.
 */
public final class RewardFragment extends BaseFragment<ProgressDialogBinding> {

    @Override
    public final String getFragmentTag() {
        return "RewardFragment";
    }

    @Override
    public final boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(this.host, RewardFragment.class);
        return true;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
        return ProgressDialogBinding.inflate(inflater, group, false);
    }
}

/*
 * Reset confirmation popup fragment. In onViewCreated it finds the reset-all and cancel labels,
 * sets their texts from string resources in title case, and wires them and the popup root to
 * AdjustDelayedAction listeners. Back press calls popBackStackToFragment with this class and
 * reports the press as handled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonex.pridavio.databinding.FragmentResetRgbBinding;

import lornenor.pictureeditor.photoeditor.R;

public class ResetRgbFragment extends BaseFragment<FragmentResetRgbBinding> {
    public TextView resetAllView;
    public TextView cancelView;
    public ActionDispatcher presenter;

    @Override
    public final String getFragmentTag() {
        // The tag reported is ResetAdjustFragment, not the class name.
        return "ResetAdjustFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentResetRgbBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_reset_rgb, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout must contain tv_reset_all, tv_reset_current and rl_popuproot, or the calls on
        // the lookup results below throw.
        TextView textView = view.findViewById(R.id.tv_reset_all);
        this.resetAllView = textView;
        String string = requireContext().getString(R.string.reset_all_adjusts);
        textView.setText(StringUtils.toTitleCase(string));
        TextView textView2 = view.findViewById(R.id.tv_reset_current);
        this.cancelView = textView2;
        String string2 = requireContext().getString(R.string.common_cancel);
        textView2.setText(StringUtils.toTitleCase(string2));
        // Each view gets its own AdjustDelayedAction, told apart only by the index 0, 1 or 2.
        this.resetAllView.setOnClickListener(new AdjustDelayedAction(this, 0));
        this.cancelView.setOnClickListener(new AdjustDelayedAction(this, 1));
        view.findViewById(R.id.rl_popuproot).setOnClickListener(new AdjustDelayedAction(this, 2));
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true keeps the back press from being handled any further after the back stack
        // is popped.
        AppUtils3.popBackStackToFragment(this.host, ResetRgbFragment.class);
        return true;
    }
}

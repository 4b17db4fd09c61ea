/*
 * Shows a reset popup for the curve or HSL tool with two choices: reset everything, or reset only
 * the current ground layer. Fragment arguments decide the labels: Reset_Type names the tool,
 * Ground_Type the layer, and PropertyChanged whether the second choice shows. Taps on both choices
 * and on the popup root go to DeferredAction2 objects tagged 0, 1 and 2. Back calls
 * AppUtils3.popBackStackToFragment with this class and is always consumed.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonex.pridavio.databinding.FragmentResetRgbBinding;

import lornenor.pictureeditor.photoeditor.R;

public class ResetRgbFragment2 extends BaseFragment<FragmentResetRgbBinding> {
    public ResetCallback resetCallback;
    public TextView currentResetText;
    public int resetType;
    public int groundType;
    public boolean propertyChanged;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle mArguments = getArguments();
        // Without arguments the three fields keep 0, 0 and false, which gives the curve label, the
        // all-layers label and a hidden second choice.
        if (mArguments != null) {
            this.resetType = mArguments.getInt("Reset_Type");
            this.groundType = mArguments.getInt("Ground_Type");
            this.propertyChanged = mArguments.getBoolean("PropertyChanged");
        }
        TextView resetAllText = view.findViewById(R.id.tv_reset_all);
        String resetString = "";
        // Types other than 0 and 1 leave the quoted tool name empty.
        switch (this.resetType) {
            case 0:
                resetString = getString(R.string.adjust_curve);
                break;
            case 1:
                resetString = getString(R.string.adjust_hsl);
                break;
        }

        resetAllText.setText(TextUtils.concat(getString(R.string.reset), " \"", resetString, "\"").toString());
        currentResetText = view.findViewById(R.id.tv_reset_current);
        // INVISIBLE hides the choice but keeps its space; its text is still set below.
        if (!propertyChanged) {
            currentResetText.setVisibility(View.INVISIBLE);
        }
        String groundString = "";
        // Ground types outside 0 to 2 leave the quoted layer name empty.
        switch (this.groundType) {
            case 0:
                groundString = localeContext.getString(R.string.ground_type_all);
                break;
            case 1:
                groundString = localeContext.getString(R.string.ground_type_front);
                break;
            case 2:
                groundString = localeContext.getString(R.string.ground_type_back);
                break;
        }
        currentResetText.setText(TextUtils.concat(localeContext.getString(R.string.reset), " \"", StringUtils.toTitleCase(groundString), "\"").toString());
        view.findViewById(R.id.tv_reset_all).setOnClickListener(new DeferredAction2(this, 0));
        view.findViewById(R.id.tv_reset_current).setOnClickListener(new DeferredAction2(this, 1));
        view.findViewById(R.id.rl_popuproot).setOnClickListener(new DeferredAction2(this, 2));
    }

    @Override
    public final String getFragmentTag() {
        return "ResetRgbFragment";
    }

    @Override
    public final boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(this.host, ResetRgbFragment2.class);
        return true;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentResetRgbBinding.inflate(inflater, group, false);
    }
}

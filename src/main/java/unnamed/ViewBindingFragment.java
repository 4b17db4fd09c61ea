/*
 * Dialog fragment built on a view-binding base: createBinding inflates the acknowledge layout,
 * onViewCreated registers this fragment as the back icon's click listener, and both that icon and
 * the back key dismiss it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentAcknowledgeBinding;

/**
 * The acknowledgements page that Settings opens. Back and its back icon close it.
 */
public class ViewBindingFragment extends BaseBindingDialogFragment<FragmentAcknowledgeBinding> implements View.OnClickListener {

    @Override
    public String getFragmentTag() {
        return "AcknowledgeFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the inflated root out of container, which only supplies layout
        // params.
        return FragmentAcknowledgeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.iconBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered, so no other view reaches here.
        if (v == binding.iconBack) {
            dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }
}

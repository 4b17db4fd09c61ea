package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentBottomConfirmExitNewBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The tools editor's "leave without saving?" sheet (ToolsEditActivity.handleBack, shown over the
 * whole screen in full_fragment_container while there are edits to undo): it slides up over a
 * dimmed mask; cancel, the mask or back slide it away; confirm stops editing (dismissListener,
 * DelegatingHolder2 kind 21) and leaves the editor for the gallery.
 */
public class FullScreenFragment extends AnimatedFragment<FragmentBottomConfirmExitNewBinding> implements View.OnClickListener {
    public DelegatingHolder2 dismissListener;

    @Override
    public String getFragmentTag() {
        return "FullScreenFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBottomConfirmExitNewBinding.inflate(inflater, container, false);
    }

    @Override
    public View findContentView(View parentView) {
        return parentView.findViewById(R.id.ll_confirm_exit);
    }

    @Override
    public View findOverlayView(View parentView) {
        return parentView.findViewById(R.id.full_mask_layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvCancle.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.fullMaskLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (animationRunning) {
            return;
        }
        hideWithAnimation();
        if (view.getId() == R.id.tv_confirm) {
            if (dismissListener != null) {
                dismissListener.disableEditing();
            }
            if (host instanceof ImageBaseEditActivity) {
                ((ImageBaseEditActivity) host).saveAndOpenMainGallery(false);
            }
        }
    }
}

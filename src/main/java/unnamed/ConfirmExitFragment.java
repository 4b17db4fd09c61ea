package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentBottomConfirmExitBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The camera's "leave without saving the clip?" sheet (CameraActivity.showExitConfirm): it slides
 * up over a dimmed mask; cancel, the mask or back slide it away, and confirm also runs
 * confirmCallback (DelegatingCallback kind 6, the camera screen).
 */
public class ConfirmExitFragment extends AnimatedFragment<FragmentBottomConfirmExitBinding> implements View.OnClickListener {
    public DelegatingCallback confirmCallback;

    @Override
    public String getFragmentTag() {
        return "ConfirmExitFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBottomConfirmExitBinding.inflate(inflater, container, false);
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
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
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
        if (view.getId() == R.id.tv_confirm && confirmCallback != null) {
            confirmCallback.onStart();
        }
    }
}

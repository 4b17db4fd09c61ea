package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;

/**
 * The delete button of a text style page, as the background page's does it: the colour list loses
 * its selection, the style's colour becomes 0 and the sliders are disabled. Kind 1 is the shadow
 * page, kind 2 the stroke page.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseTextEditFragment fragment;

    public DeleteClickListener(int kind, BaseTextEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextFontController controller = (TextFontController) fragment.presenter;
        FragmentTextStyleColorBinding binding = (FragmentTextStyleColorBinding) fragment.binding;
        if (kind == 1) {
            TextShadowStyleFragment shadowFragment = (TextShadowStyleFragment) fragment;
            shadowFragment.colorAdapter.setSelectedPosition(-1);
            controller.setShadowColor(0);
            shadowFragment.setShadowControlsEnabled(false);
        } else {
            TextStrokeStyleFragment strokeFragment = (TextStrokeStyleFragment) fragment;
            strokeFragment.colorAdapter.setSelectedPosition(-1);
            controller.setStrokeColor(0);
            binding.sbOpacity.setCanUse(false);
            binding.sbSecond.setCanUse(false);
        }
    }
}

package unnamed;

import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;

/**
 * AI beauty screen callbacks run after a layout pass. 0: the orientation changed: the preview is
 * redrawn at its new size and the selected face's slider synced. 1: the list and the auto-beauty
 * hint are laid out: the hint is shown again at its new place.
 */
public final class Callback2 implements Runnable {
    public final AiBeautyFragment fragment;
    public final int kind;

    public Callback2(AiBeautyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        if (kind == 0) {
            fragment.updateTopContainer(fragment.presenter.faceProperty);
            fragment.requestRender();
        } else {
            fragment.binding.remindAutoAiBeauty.showHint();
        }
    }
}

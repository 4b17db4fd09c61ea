package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * The activities' keyboard animation callback (kind 7): while the keyboard slides, every frame's
 * insets become the controller's current insets, and the length of a keyboard animation is kept
 * (IME_ANIMATION_DURATION_KEY, also in the preferences) for the screens that wait for it.
 */
public final class DraftEditor extends WindowInsetsAnimationCompat.Callback {
    public final int kind;
    public final ImeAnimationController controller;

    public DraftEditor(int kind, ImeAnimationController controller) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0 && animation.getDurationMillis() > 0) {
            ImeAnimationController.IME_ANIMATION_DURATION_KEY = animation.getDurationMillis();
            Preferences.putLong("ime_Animation_Duration_Key", animation.getDurationMillis());
        }
        return bounds;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        controller.insetsState.setValue(insets);
        return insets;
    }
}

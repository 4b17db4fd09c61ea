package unnamed;

import android.view.View;

/**
 * The blur eraser panel's apply (kind 0) and cancel (kind 1): both close the panel, only apply
 * keeps the strokes as the blur mask.
 */
public final class EraserButtonListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;
    public final int kind;

    public EraserButtonListener(BlurEraserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.fragment.applyBlur(this.kind == 0);
    }
}

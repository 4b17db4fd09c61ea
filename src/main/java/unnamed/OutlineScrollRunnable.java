package unnamed;

import com.bravonex.pridavio.databinding.FragmentCutoutOutlineBinding;

/**
 * Posted by the outline page once its lists are laid out: kind 0 selects and scrolls to the colour
 * at position, kind 1 scrolls the outline list to the stroke at position.
 */
public final class OutlineScrollRunnable implements Runnable {
    public final CutoutOutlineFragment fragment;
    public final int position;
    public final int kind;

    public OutlineScrollRunnable(CutoutOutlineFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.fragment.selectColorPosition(this.position);
        } else {
            this.fragment.binding.fccRvOutline.smoothScrollToPosition(this.position);
        }
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;

/**
 * Posted to a list of the collage layout panel once its data is set, to bring the selected entry
 * into view: kind 0 the layout list (scrollToSelectedLayout), kind 1 the ratio list (centered by
 * its CenterLayoutManager).
 */
public final class FragmentScrollRunnable implements Runnable {
    public final CollageLayoutFragment fragment;
    public final int position;
    public final int kind;

    public FragmentScrollRunnable(CollageLayoutFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentCollageLayoutBinding binding = fragment.binding;
        // The panel may be gone by the time the post runs, and a negative position selects nothing.
        if (binding == null || position < 0) {
            return;
        }
        if (kind == 1) {
            if (fragment.ratioLayoutManager != null) {
                fragment.ratioLayoutManager.smoothScrollToPosition(binding.containerRatio.rvRatio, new RecyclerView.State(), position);
            }
        } else {
            binding.containerLayout.rvLayout.scrollToPosition(position);
        }
    }
}

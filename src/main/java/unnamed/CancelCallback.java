package unnamed;

import android.graphics.Rect;

import com.bravonex.pridavio.databinding.FragmentColorDropBinding;

/**
 * Kind 1: the colour drop page listens to the preview's bounds; when they change it captures the
 * preview again for the picker (TaskDispatchRunnable 17), as on opening.
 */
public final class CancelCallback implements BoundsListener {
    public final int kind;
    public final ColorPickerFragment2 fragment;

    public CancelCallback(int kind, ColorPickerFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onBoundsChanged(ImageSize size, Rect rect) {
        FragmentColorDropBinding binding = this.fragment.binding;
        if (binding != null) {
            this.fragment.postWithLifecycle(binding.viewColordrop, new TaskDispatchRunnable(17, this.fragment));
        }
    }
}

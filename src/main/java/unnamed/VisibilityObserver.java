package unnamed;

import androidx.lifecycle.Observer;

/**
 * Follows VisibilityViewModel.isVisible for a screen (kind 2: the gallery): while the shared
 * visibility flag is true the gallery hides its banner and the navigation bar, else shows them
 * (GalleryFragment.updateAdVisibility).
 */
public final class VisibilityObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public VisibilityObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2 && target instanceof GalleryFragment) {
            GalleryFragment gallery = (GalleryFragment) target;
            if (gallery.binding != null) {
                gallery.updateAdVisibility(Boolean.TRUE.equals(value));
            }
        }
    }
}

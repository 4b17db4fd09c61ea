package unnamed;

/**
 * A page's entry in ListenerRegistry2 (the editor's preview bounds listeners). kind 3: a hair
 * style page (HairStyleFragment); when the preview bounds change, its progress sheet's bottom
 * margin is set again for the new layout.
 */
public final class RegistryListener implements BoundsListener {
    public final int kind;
    public final Object target;

    public RegistryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBoundsChanged(ImageSize size, android.graphics.Rect rect) {
        if (this.kind == 3) {
            HairStyleFragment fragment = (HairStyleFragment) this.target;
            if (fragment.isAdded()) {
                fragment.updatePeekHeight();
            }
        }
    }
}

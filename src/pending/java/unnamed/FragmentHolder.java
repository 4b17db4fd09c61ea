package unnamed;

/**
 * The cutout background colour page as its presenter is built with it (CutoutBgFragment2,
 * CutoutBgPresenter); the presenter casts it back to the fragment.
 */
public interface FragmentHolder extends OutlineHost {
}

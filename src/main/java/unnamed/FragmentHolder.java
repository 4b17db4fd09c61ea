package unnamed;

/**
 * The cutout background colour page as its presenter is built with it (CutoutBgFragment2,
 * CutoutBgPresenter): a CutoutBgView (CutoutBgClickListener casts the page to it); the presenter
 * casts it back to the fragment.
 */
public interface FragmentHolder extends CutoutBgView {
}

package unnamed;

/**
 * The cutout background pages as CutoutBgPresenter is built with them (CutoutBgFragment, CutoutBgGroupFragment).
 */
public interface CutoutBgView extends OutlineHost {
}

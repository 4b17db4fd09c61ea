package unnamed;

/**
 * The picture-in-picture outline page as its presenter OutlineCutoutFragment sees it
 * (PipOutlineFragment): refresh draws the edited picture again (BaseEditFragment.refresh).
 */
public interface OutlineCutoutView extends OutlineHost {
    void refresh();
}

package unnamed;

/**
 * Presenter of GalleryFragment, the picker screen holding one GalleryTypeFragment per media type.
 * The pages load their own media; this one only carries the screen's log tag.
 */
public class GalleryPresenter2 extends BasePresenter {
    public String tag = "GalleryPresenter";

    public GalleryPresenter2(GalleryView view) {
        super(view);
    }
}

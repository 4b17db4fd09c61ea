package unnamed;

/**
 * The cutout outline screen as its presenter sees it (CutoutOutlineFragment).
 */
public interface CutoutOutlineView extends BaseView {
}

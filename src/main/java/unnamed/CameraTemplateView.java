package unnamed;

/**
 * The camera filter screen as its presenter is built with it (CameraFilterFragment, CameraTemplatePresenter).
 */
public interface CameraTemplateView extends ViewRef {
}

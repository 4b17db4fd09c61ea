package unnamed;

/**
 * The view a BasePresenter drives: every MVP fragment (BaseMvpFragment) is one, and so is each
 * screen contract that a presenter is built with. A presenter keeps it in its view field.
 */
public interface BaseView extends ViewRef {
}

package unnamed;

/**
 * The cutout page as its presenters drive its progress: the loading view, and the editor's UI
 * flags (flag 4 busy).
 */
public interface ProgressView {
    void showProgressView(boolean show);

    void updateViewState(int flag, boolean enable);
}

package unnamed;

/**
 * Told by GraphicsContextManager how the loading of the edited picture goes: registered with
 * addListener, it hears when a picture path is chosen for loading, when loading starts or stops,
 * and whether the picture could be rendered.
 */
public interface EditStateListener {
    void onPathSelected(String path);

    void onLoadingChanged(boolean loading);

    void onRenderResult(boolean success);
}

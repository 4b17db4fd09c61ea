package unnamed;

/**
 * An edit presenter that draws into the render container (LayoutChangeHandler's size listeners):
 * when the container gets a new size it is resized with the frame its renderer shows, then
 * refreshes its preview; a released presenter is left alone. Each presenter draws its own preview
 * (refreshPreview, as ImageCutoutPresenter, CartonPresenter and HeadshotPresenter do).
 */
public abstract class BaseEditPresenter {
    /** What the presenter draws with; currentFrame is the frame it shows now (null before the first). */
    public interface FrameRenderer {
        Object currentFrame();
    }

    public boolean released;
    public FrameRenderer renderer;
    /** The container's size and the frame shown when it was last resized. */
    public int containerWidth;
    public int containerHeight;
    public Object containerFrame;

    /** Keeps the container's new size and the frame shown in it. */
    public void resizeContainer(Object frame, int width, int height) {
        this.containerFrame = frame;
        this.containerWidth = width;
        this.containerHeight = height;
    }

    /** Draws the preview again. */
    public abstract void refreshPreview();
}

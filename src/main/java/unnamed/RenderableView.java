package unnamed;

/** A page view that can be asked to draw again after its values change. */
public interface RenderableView {
    void requestRender();
}

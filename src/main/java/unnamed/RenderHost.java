package unnamed;

import java.util.function.Function;

/**
 * The render side of an edit screen (ImageBaseEditActivity): its GL renderer, the render and GL
 * threads it runs work on, the surface refresh, the loading mark and the closing of its panels.
 */
public interface RenderHost {
    void setLoading(boolean loading);

    void closeFragment(Class<?> cls);

    int adjustInset(int inset);

    void runOnRenderThread(Runnable task);

    void refreshRenderSurface();

    void runOnGlThread(Function action);

    ImageTextureRender getEditRenderer();

    /** A new frame of the edited picture (a panel host redraws through its editor). */
    default void requestRender() {
        refreshRenderSurface();
    }
}

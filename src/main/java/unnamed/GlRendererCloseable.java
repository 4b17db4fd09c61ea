/*
 * Joins a GLSurfaceView renderer with AutoCloseable and a query for whether it is closed.
 */
package unnamed;

import android.opengl.GLSurfaceView;

public interface GlRendererCloseable extends GLSurfaceView.Renderer, AutoCloseable {
   boolean isClosed();
}

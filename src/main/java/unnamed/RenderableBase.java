package unnamed;

import android.content.Context;
import android.opengl.Matrix;

import java.util.LinkedList;

public abstract class RenderableBase {
    public final Context context;
    public int surfaceWidth;
    public int surfaceHeight;

    public final float[] modelMatrix = new float[16];

    public boolean initialized = false;
    public final float[] viewMatrix = new float[16];

    /** The size this step draws at, when it sets its own. */
    public int width;
    public int height;

    public RenderableBase(Context context) {
        new LinkedList<>();
        this.context = context;
        // Both matrices start as identity, so rendering before any transform is set applies no
        // transform.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
    }

    public abstract void render();

    /** Frees the GL objects of this step; steps that hold none have nothing to free. */
    public void release() {
    }

    /**
     * The result depends only on the runtime type; width and height do not affect it here.
     */
    public boolean supports(int width, int height) {
        return this instanceof CanvasBackgroundFilter;
    }

    public boolean supportsItem(int index, GlFramebuffer item) {
        // Passes the first framebuffer id as the second argument of supports.
        return supports(index, item.framebufferIds[0]);
    }
}

/*
 * Creates and destroys EGL contexts for a GLSurfaceView in one of two modes, fixed by the
 * constructor. Mode 0 serves the app's own GLSurfaceView and asks for the client version that view
 * reports. Mode 1 always asks for version 2 and shares objects with the context held in owner.
 * Both modes destroy the given context and only log when that fails.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class GLContextFactory implements GLSurfaceView.EGLContextFactory {
   public final int mode;
   public Object owner;

   public GLContextFactory(com.bravonex.pridavio.opengl.GLSurfaceView outer) {
      this.mode = 0;
      this.owner = outer;
   }

   /**
    * Leaves owner null; whatever is assigned to owner before createContext is cast to EGLContext
    * and used as the share context.
    */
   public GLContextFactory() {
      this.mode = 1;
   }

   @Override
   public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
      // 12440 = EGL_CONTEXT_CLIENT_VERSION, 12344 = EGL_NONE
      switch (this.mode) {
         case 0:
            int[] attrs1 = new int[]{12440, com.bravonex.pridavio.opengl.GLSurfaceView.getEglContextClientVersion((com.bravonex.pridavio.opengl.GLSurfaceView) this.owner), 12344};
            // A reported version of 0 passes null attributes, leaving the version to EGL's
            // default.
            int[] validAttrs = (com.bravonex.pridavio.opengl.GLSurfaceView.getEglContextClientVersion((com.bravonex.pridavio.opengl.GLSurfaceView) this.owner) == 0) ? null : attrs1;
            return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, validAttrs);
         default:
            int[] attrs2 = new int[]{12440, 2, 12344};
            return egl.eglCreateContext(display, eglConfig, (EGLContext) this.owner, attrs2);
      }
   }

   @Override
   public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
      switch (this.mode) {
         case 0:
            if (!egl.eglDestroyContext(display, context)) {
               Objects.toString(display);
               Objects.toString(context);
               Logger2.log("GLContextFactory", "eglDestroyContex failed: " + android.opengl.GLUtils.getEGLErrorString(egl.eglGetError()));
            }
            break;
         default:
            if (!egl.eglDestroyContext(display, context)) {
                Logger2.log("ShareGLContextFactory", "display:" + display + ", context: " + context);
            }
            break;
      }
   }
}

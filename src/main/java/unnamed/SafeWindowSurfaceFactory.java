/*
 * Creates window surfaces for GLSurfaceView, returning null instead of throwing when
 * eglCreateWindowSurface raises IllegalArgumentException, and destroys surfaces with
 * eglDestroySurface.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class SafeWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
   // Returns null when the window surface cannot be created.
   @Override
   public final EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
      EGLSurface surface = null;

      try {
         // A null attribute array requests no extra surface attributes.
         surface = egl.eglCreateWindowSurface(display, config, nativeWindow, (int[])null);
      } catch (IllegalArgumentException e) {
         ;
      }

      return surface;
   }

   @Override
   public final void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
      egl.eglDestroySurface(display, surface);
   }
}

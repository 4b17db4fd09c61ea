/*
 * Reports surface life-cycle events from either a SurfaceHolder or a TextureView to the same
 * PlayerImpl, passing the current size, and 0 by 0 once the surface is gone.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlayerImpl view;

    public SurfaceCallbackAdapter(PlayerImpl emulatorPlayerView) {
        this.view = emulatorPlayerView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The holder path passes sizes only; it never calls setSurface.
        this.view.setSurfaceSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.view.setSurfaceSize(0, 0);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A TextureView supplies only a SurfaceTexture, so a Surface is built around it, handed to
        // the view and also kept in the view's surface field.
        Surface surface = new Surface(texture);
        this.view.setSurface(surface);
        this.view.surface = surface;
        this.view.setSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        this.view.setSurfaceSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        this.view.setSurface(null);
        this.view.setSurfaceSize(0, 0);
        // Returning true tells TextureView that the SurfaceTexture may be released once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture it) {
    }
}

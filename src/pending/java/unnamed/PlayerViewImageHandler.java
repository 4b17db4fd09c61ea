/*
 * Dynamic-proxy handler that only acts on onImageAvailable calls. It takes the Bitmap from the
 * second argument and posts a DispatchRunnable5 carrying the PlayerView and bitmap through
 * playerView.o. It returns null for every method.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerViewImageHandler implements InvocationHandler {
    public final PlayerView playerView;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Any other method name returns null with no effect.
        if (!method.getName().equals("onImageAvailable")) {
            return null;
        }
        Bitmap bitmap = (Bitmap) args[1];
        this.playerView.o.post(new DispatchRunnable5(8, this.playerView, bitmap));
        return null;
    }

    public PlayerViewImageHandler(PlayerView playerView) {
        this.playerView = playerView;
    }
}

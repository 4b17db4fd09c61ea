package unnamed;

import android.graphics.Rect;

/**
 * A preview-container size listener under the name the edit presenters' dispatcher
 * (ViewCallbackDispatcher) uses; it is registered in ListenerRegistry2 as a BoundsListener, whose
 * call it receives.
 */
public interface ContainerSizeListener extends BoundsListener {
    void onContainerSizeChanged(ImageSize size, Rect rect);

    @Override
    default void onBoundsChanged(ImageSize size, Rect rect) {
        onContainerSizeChanged(size, rect);
    }
}

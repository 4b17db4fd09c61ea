package unnamed;

import android.graphics.Rect;

/**
 * Follows the picture's preview rect for a presenter while it is registered with
 * ListenerRegistry2 (ImageBaseEditActivity reports each new rect), by kind: 2 hair (the face
 * tracker's bounds, HairPresenter.attachFaceListener), 4 doodle (the doodle view is sized to the
 * rect, DoodleModel.getVisibleRect, and placed over it, DispatchRunnable8 kind 3), 5 remove (the
 * preview size the removal runs at).
 */
public final class EventSubscriber implements BoundsListener {
    public final int kind;
    public final Object presenter;

    public EventSubscriber(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onBoundsChanged(ImageSize size, Rect rect) {
        switch (kind) {
            case 2:
                ((HairPresenter) presenter).attachFaceListener(rect);
                return;
            case 4: {
                DoodleFragment fragment = (DoodleFragment) ((DoodleImagePresenter) presenter).view;
                if (fragment != null && fragment.doodleModel != null) {
                    fragment.doodleModel.getVisibleRect(rect, size);
                    // Once the container has its new size, the view takes the rect and the
                    // drawing's frames reach the picture (DispatchRunnable8 kind 3), unless the
                    // panel left in between (onSwitchOut took the container and the listener away).
                    DispatchRunnable8 place = new DispatchRunnable8(3, fragment, new Rect(rect));
                    fragment.canvasContainer.post(() -> {
                        if (fragment.canvasContainer.isAttachedToWindow()) {
                            place.run();
                        }
                    });
                }
                return;
            }
            case 5: {
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) presenter;
                if (rect != null) {
                    removePresenter.width = rect.width();
                    removePresenter.height = rect.height();
                }
                return;
            }
            default:
        }
    }
}

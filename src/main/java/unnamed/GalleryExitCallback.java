package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Runs once the editor's renderer is released (ImageTextureRender.setPendingRequest): the editor
 * leaves for the main screen's gallery in the given mode.
 */
public final class GalleryExitCallback implements Consumer {
    public final ImageBaseEditActivity activity;
    public final int mode;

    public GalleryExitCallback(ImageBaseEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void accept(Object released) {
        activity.openMainActivity(mode, true);
    }
}

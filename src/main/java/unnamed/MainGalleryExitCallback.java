package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Runs once the editor's renderer is released (ImageTextureRender.setPendingRequest): the editor
 * leaves for the main screen, opening its gallery, with or without the pro page.
 */
public final class MainGalleryExitCallback implements Consumer {
    public final ImageBaseEditActivity activity;
    public final boolean isShowPro;

    public MainGalleryExitCallback(ImageBaseEditActivity activity, boolean isShowPro) {
        this.activity = activity;
        this.isShowPro = isShowPro;
    }

    @Override
    public final void accept(Object released) {
        activity.openMainActivity(0, isShowPro);
    }
}

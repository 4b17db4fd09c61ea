package unnamed;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Runs once the editor's renderer is released (ImageTextureRender.setPendingRequest): the editor
 * opens again on the given images in the given edit mode.
 */
public final class ImageEditorExitCallback implements Consumer {
    public final ImageBaseEditActivity activity;
    public final List images;
    public final int editMode;

    public ImageEditorExitCallback(ImageBaseEditActivity activity, List images, int editMode) {
        this.activity = activity;
        this.images = images;
        this.editMode = editMode;
    }

    @Override
    public final void accept(Object released) {
        activity.openImageEditor(editMode, images);
    }
}

package unnamed;

import java.util.concurrent.Callable;

/**
 * The collage/scene save of the save page (SaveImageFragment.subscribeSave): the container is
 * rendered offscreen, its longer side at the size chosen in Settings (Image size), and written to a new file of
 * the pictures folder (ViewUtils.createSavePath), kept as savePath.
 * Answers 0 when the file was written, 1 otherwise (SaveBitmapObserver kind 2 reads the code).
 */
public final class SaveRenderTask implements Callable<Integer> {
    public final SaveImageFragment presenter;

    public SaveRenderTask(SaveImageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public Integer call() throws CloneNotSupportedException {
        if (presenter.graphicItem == null) {
            return 1;
        }
        presenter.savePath = ViewUtils.createSavePath();
        int size = AppUtils.getImageSizeSetting(presenter.context);
        // A copy, laid out at the output's size; the editor's GL thread draws the same texts (a
        // text's one matrix) under this lock.
        synchronized (RenderLock.LOCK) {
            return SaveImageFragment.saveBitmap(presenter, size, false, presenter.graphicItem.clone(), 0) ? 0 : 1;
        }
    }
}

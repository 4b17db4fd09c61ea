package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * The single-picture save's write step (SaveBitmapObserver kind 1, on the io scheduler): the rendered
 * picture goes to a new file of the pictures folder (ViewUtils.createSavePath), kept as the
 * presenter's savePath (PNG when it has transparent pixels, and savePath then ends in .png, as
 * SaveImageFragment.saveBitmap does). Answers 0 when the file was written, 1
 * otherwise (SaveBitmapObserver kind 2 reads the code).
 */
public final class SaveToFileTask implements Callable<Integer> {
    public final SaveImageFragment presenter;
    public final Bitmap bitmap;

    public SaveToFileTask(SaveImageFragment presenter, Bitmap bitmap) {
        this.presenter = presenter;
        this.bitmap = bitmap;
    }

    @Override
    public Integer call() {
        presenter.savePath = ViewUtils.createSavePath();
        String path = presenter.savePath;
        if (path == null || path.isEmpty()) {
            return 1;
        }
        boolean hasAlpha = presenter.imageProcessor.hasTransparentPixels(bitmap);
        if (hasAlpha && path.endsWith(".jpg")) {
            path = path.replace(".jpg", ".png");
            presenter.savePath = path;
        }
        return BitmapCompressor.compressToFile(presenter.context, bitmap, path, hasAlpha) ? 0 : 1;
    }
}

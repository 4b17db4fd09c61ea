package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Saves the camera's capture (CameraResultPresenter.cameraPath) into the public Pictures folder,
 * or Movies for a video, under "Pridavio", as the saved message names it; photoPath becomes the
 * saved copy. True when the copy was written.
 */
public final class CameraSaveTask implements Callable<Boolean> {
    public final CameraResultPresenter presenter;

    public CameraSaveTask(CameraResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call() {
        File source = new File(presenter.cameraPath);
        String directory = presenter.recordTypePhoto ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        File folder = new File(Environment.getExternalStoragePublicDirectory(directory), "Pridavio");
        File target = new File(folder, source.getName());
        boolean saved = CommonUtilsKt.copyFile(source, target);
        if (saved) {
            presenter.photoPath = target.getAbsolutePath();
        }
        return saved;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

/**
 * Reads a sample's saved mask (the sticker path) for the image cutout presenter; fromUser rides
 * along to the result's consumer.
 */
public final class SampleMaskLoader implements Callable<Bitmap> {
    public final ImageCutoutPresenter presenter;
    public final boolean fromUser;
    public final String path;

    public SampleMaskLoader(ImageCutoutPresenter presenter, boolean fromUser, String path) {
        this.presenter = presenter;
        this.fromUser = fromUser;
        this.path = path;
    }

    @Override
    public Bitmap call() {
        return BitmapFactory.decodeFile(this.path);
    }
}

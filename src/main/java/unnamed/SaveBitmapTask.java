package unnamed;

import android.graphics.Bitmap;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import com.android.torsavia.pallet.util.ImageUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Work the editor's holders run off the main thread. Kind 1 (the body-adjust result of
 * ImageEditorHolder): the bitmap is written to its path as PNG, and a copy of the edited
 * container (ServiceState's primary item) is handed on as the body history's step; a file that
 * cannot be written fails the call.
 */
public final class SaveBitmapTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Bitmap bitmap;
    public final String path;

    public SaveBitmapTask(int kind, Object owner, Bitmap bitmap, String path) {
        this.kind = kind;
        this.owner = owner;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 1:
            default:
                if (!ImageUtils.saveBitmapToDisk(this.bitmap, Bitmap.CompressFormat.PNG, this.path, 100)) {
                    throw new IOException("cannot write " + this.path);
                }
                return ((ContainerItem) ServiceState.getInstance(AppUtils6.getCurrentApplication()).primary).clone();
        }
    }
}

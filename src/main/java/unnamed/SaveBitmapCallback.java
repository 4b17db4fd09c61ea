package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.SaveImageModel;

import java.io.File;

/**
 * Runs on MultiRoleHolder's "SaveBitmap2Disk" thread (kind 0, MultiRoleHolder.getInstance). what 0:
 * writes a SaveImageModel's bitmap to its path (PNG for a .png path, JPEG otherwise) and tells the
 * holder's presenter (third, if any) the step's save state on the main thread; what 1: deletes
 * the file at the given path (the camera result dropped on cancel).
 */
public final class SaveBitmapCallback implements Handler.Callback {
    public final int kind;
    public final MultiRoleHolder holder;

    public SaveBitmapCallback(int kind, MultiRoleHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                SaveImageModel model = (SaveImageModel) msg.obj;
                Bitmap bitmap = model.mBitmap;
                boolean saved = false;
                if (ImageUtils.isBitmapValid(bitmap) && model.mPath != null) {
                    Bitmap.CompressFormat format = model.mPath.toLowerCase().endsWith(".png")
                            ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    saved = ImageUtils.saveBitmapToDisk(bitmap, format, model.mPath, 100);
                }
                // The step's save state (0 saved, 2 failed; ActionRunnable2 marked it 1, saving) is
                // set before the editor's presenter (ImageEditActivity hands it in as third) hears
                // "SaveState" on the main thread (MessageDispatcher kind 5): a step that undo or redo
                // waits for is restored then, and the loading state ends.
                ApplyCommand command = model.mOpData;
                command.item.mRevision = saved ? 0 : 2;
                Object listener = holder.third;
                if (listener instanceof BaseEditFunctionPresenter) {
                    ((BaseEditFunctionPresenter) listener).handler.obtainMessage(0, command).sendToTarget();
                }
                return true;
            }
            case 1: {
                String path = (String) msg.obj;
                if (path != null) {
                    new File(path).delete();
                }
                return true;
            }
            default:
                return false;
        }
    }
}

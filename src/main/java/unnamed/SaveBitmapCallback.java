package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.SaveImageModel;

import java.io.File;

/**
 * Runs on MultiRoleHolder's "SaveBitmap2Disk" thread (kind 0, MultiRoleHolder.getInstance). what 0:
 * writes a SaveImageModel's bitmap to its path (PNG for a .png path, JPEG otherwise) and tells the
 * holder's listener (third, a BackForwardListener, if any) on the main thread; what 1: deletes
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
                // The editor's listener (ImageEditActivity hands it in as third) hears the result on
                // the main thread: a saved capture becomes a history step, a failed one clears the
                // loading state.
                Object listener = holder.third;
                if (listener instanceof BackForwardListener) {
                    final BackForwardListener target = (BackForwardListener) listener;
                    final ApplyCommand command = model.mOpData;
                    final boolean success = saved;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (success) {
                            // A history code, not the step's op type (type 1 read as a redo pushed
                            // the step twice): replay put it on the stack already, as a jump (2) does.
                            target.onCaptureSaved(2, command);
                        } else {
                            target.onCaptureFailed(command.mOpType);
                        }
                    });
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

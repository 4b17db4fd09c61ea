package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Work run off the main thread for a screen. Kind 5 (ResultDispatcher2 case 1, the camera's photo
 * capture): saves the captured frame as a JPEG in the camera folder, remembers its path on the
 * controller and returns it (CameraLoadCallback 1 then shows the result); a null frame or a failed
 * write throws, which CameraLoadCallback 2 reports.
 */
public final class RenderTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RenderTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 5: {
                CameraPreviewController controller = (CameraPreviewController) target;
                Bitmap bitmap = (Bitmap) extra;
                if (!ImageUtils.isBitmapValid(bitmap)) {
                    throw new IllegalStateException("no camera frame to save");
                }
                Context context = controller.context;
                String path = AppFileUtils.getCameraDir(context) + File.separator + System.currentTimeMillis() + ".jpg";
                boolean saved = ImageUtils.saveBitmapToDisk(bitmap, Bitmap.CompressFormat.JPEG, path, 100);
                ImageUtils.recycleBitmap(bitmap);
                if (!saved) {
                    throw new IllegalStateException("camera frame not saved: " + path);
                }
                controller.path = path;
                return path;
            }
            default:
                throw new IllegalArgumentException("no render task of kind " + kind);
        }
    }
}

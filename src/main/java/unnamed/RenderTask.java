package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Work run off the main thread for a screen. Kind 5 (ResultDispatcher2 case 1, the camera's photo
 * capture): saves the captured frame as a JPEG in the camera folder, remembers its path on the
 * controller and returns it (CameraLoadCallback 1 then shows the result); a null frame or a failed
 * write throws, which CameraLoadCallback 2 reports. Kind 28 (TattooRenderer) is drawn instead
 * (draw): the tattoo's eraser mask.
 */
public final class RenderTask implements Callable<Object>, DrawTarget {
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

    /**
     * Kind 28 (TattooRenderer, queued on the mask renderer's swap texture): brings the tattoo's
     * eraser mask up to date and draws it where the tattoo stands. target is the
     * RadialMaskRenderer, extra the tattoo (TextSticker). A dirty mask starts again from opaque
     * white; then every brush stamp of the tattoo's eraser history not drawn yet, up to the
     * current one (effectConfig.intensity), is stamped with the renderer's radial gradient: style
     * 1 erases, any other paints back (as the mask brushes do), the stamp's opacity is where the
     * gradient starts to fade. Stamps are in the tattoo's bound size and are scaled to the mask
     * bitmap. Other kinds draw nothing.
     */
    @Override
    public void draw(Canvas canvas) {
        if (kind != 28) {
            return;
        }
        RadialMaskRenderer mask = (RadialMaskRenderer) target;
        TextSticker tattoo = (TextSticker) extra;
        Bitmap maskBitmap = mask.maskBitmap;
        if (maskBitmap == null || tattoo.mBoundWidth <= 0) {
            return;
        }
        EffectConfig config = tattoo.effectConfig;
        if (mask.dirty) {
            mask.canvas.drawPaint(mask.clearPaint);
            mask.canvas.drawColor(-1);
            mask.lastIndex = -1;
            mask.dirty = false;
        }
        float scale = maskBitmap.getWidth() / tattoo.mBoundWidth;
        List effects = config.effects;
        for (int i = mask.lastIndex + 1; i <= config.intensity && i < effects.size(); i++) {
            BrushStamp stamp = ((TransformState) effects.get(i)).source;
            PointF center = new PointF(stamp.center.x * scale, stamp.center.y * scale);
            float radius = stamp.radius * scale;
            if (radius <= 0) {
                continue;
            }
            mask.applyGradient(mask.eraserPaint, stamp.style, Math.max(0.0f, Math.min(1.0f, stamp.opacity)), center, radius);
            mask.canvas.drawCircle(center.x, center.y, radius, mask.eraserPaint);
        }
        mask.lastIndex = config.intensity;
        mask.lastUpdate = config.version;
        canvas.drawPaint(mask.clearPaint);
        CommonUtils2.drawBitmapTransformed(tattoo, maskBitmap, canvas, null);
    }
}

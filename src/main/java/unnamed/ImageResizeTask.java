package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.File;
import java.util.Locale;

/**
 * Brings a picture within maxSize pixels on its longer side before it is edited (ContextDelegate
 * kinds 17, 19 and the others): a picture already within the limit is used as it is; a larger one
 * is decoded subsampled, scaled down and written once under the temp dir's resizeImage folder
 * (png stays png, anything else becomes jpg), where a later run finds it again.
 */
public final class ImageResizeTask {
    public final String path;
    public final int maxSize;

    public ImageResizeTask(String path, int maxSize) {
        this.path = path;
        this.maxSize = maxSize;
    }

    /** Null when the file cannot be read as an image or the scaled copy cannot be written. */
    public ResizeResult run(Context context) {
        if (path == null || path.length() == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int longer = Math.max(width, height);
        if (longer <= maxSize) {
            return new ResizeResult(path, width, height);
        }
        float scale = (float) maxSize / longer;
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        File source = new File(path);
        String extension = CommonUtilsKt.getFileSuffix(source).toLowerCase(Locale.ROOT);
        boolean png = extension.equals("png");
        String dir = AppFileUtils.getTempDir(context).concat("/resizeImage/");
        new File(dir).mkdirs();
        String target = dir + Collector.hashString(path + "_" + source.lastModified()) + "_" + maxSize + (png ? ".png" : ".jpg");
        if (CommonUtilsKt.isValidFilePath(target)) {
            return new ResizeResult(target, targetWidth, targetHeight);
        }
        // The largest power-of-two subsampling that still leaves the picture at least maxSize
        // on its longer side, then an exact scale to the limit.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (!ImageUtils.isBitmapValid(decoded)) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            ImageUtils.recycleBitmap(decoded);
        }
        boolean saved = ImageUtils.saveBitmapToDisk(scaled, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, target, 100);
        ImageUtils.recycleBitmap(scaled);
        if (!saved || !CommonUtilsKt.isValidFilePath(target)) {
            return null;
        }
        return new ResizeResult(target, targetWidth, targetHeight);
    }
}

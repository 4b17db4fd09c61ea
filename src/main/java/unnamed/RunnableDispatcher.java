package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import com.android.torsavia.pallet.util.ImageUtils;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import lornenor.pictureeditor.photoeditor.R;

/**
 * The watermarked copy of an AI result that a free user sees (Carton and Headshot results).
 * {@link #render} draws the app's watermark onto a copy of the image at sourcePath, sized for a
 * preview of viewSize: 30 % of the shown image's width, centred, 20 dp above its bottom. The copy
 * is saved next to the source and its path kept in watermarkResult; watermarkPosition holds where
 * the mark and its delete button sit, in view coordinates. watermarkResult stays null when the
 * image cannot be read or written.
 */
public final class RunnableDispatcher {
    public final Context context;
    public final String sourcePath;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final WatermarkPosition watermarkPosition = new WatermarkPosition();
    public String watermarkResult;

    public RunnableDispatcher(Context context, String sourcePath) {
        this.context = context;
        this.sourcePath = sourcePath;
    }

    /** Runs on a background thread (ToolTaskContinuation). */
    public final void render(ImageSize viewSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(this.sourcePath);
        if (!ImageUtils.isBitmapValid(bitmap) || viewSize == null || viewSize.width <= 0 || viewSize.height <= 0) {
            return;
        }
        Bitmap mark = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_watermark);
        Bitmap output = null;
        try {
            if (mark == null) {
                return;
            }
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // fit-centre of the bitmap in the view
            float scale = Math.min(viewSize.width / bitmapWidth, viewSize.height / bitmapHeight);
            float shownWidth = bitmapWidth * scale;
            float shownHeight = bitmapHeight * scale;
            RectF shown = new RectF((viewSize.width - shownWidth) / 2.0F, (viewSize.height - shownHeight) / 2.0F, 0, 0);
            shown.right = shown.left + shownWidth;
            shown.bottom = shown.top + shownHeight;

            float markWidth = shownWidth * 0.3F;
            float markHeight = markWidth * mark.getHeight() / mark.getWidth();
            float markLeft = (shownWidth - markWidth) / 2.0F;
            float markTop = shownHeight - DensityUtils.dpToPx(this.context, 20.0F) - markHeight;

            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
            // view units -> bitmap pixels
            Matrix matrix = new Matrix();
            matrix.postScale(markWidth / scale / mark.getWidth(), markHeight / scale / mark.getHeight());
            matrix.postTranslate(markLeft / scale, markTop / scale);
            canvas.drawBitmap(mark, matrix, this.paint);

            File source = new File(this.sourcePath);
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            String extension = dot >= 0 ? name.substring(dot) : ".jpg";
            String path = new File(source.getParentFile(), md5(this.sourcePath + "pridavio_watermark") + extension).getAbsolutePath();
            Bitmap.CompressFormat format = output.hasAlpha() && extension.equalsIgnoreCase(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!ImageUtils.saveBitmapToDisk(output, format, path, 100)) {
                return;
            }
            WatermarkPosition position = this.watermarkPosition;
            position.left = markLeft + shown.left;
            position.top = markTop + shown.top;
            position.width = markWidth;
            position.height = markHeight;
            position.previewContainer = new ImageSize(viewSize.width, viewSize.height);
            // the delete button sits on the mark's left edge, at most 22 dp and no taller than the mark
            float button = Math.min(DensityUtils.dpToPx(this.context, 22.0F), markHeight);
            position.deleteWidth = button;
            position.deleteHeight = button;
            position.deleteLeft = position.left - button / 2.0F;
            position.deleteTop = Math.min(position.top + button / 2.0F, position.top + markHeight * 0.6F - button / 2.0F);
            this.watermarkResult = path;
        } finally {
            ImageUtils.recycleBitmap(output);
            ImageUtils.recycleBitmap(bitmap);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}

/*
 * Prepares the bitmap for a crop once loading finishes: it takes the crop item's mask bitmap when
 * valid, otherwise reloads the image from its path at the texture size, scales it from the crop
 * rectangle and the two ratios captured at construction, and uploads it into the crop item's
 * texture. All work goes through the owning presenter's state, and RectUpdateTask instances are
 * posted to the presenter's handler before a reload and after the upload. A failed load removes
 * the crop fragment and refreshes the view instead.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;

import java.util.ArrayList;

public final class CropBitmapCallback implements BitmapCallback {
    public final ImageCropPresenter2 owner;
    public final float viewRatio;
    public final float targetRatio;
    public final RectF cropRect;
    public final boolean mirrored;

    public CropBitmapCallback(ImageCropPresenter2 owner, float viewRatio, float targetRatio, RectF cropRect, boolean mirrored) {
        this.owner = owner;
        this.viewRatio = viewRatio;
        this.targetRatio = targetRatio;
        this.cropRect = cropRect;
        this.mirrored = mirrored;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageCropPresenter2 presenter = this.owner;
        ViewRef view = presenter.view;
        Handler handler = presenter.handler;
        Bitmap source;
        // An invalid mask means the image is decoded again from imagePath at mDealTextureWidth by
        // mDealTextureHeight, after a RectUpdateTask with 0 is posted.
        if (!com.bramerel.baseutils.utils.ImageUtils.isBitmapValid(presenter.cropItem.maskBitmap)) {
            handler.post((Runnable) (new RectUpdateTask(this, 0)));
            ContextWrapper context = presenter.context;
            GridImageItem item = presenter.cropItem;
            source = MediaMetadataUtils.loadScaledBitmap(context, item.imagePath, item.mDealTextureWidth, item.mDealTextureHeight, false).bitmap;
        } else {
            source = presenter.cropItem.maskBitmap;
        }

        // A null source aborts: the error is logged, the crop fragment removed and the edit view
        // refreshed.
        if (source == null) {
            Logger2.error("ImageCropPresenter", "onCaptureBitmap error");
            ((CropFragment) ((ValueListener) view)).removeFragment(CropFragment.class);
            ((BaseEditFragment) ((ValueListener) view)).refreshView();
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            RectF rect = this.cropRect;
            // Scale factor relative to the crop rectangle, capped at 2
            float scale = 2.0F;
            float side;
            // The ratio comparison picks the driving axis: source height against crop height with
            // the width as side, or source width against crop width with the height as side.
            if (this.viewRatio > this.targetRatio) {
                float heightScale = (float) height * 1.0F / rect.height();
                if (!(heightScale > 2.0F)) {
                    scale = heightScale;
                }

                side = (float) width;
            } else {
                float widthScale = (float) width * 1.0F / rect.width();
                if (!(widthScale > 2.0F)) {
                    scale = widthScale;
                }

                side = (float) height;
            }

            int scaledSide = (int) (side * scale);
            // Size is the crop rectangle's longer side, capped by scaledSide and raised to at
            // least 720; e.g. a 2000x1500 source, an 800x600 crop and viewRatio above targetRatio
            // give heightScale 2.5, capped to 2, scaledSide 4000, and size max(min(800, 4000),
            // 720) = 800.
            int size = Math.max(Math.min(Math.max((int) rect.width(), (int) rect.height()), scaledSide), 720);
            Bitmap scaled = com.bramerel.baseutils.utils.ImageUtils.scaleBitmapToSize(source, size);
            // The source is recycled only when scaling produced a new bitmap, so a bitmap returned
            // unchanged stays usable.
            if (scaled != source) {
                com.bramerel.baseutils.utils.ImageUtils.recycleBitmap(source);
            }

            ArrayList paths = presenter.graphicsItem.getItemNames();
            // Removing one occurrence of this item's path shows whether another item still uses
            // the same path; if so, a new TextureInfo replaces currentTexture before the upload
            // instead of the existing object being overwritten.
            paths.remove(presenter.cropItem.imagePath);
            if (!paths.contains(presenter.cropItem.imagePath)) {
                presenter.cropItem.currentTexture.uploadBitmap(scaled, true);
            } else {
                presenter.cropItem.currentTexture = new TextureInfo();
                presenter.cropItem.currentTexture.uploadBitmap(scaled, true);
            }

            // Posted only on the success path, after the texture upload.
            handler.post((Runnable) (new RectUpdateTask(this, 1)));
        }
    }
}

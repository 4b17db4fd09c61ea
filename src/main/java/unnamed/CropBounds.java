/*
 * Derives crop rectangles from an ImageTransform's source size. computeBounds builds the full
 * image rect, scales it by 0.9 and 0.7 with scaleByCenter, maps the 0.7 rect into view space
 * through CropRects.mapToBounds, and returns these in AnchorRects with a 0.5 scale of the mapped
 * rect; the other two methods forward to CropRects.
 */
package unnamed;

import android.graphics.RectF;

import com.bravonex.pridavio.data.itembean.expand.UtRect;

public abstract class CropBounds {

   public static AnchorRects computeBounds(ImageTransform imageTransform) {

         UtRect mImageRect = new UtRect(0.0f, 0.0f, imageTransform.sourceWidth, imageTransform.sourceHeight, UtRect.Mode.Android);

         UtRect mImageBitmapRect = mImageRect.scaleByCenter(0.9f);

         UtRect mCropRect = mImageRect.scaleByCenter(0.7f);

         RectF cropRectF = CropRects.mapToBounds(imageTransform,
               new RectF(mCropRect.getLeft(), mCropRect.getTop(), mCropRect.getRight(),
                     mCropRect.getBottom()));

         UtRect mCropViewRect = new UtRect(cropRectF.left, cropRectF.top, cropRectF.right, cropRectF.bottom, UtRect.Mode.Android);

         return new AnchorRects(mImageBitmapRect, mCropRect, mCropViewRect, mCropViewRect.scaleByCenter(0.5f), 0);
    }

    /** The crop frame and the shown image in source pixels (CropRects). */
    public static RectF cropRect(ImageTransform t) { return CropRects.cropRect(t); }
    public static RectF boundsRect(ImageTransform t) { return CropRects.boundsRect(t); }
}

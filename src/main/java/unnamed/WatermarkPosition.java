/*
 * A serializable value holding a watermark's left, top, width and height, the centre and size of
 * its delete control, and the preview container size. getBounds and containsPoint read only the
 * delete fields, turning them into a hit box for touches.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;
import kotlin.collections.CollectionsKt;

public final class WatermarkPosition implements Serializable {
   public float left;
   public float top;
   public float width;
   public float height;

   public float deleteWidth;
   public float deleteHeight;
   public float deleteLeft;
   public float deleteTop;

   public ImageSize previewContainer = new ImageSize(0, 0);

   /**
    * deleteLeft and deleteTop are the centre. For example, centre (100, 50) with size 40x20 gives
    * the rectangle (80, 40, 120, 60).
    */
   public final RectF getBounds() {
      float centerX = this.deleteLeft;
      float centerY = this.deleteTop;
      float boundsWidth = this.deleteWidth;
      float boundsHeight = this.deleteHeight;
      return new RectF(centerX - boundsWidth / 2.0F, centerY - boundsHeight / 2.0F, centerX + boundsWidth / 2.0F, centerY + boundsHeight / 2.0F);
   }

   /**
    * Grows the box by 8dp on every side, then runs a polygon test over its four corners. If 8dp
    * converts to 16px, the example box becomes (64, 24, 136, 76).
    */
   public final boolean containsPoint(ContextWrapper context, float x, float y) {
      float padding = DensityUtils.dpToPx(context, 8.0F);
      RectF bounds = this.getBounds();
      bounds.inset(-padding, -padding);
      return CommonUtils2.isPointInPolygon(CollectionsKt.listOf(new PointF[]{new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top), new PointF(bounds.right, bounds.bottom), new PointF(bounds.left, bounds.bottom)}), x, y);
   }

   @Override
   public final String toString() {
      float leftValue = this.left;
      float topValue = this.top;
      float widthValue = this.width;
      float heightValue = this.height;
      ImageSize container = this.previewContainer;
      float deleteWidthValue = this.deleteWidth;
      float deleteHeightValue = this.deleteHeight;
      float deleteLeftValue = this.deleteLeft;
      float deleteTopValue = this.deleteTop;
      return "WatermarkPosition(mLeft=" + leftValue + ", mTop=" + topValue + ", mWidth=" + widthValue + ", mHeight=" + heightValue + ", mPreviewContainer=" + container + ", mDeleteWidth=" + deleteWidthValue + ", mDeleteHeight=" + deleteHeightValue + ", mDeleteLeft=" + deleteLeftValue + ", mDeleteTop=" + deleteTopValue + ")";
   }
}

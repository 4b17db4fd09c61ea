/*
 * Holds one cubic curve segment as two control points and an end vertex. The no-argument
 * constructor starts all three points at the origin, while the other constructor keeps the given
 * PointF objects, so later changes to them show here.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicSegment {
   public final PointF controlPoint1;
   public final PointF controlPoint2;
   public final PointF vertex;

   public CubicSegment() {
      this.controlPoint1 = new PointF();
      this.controlPoint2 = new PointF();
      this.vertex = new PointF();
   }

   public CubicSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
      this.controlPoint1 = controlPoint1;
      this.controlPoint2 = controlPoint2;
      this.vertex = vertex;
   }

   /**
    * Prints the vertex first, then both control points, each to two decimals.
    */
   @Override
   public final String toString() {
      return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", this.vertex.x, this.vertex.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y);
   }
}

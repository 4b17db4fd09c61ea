/*
 * Interactive tone-curve editor view. Four curve types (0 to 3) each keep their own point list and
 * path, and currentPoints holds the list being edited and drawn, which ensureEndpoints points at
 * the list of the current type. Touches select, insert or drag control points. After such a
 * change, buildCurvePath fits a monotone cubic spline through the points, keeps it in splineHolder
 * for later hit tests, and samples it into the type's path. The points are then handed to the
 * touch listener in 0..1 curve coordinates. Work that needs the graph bounds (InitTask,
 * GradientDrawTask) runs at once if the view is already measured; otherwise it waits in a pending
 * field until onMeasure.
 */
package com.bravonex.pridavio.widget.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentCurveBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineErrors;
import unnamed.CallbackAdapter;
import unnamed.CurveAdjustPresenter;
import unnamed.CurveFragment;
import unnamed.CurveTouchListener;
import unnamed.DeleteButtonController;
import unnamed.DeleteStatusListener;
import unnamed.DensityUtils;
import unnamed.GradientDrawTask;
import unnamed.InitTask;
import unnamed.Preconditions3;
import unnamed.UpActionListener;
import unnamed.VariantHolder;

public class ToneCurveView extends View {
   /**
    * Graph bounds in view pixels, set in onMeasure to a 20dp inset from each side. startY is the
    * top edge and endY the bottom, so higher curve values sit at smaller y.
    */
   public int startX;
   public int startY;
   public int endX;
   public int endY;
   /**
    * Points in view coordinates, ordered by strictly increasing x, with the first and last being
    * the curve's ends.
    */
   public List currentPoints;
   /**
    * Per-type lists chosen by getCurPointList for curve types 0 to 3.
    */
   public ArrayList rgbPointList;
   public ArrayList redPointList;
   public ArrayList greenPointList;
   public ArrayList bluePointList;
   /**
    * The cast truncates, so 4.5dp at density 2.75 gives 12 pixels rather than 12.375.
    */
   public final int dpToPx(float dp) {
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
   }
   public static List getCurPointListOf(ToneCurveView view) {
      return view.getCurPointList();
   }
   /**
    * Makes currentPoints the list of the current type; when that list has fewer than two points it
    * is filled with the bottom-left and top-right corners, the identity diagonal, and a list of
    * two or more points is kept as it is.
    */
   public static void ensureEndpoints(ToneCurveView view) {
      view.currentPoints = view.getCurPointList(); if (!(view.currentPoints == null || view.currentPoints.size() < 2)) return;
      view.currentPoints.clear(); view.currentPoints.add(new Point(view.startX, view.endY)); view.currentPoints.add(new Point(view.endX , view.startY));
   }
   /**
    * Keeps only the two corner ends, clears the selection, rebuilds and redraws; postInvalidate
    * lets the redraw be requested from any thread. Nothing happens when currentPoints is null.
    */
   public final void resetCurve() {
      if (currentPoints != null) {
         currentPoints.clear(); currentPoints.add(new Point(startX, endY)); currentPoints.add(new Point(endX , startY));
         setCurPointIndex(-1);
         buildCurvePath();
         postInvalidate();
         if (toneCurveTouchListener != null) toneCurveTouchListener.setCurvePoints(getTranslatedPoints(), curveType);
      }
   }
   // Converts normalized (0..1) curve points to view coordinates.
   public static ArrayList toViewPoints(ToneCurveView view, PointF[] modelPoints) {
      // The y axis is flipped because view y grows downward: with startX 60, endX 1020, startY 60
      // and endY 660, the point (0.5, 0.25) maps to (540, 510). Fewer than two input points yield
      // the identity diagonal.
      int height = view.endY - view.startY;
      int width  = view.endX - view.startX;
      ArrayList viewPoints = new ArrayList();
      if (modelPoints == null || modelPoints.length < 2) {
         viewPoints.add(new Point(view.startX, view.endY));
         viewPoints.add(new Point(view.endX , view.startY));
         return viewPoints;
      }
      for (int i = 0; i < modelPoints.length; i++) {
         PointF point = modelPoints[i];
         int px = (int) (view.startX + width * point.x);
         int py = (int) (view.endY - height * point.y);
         viewPoints.add(new Point(px, py));
      }
      return viewPoints;
   }
   /**
    * Inverse of toViewPoints, dividing each offset by the graph size: (540, 510) in those bounds
    * gives (0.5, 0.25). This is the form passed to the touch listener.
    */
   private PointF[] getTranslatedPoints() {
      int height = endY - startY;
      int width  = endX - startX;
      PointF[] points = new PointF[currentPoints.size()];
      for (int i = 0; i < currentPoints.size(); i++) {
         float x = (((Point)currentPoints.get(i)).x - startX)/(float)width;
         float y = (endY - ((Point)currentPoints.get(i)).y)/(float)height;
         points[i] = new PointF(x, y);
      }
      return points;
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Reapplies the current type and selection, which queues or runs that type's gradient task.
      setCurveType(curveType, curPointIndex);
      // Built from the four stored normalized arrays; it runs now only if onMeasure has already
      // recorded a size, otherwise onMeasure runs it.
      pendingInitTask = new InitTask(this, rgbPoints, redPoints, greenPoints, bluePoints, 0x1);
      if (viewWidth > 0 && viewHeight > 0) {
         pendingInitTask.run();
         pendingInitTask = null;
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Nothing is drawn until the list holds at least the two ends.
      if (currentPoints == null || currentPoints.size() < 2) return;

      // Draws the left edge line from lineTop to lineBottom, then the reference diagonal from
      // bottom-left to top-right, then the current type's curve.
      canvas.drawLine(startX, lineTop, startX, lineBottom, edgePaint);
      canvas.drawLine(startX, endY , endX , startY, diagonalPaint);
      canvas.drawPath(drawPath, curvePaint);

      int count = currentPoints.size();
      for (int i = 0; i < count; i++) {
         int cx = ((Point)currentPoints.get(i)).x;
         int cy = ((Point)currentPoints.get(i)).y;
         // The selected point is a ring whose stroke is centred on pointRadius minus half the
         // stroke width, so its outer edge matches the filled dots: 8dp and 2dp give a 7dp radius
         // spanning 6 to 8dp, plus a 4.5dp centre dot. The style is set for each point because one
         // Paint serves both cases.
         if (i == curPointIndex) {
            pointPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, pointRadius - ringStrokeWidth / 2, pointPaint);
            canvas.drawCircle(cx, cy, centerRadius, centerDotPaint);
         } else {
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, pointRadius, pointPaint);
         }
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      int curX = (int)event.getX();
      int curY = (int)event.getY();
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            {
               // Hit box reaching touchSlop (40dp) to each side of the touch; the first point
               // inside it, in list order, is selected.
               float maxX = curX + touchSlop;
               float minX = curX - touchSlop;
               float maxY = curY + touchSlop;
               float minY = curY - touchSlop;
               int best = -1;
               for (int i = 0; i < currentPoints.size(); i++) {
                  float px = ((Point) currentPoints.get(i)).x;
                  float py = ((Point) currentPoints.get(i)).y;
                  if (px > minX && px < maxX && py > minY && py < maxY) {
                     best = i; break;
                  }
               }
               if (best < 0) {
                  // No existing point was hit: add a new one if the touch is close to the curve.
                  float py0 = -1;
                  // Otherwise the touch must lie near the spline from the last buildCurvePath,
                  // evaluated at the touch x. Where the spline runs above the top or below the
                  // bottom edge, only touches within touchSlop of that edge count and the point
                  // goes on the edge; otherwise the touch y, clamped to the graph, is used.
                  if (splineHolder != null) {
                     float spy = ((VariantHolder) splineHolder.target).interpolate(curX);
                     if (spy <= startY) {
                        if (curY > (startY - touchSlop) && curY < (startY + touchSlop)) { py0 = startY; }
                     } else if (spy >= endY) {
                        if (curY > (endY - touchSlop) && curY < (endY + touchSlop)) { py0 = endY; }
                     } else {
                        if (spy > (curY - touchSlop) && spy < (curY + touchSlop)) {
                           py0 = curY < startY ? startY : (curY > endY ? endY : curY);
                        }
                     }
                  }
                  // py0 stays -1 when the touch is too far from the curve; returning false on
                  // ACTION_DOWN leaves the gesture unconsumed, so its later events do not reach
                  // this view.
                  if (!(py0 > 0)) return false;
                  curY = (int) py0;
                  // The new point goes where x stays strictly increasing, as buildCurvePath
                  // requires: before the first point, between the two neighbours it lies strictly
                  // between, or after the last.
                  int minPointX = ((Point)currentPoints.get(0)).x;
                  int maxIdx = 0;
                  boolean check = false;
                  if (curX < minPointX) {
                      currentPoints.add(0, new Point(curX, curY));
                  } else if (curX <= ((Point) currentPoints.get(currentPoints.size() - 1)).x) {
                      for (int i = 1; i < currentPoints.size(); i++) {
                         if (((Point)currentPoints.get(i - 1)).x < curX && ((Point)currentPoints.get(i)).x > curX) {
                            currentPoints.add(i, new Point(curX, curY));
                            maxIdx = i;
                            check = true;
                            break;
                         }
                      }
                      // A touch whose x equals an existing point's x finds no gap; the event is
                      // consumed but nothing is inserted, selected or redrawn.
                      if (!check) return true;
                  } else {
                      currentPoints.add(currentPoints.size(), new Point(curX, curY));
                      maxIdx = currentPoints.size() - 1;
                  }
                  best = maxIdx;
               }
               // Selecting also tells the delete listener whether this point can be deleted.
               setCurPointIndex(best);
               break;
               }
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // The listener must be a CurveFragment, since it is cast; it refreshes the reset
            // button from the presenter and the delete button from this view. The path is not
            // rebuilt on release.
            if (upActionListener != null) {
               CurveFragment fragment = (CurveFragment) upActionListener;
               fragment.updateResetButton(fragment.presenter.isCurrentCurveChanged());
               fragment.updateDeleteButton(fragment.binding.fcToneCurveView.canDeleteCurPoint());
            }
            return false;
         case MotionEvent.ACTION_MOVE:
            {
               if (System.currentTimeMillis() < 50) return true;
               // A move with no valid selection still falls through to the rebuild and
               // notification below.
               if (currentPoints == null || (curPointIndex < 0 || curPointIndex >= currentPoints.size())) break;
               int pointX = ((Point)currentPoints.get(curPointIndex)).x;
               int minPointX = startX;
               int maxPointX = endX;
               // The first point stays inside the left and bottom edges, and the larger of its
               // distances from them picks the edge it moves along. With startX 60 and endY 660, a
               // drag to (200, 600) is 140 from the left and 60 from the bottom, so it lands at
               // (200, 660), at least touchSlop left of the next point.
               if (curPointIndex == 0) {
                  if (curY > endY) curY = endY;
                  if (curX < startX) curX = startX;
                  // The first point slides either along the bottom edge or the left edge.
                  if (Math.abs(curX - startX) > Math.abs(curY - endY)) {
                     maxPointX = ((Point)currentPoints.get(curPointIndex + 1)).x - touchSlop;
                     curY = endY;
                  } else {
                     curX = startX;
                  }
               } else if (curPointIndex == currentPoints.size() - 1) {
                  if (curY < startY) curY = startY;
                  if (curX > endX) curX = endX;
                  // The last point slides either along the top edge or the right edge.
                  if (Math.abs(curX - endX) > Math.abs(curY - startY)) {
                     minPointX = ((Point)currentPoints.get(curPointIndex - 1)).x + touchSlop;
                     curY = startY;
                  } else {
                     curX = endX;
                  }
               } else {
                  // An inner point keeps a touchSlop gap to both neighbours.
                  minPointX = ((Point)currentPoints.get(curPointIndex - 1)).x + touchSlop;
                  maxPointX = ((Point)currentPoints.get(curPointIndex + 1)).x - touchSlop;
               }
               // Widening the range to include the current x stops it inverting when a neighbour
               // is nearer than touchSlop. With prev.x 500, x 520 and slop 120, the lower bound
               // 620 drops to 520, so the point cannot jump right and the x order holds.
               if (minPointX > pointX) minPointX = pointX;
               if (maxPointX < pointX) maxPointX = pointX;
               if (curX < minPointX) {
                  curX = minPointX;
               } else if (curX > maxPointX) {
                  curX = maxPointX;
               }
               // The y value is clamped to the graph for every selected point.
               if (curY < startY) {
                  curY = startY;
               } else if (curY > endY) {
                  curY = endY;
               }
               ((Point)currentPoints.get(curPointIndex)).x = curX;
               ((Point)currentPoints.get(curPointIndex)).y = curY;
               break;
            }
      }
      // Down and move events end here: the path is rebuilt, the view redrawn, and the listener
      // receives the points in 0..1 coordinates.
      buildCurvePath();
      invalidate();
      if (toneCurveTouchListener != null) {
         toneCurveTouchListener.setCurvePoints(getTranslatedPoints(), curveType);
      }
      return true;
   }

   public final void setCurveGradient(int startColor, int[] row) {
      // Only the latest gradient request is kept; before the view is measured it waits for
      // onMeasure.
      pendingStyleTask = new GradientDrawTask(this, startColor, row);
      if (viewWidth > 0 && viewHeight > 0) {
         pendingStyleTask.run();
         pendingStyleTask = null;
      }
   }

   /**
    * Types 0 to 3 map to the rgb, red, green and blue paths; any other value gives null.
    */
   private Path getCurPath() {
      if (curveType == 0) return pathRgb;
      if (curveType == 1) return pathRed;
      if (curveType == 2) return pathGreen;
      if (curveType == 3) return pathBlue;
      return null;
   }

   /**
    * Same type mapping as getCurPath, for the point lists.
    */
   private List<Point> getCurPointList() {
      if (curveType == 0) return rgbPointList;
      if (curveType == 1) return redPointList;
      if (curveType == 2) return greenPointList;
      if (curveType == 3) return bluePointList;
      return null;
   }

   public final void buildCurvePath() {
      // Draws into the current type's own path, or a fresh one for an unknown type; onDraw strokes
      // drawPath.
      drawPath = getCurPath();
      if (drawPath == null) {
         drawPath = new Path();
      }
      if (splineHolder == null) Preconditions3.fail("Call setToneCurvePathCreator() to set a NotNull creator."); else {
         drawPath.reset();
         Path path = drawPath;
         List points = currentPoints;
         int xCount = points.size();
         float[] xs = new float[xCount];
         int yCount = points.size();
         float[] ys = new float[yCount];
         for (int i = 0; i < points.size(); i++) {
            xs[i] = ((Point) points.get(i)).x;
            ys[i] = ((Point) points.get(i)).y;
         }
         Path curve = new Path();
         Rect rect = graphRect;
         // The curve starts with a flat run from the graph's left edge to the first point, at that
         // point's y.
         curve.moveTo(rect.left, ys[0]);
         curve.lineTo(xs[0], ys[0]);
         if (xCount == yCount && xCount >= 2) {
            int last = xCount - 1;
            float[] slopes = new float[last];
            float[] tangents = new float[xCount];
            // Secant slope of each segment; x must strictly increase, otherwise an argument error
            // is raised and no curve is added to the reset path.
            for (int i = 0; i < last; i++) {
               float dx = xs[i + 1] - xs[i];
               if (dx <= 0.0f) {
                  CoroutineErrors.argumentError("The control points must all have strictly increasing X values.");
                  return;
               }
               slopes[i] = (ys[i + 1] - ys[i]) / dx;
            }
            // End points take their one segment's slope; inner points take the mean of the two
            // adjacent slopes.
            tangents[0] = slopes[0];
            for (int i = 1; i < last; i++) {
               tangents[i] = (slopes[i - 1] + slopes[i]) * 0.5f;
            }
            tangents[last] = slopes[xCount - 2];
            // Limit the tangents so the interpolated curve stays monotone.
            for (int i = 0; i < last; i++) {
               // A flat segment zeroes both of its tangents; otherwise, when the tangent-to-slope
               // ratios lie outside the circle of radius 3, both are scaled onto it (the
               // Fritsch–Carlson condition). With slope 1 and tangents 2 and 3, hypot is about
               // 3.61, so both shrink by about 0.83, to about 1.66 and 2.50.
               float slope = slopes[i];
               if (slope == 0.0f) {
                  tangents[i] = 0.0f;
                  tangents[i + 1] = 0.0f;
               } else {
                  float alpha = tangents[i] / slope;
                  float beta = tangents[i + 1] / slope;
                  float length = (float) Math.hypot(alpha, beta);
                  if (length > 3.0f) {
                     float scale = 3.0f / length;
                     tangents[i] = alpha * scale * slopes[i];
                     tangents[i + 1] = scale * beta * slopes[i];
                  }
               }
            }
            // Kept in splineHolder so ACTION_DOWN can test later touches against the same curve.
            splineHolder.target = new VariantHolder(9, xs, ys, tangents);
            float lastX = xs[last];
            float sampleX = xs[0];
            // 99 steps from the first to the last x give 100 samples, both ends included; for x
            // from 60 to 1020 each step is about 9.70 pixels. Samples outside the graph are
            // clamped to its top or bottom.
            float step = (lastX - sampleX) / 99.0f;
            // Sample the spline and clamp it to the graph area.
            for (int i = 1; i < 100; i++) {
               sampleX += step;
               float sampleY = ((VariantHolder) splineHolder.target).interpolate(sampleX);
               float top = rect.top;
               float bottom = rect.bottom;
               if (sampleY < top) {
                  sampleY = top;
               } else if (sampleY > bottom) {
                  sampleY = bottom;
               }
               curve.lineTo(sampleX, sampleY);
            }
            // A flat run at the last point's y carries the curve to the graph's right edge.
            curve.lineTo(rect.right, ys[yCount - 1]);
            path.addPath(curve);
            return;
         }
         // Reached when there are fewer than two points.
         CoroutineErrors.argumentError("There must be at least two control points and the arrays must be of equal length.");
      }
   }

   public int getCurveType() { return curveType; }
   /** The edited channel's points in curve coordinates (0..1), as the touch listener is handed them (CurveFragment.applyCurve). */
   public final PointF[] getCurveData() { return getTranslatedPoints(); }
   public int getCurPointIndex() { return curPointIndex; }

   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      // The state must be the Bundle built by onSaveInstanceState; only the curve type and
      // selected index are restored, and the point lists are not part of it.
      Bundle bundle = (Bundle)state;
      super.onRestoreInstanceState(bundle.getParcelable("super"));
      curPointIndex = bundle.getInt("mCurPointIndex");
      setCurveType(bundle.getInt("mCurveType"), curPointIndex);
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Parcelable state = super.onSaveInstanceState();
      Bundle bundle = new Bundle();
      bundle.putParcelable("super", state);
      bundle.putInt("mCurveType", curveType);
      bundle.putInt("mCurPointIndex", curPointIndex);
      return bundle;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The measure spec sizes are taken directly as the view size, and the graph bounds are a
      // 20dp inset from them.
      viewHeight = MeasureSpec.getSize(heightMeasureSpec);
      viewWidth  = MeasureSpec.getSize(widthMeasureSpec);
      int offset = DensityUtils.dpToPx(getContext(), 20.0f);
      startX = offset;
      endX   = viewWidth - offset;
      endY   = viewHeight - offset;
      startY = offset;
      graphRect.set(startX, startY, endX, endY);
      // Deferred tasks run once bounds exist, the init task before the gradient task, and each is
      // cleared so it runs only once.
      if (pendingInitTask != null) {
         pendingInitTask.run();
         pendingInitTask = null;
      }
      if (pendingStyleTask != null) {
         pendingStyleTask.run();
         pendingStyleTask = null;
      }
   }

   /**
    * Sets the type and selection, then queues or runs that type's gradient; a type outside 0 to 3
    * keeps the previous gradient. currentPoints is not switched here.
    */
   public final void setCurveType(int newCurve, int pointIndex) {
      curveType = newCurve; setCurPointIndex(pointIndex);
      if (curveType == 0) {
         setCurveGradient(0xFFFFFFFF, new int[]{0xFF9B9B9B, 0xFFE7E7E7, 0xFFFFFFFF});
      } else if (curveType == 1) {
         setCurveGradient(0xFFEE3F3B, new int[]{0xFF4ADFD1, 0xFFE7E7E7, 0xFFEE3F3B});
      } else if (curveType == 2) {
         setCurveGradient(0xFF98DD29, new int[]{0xFFEC5EA7, 0xFFE7E7E7, 0xFF98DD29});
      } else if (curveType == 3) {
         setCurveGradient(0xFF4DA0EF, new int[]{0xFFFFF132, 0xFFE7E7E7, 0xFF4DA0EF});
      }
   }

   public final Path pathRgb;
   public final Path pathRed;
   public final Path pathGreen;
   public final Path pathBlue;
   public Path drawPath;

   public final int strokeWidth;
   public final int pointRadius;
   public final int ringStrokeWidth;
   public final int centerRadius;

   public final Paint curvePaint;
   public final Paint diagonalPaint;
   public final Paint edgePaint;
   public final Paint pointPaint;
   public final Paint centerDotPaint;

   /**
    * Holds the last built spline in its target field, which onTouchEvent reads for hit tests.
    */
   public final CallbackAdapter splineHolder;
   public final Rect graphRect;
   public int curveType;
   /**
    * -1 when no point is selected.
    */
   public int curPointIndex;
   public int viewWidth;
   public int viewHeight;
   public int lineTop;
   public int lineBottom;

   public InitTask pendingInitTask;
   public GradientDrawTask pendingStyleTask;

   /**
    * Starts with no selection and type 0, converting sizes from dp once. The paths and per-type
    * lists start empty, and currentPoints is a separate empty list until ensureEndpoints replaces
    * it.
    */
   public ToneCurveView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      curPointIndex = -1;
      curveType = 0;
      splineHolder = new CallbackAdapter(0x13);
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);

      touchSlop = dpToPx(40f);
      strokeWidth = dpToPx(2f); pointRadius = dpToPx(8f);
      ringStrokeWidth = dpToPx(2f); centerRadius = dpToPx(4.5f);

      curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG); curvePaint.setStyle(Paint.Style.STROKE);
      curvePaint.setStrokeJoin(Paint.Join.ROUND); curvePaint.setStrokeWidth(strokeWidth);

      diagonalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      diagonalPaint.setStrokeCap(Paint.Cap.ROUND); diagonalPaint.setStrokeWidth(strokeWidth);
      diagonalPaint.setColor(0x99FFFFFF);

      edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG); edgePaint.setStrokeWidth(strokeWidth * 2);
      edgePaint.setStrokeCap(Paint.Cap.ROUND);

      pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      pointPaint.setColor(0xFFFFFFFF); pointPaint.setStrokeWidth(ringStrokeWidth);

      centerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG); centerDotPaint.setColor(0xFFFFFFFF);

      graphRect   = new Rect(); drawPath = new Path(); pathRgb = new Path();
      pathRed   = new Path(); pathGreen = new Path(); pathBlue = new Path();
      currentPoints = new ArrayList(); rgbPointList = new ArrayList();
      redPointList = new ArrayList(); greenPointList = new ArrayList();
      bluePointList = new ArrayList();
   }
   public void setUpActionListener(UpActionListener upActionListener) { this.upActionListener = upActionListener; }
   public void setToneCurveTouchListener(CurveTouchListener toneCurveTouchListener) { this.toneCurveTouchListener = toneCurveTouchListener; }
   public void setDeleteBtnStatusChangeListener(DeleteStatusListener deleteStatusListener) { this.deleteStatusListener = deleteStatusListener; }
   /**
    * The delete listener must be a DeleteButtonController, since it is cast; it is told whether
    * the new index can be deleted.
    */
   public void setCurPointIndex(int curPointIndex) {
      this.curPointIndex = curPointIndex;
      if (deleteStatusListener != null) {
         ((DeleteButtonController) deleteStatusListener).onDeleteStatusChanged(canDeleteCurPoint());
      }
   }
   /**
    * 40dp in pixels: half the hit box size, the allowed distance from the curve when adding
    * points, and the minimum x gap kept between neighbours while dragging.
    */
   public final int touchSlop;
   public DeleteStatusListener deleteStatusListener;
   /**
    * Normalized point arrays per type, handed to the InitTask built in onSizeChanged.
    */
   public PointF[] rgbPoints;
   public PointF[] redPoints;
   public PointF[] greenPoints;
   public PointF[] bluePoints;

   /**
    * Only inner points qualify, so deletion cannot remove an end; with four points only indices 1
    * and 2 can be deleted, and -1 never can.
    */
   public final boolean canDeleteCurPoint() { return currentPoints != null && curPointIndex > 0 && curPointIndex < currentPoints.size() - 1; }
   /**
    * Rebuilds, redraws and notifies even when nothing was removed.
    */
   public final void deleteCurPoint() {
      if (currentPoints != null && curPointIndex > 0 && curPointIndex < currentPoints.size() - 1) {
         currentPoints.remove(curPointIndex); setCurPointIndex(-1);
      }
      buildCurvePath(); invalidate();
      if (toneCurveTouchListener != null) toneCurveTouchListener.setCurvePoints(getTranslatedPoints(), curveType);
   }

   public UpActionListener upActionListener;
   public CurveTouchListener toneCurveTouchListener;
}

/*
 * Moves the corners of collage grid cells that sit on one line (vertical, horizontal, or of a
 * given slope) so they land on a target line, keeping each moved corner on its cell's edge. On the
 * first call while selectedItems is empty, each find method gathers the cells with vertices on the
 * line. It keeps only those linked to the segment from start to end through shared vertices, trims
 * cells beyond four-vertex junctions, and caches the result in selectedItems for later calls. It
 * then slides the on-line corners with the static snap helpers and hands the changed shapes to
 * renderSelectedItems, which applies them under GraphicsLock.LOCK. A find method returns true,
 * skipping the render, as soon as a moved corner ends within 12 units of its paired corner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Snaps collage grid edges to lines. The four find methods share the selectedItems field as a
 * cache between calls.
 * It is also the edge-handle state TouchControlView keeps as sizeHandler, which the collage
 * overlay (DelegatingCallback.drawEdgeHandles) draws from.
 */
public final class SnapHelper2 extends EdgeHandleState {
    public Context context;
    /**
     * Cells chosen by the last gather. A find method rebuilds this set only while it is empty and
     * reuses it otherwise, so it must be non-null before any find call, and it keeps its cells
     * until it is emptied. A gather replaces the reference with a new set.
     */
    public HashSet selectedItems;
    /**
     * Container whose mItems are searched by the gathers and whose collage mode, item count and
     * single-visible-item state drive allowsSnapping and the render opacity.
     */
    public ContainerItem graphicsItem;
    /**
     * Opacity set on every path rebuilt by renderSelectedItems, unless the container has a single
     * visible item, in which case 0 is used.
     */
    public float opacity;
    public int mode;
    public boolean enabled;
    public boolean visible;
    public boolean hovered;
    public boolean dirty;
    public boolean flipped;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public RectF targetRect;
    public RectF sourceRect;
    public RectF clipRect;
    public RectF bounds;
    public Matrix transform;

    /**
     * Stroke width, with lineColor and lineStyle below, is copied into each ItemPath that
     * renderSelectedItems builds.
     */
    public float lineWidth;
    public int lineColor;

    public int lineStyle;

    /**
     * Moves point to the given x along the line through point and other, and reports whether the
     * result is less than 12 units short of other in the direction from point to other. Example:
     * point (0,0), other (100,50), x 95 gives slope 0.5 and offset 0, so point becomes (95,47.5)
     * and 100 − 95 = 5 < 12 returns true. With x 20, point becomes (20,10) and 80 returns false.
     */
    public static boolean snapXOnSegment(PointF point, PointF other, float x) {
        float dx = other.x - point.x;
        float dy = other.y - point.y;
        float slope = dy / dx;
        float offset = point.y - point.x * slope;
        point.x = x;
        // For a vertical segment the slope is infinite or NaN, and for a horizontal one y would
        // not change, so only x is set in those cases.
        if (dx != 0.0F && dy != 0.0F) {
            point.y = slope * x + offset;
        }

        float otherX = other.x;
        // The distance is signed, so an x that passes other counts as too close as well.
        return (dx > 0.0F ? otherX - x : x - otherX) < 12.0F;
    }

    /**
     * Mirror of snapXOnSegment: sets point.y to y and solves x on the segment's line. Example:
     * point (0,0), other (50,100), y 90 gives slope 2, so point becomes (45,90), and 100 − 90 = 10
     * < 12 returns true.
     */
    public static boolean snapYOnSegment(PointF point, PointF other, float y) {
        float dx = other.x - point.x;
        float dy = other.y - point.y;
        float slope = dy / dx;
        float offset = point.y - point.x * slope;
        point.y = y;
        // Skipped when the segment is vertical (x stays put) or horizontal (the slope of 0 would
        // make the division infinite).
        if (dx != 0.0F && dy != 0.0F) {
            point.x = (y - offset) / slope;
        }

        float otherY = other.y;
        // Measured on y in the segment's direction; a y past other also gives a negative, and so
        // true, result.
        return (dy > 0.0F ? otherY - y : y - otherY) < 12.0F;
    }


    /**
     * Moves point to where the line through point and other crosses the line y = slope·x +
     * intercept, then tests the gap to other along x. Example: point (0,0), other (10,10), slope
     * 0, intercept 5 gives segment slope 1 and crossX = (0 − 0 − 5)/(0 − 1) = 5, so point becomes
     * (5,5) and 10 − 5 = 5 < 12 returns true.
     */
    public static boolean snapToSlopeLine(PointF point, PointF other, float slope, float intercept) {
        float dx = other.x - point.x;
        float dy = other.y - point.y;
        // A vertical segment keeps its x, so the crossing is found directly on the target line.
        if (dx == 0.0F) {
            point.y = slope * point.x + intercept;
        } else if (dy == 0.0F) {
            point.x = (point.y - intercept) / slope;
        } else {
            float segmentSlope = dy / dx;
            // Equates segmentSlope·x + (point.y − point.x·segmentSlope) with slope·x + intercept
            // and solves for x.
            float crossX = (point.y - point.x * segmentSlope - intercept) / (slope - segmentSlope);
            point.x = crossX;
            point.y = slope * crossX + intercept;
        }

        // Signed gap along x in the segment's direction; crossing past other also returns true.
        return (dx > 0.0F ? other.x - point.x : point.x - other.x) < 12.0F;
    }


    /**
     * Same crossing as snapToSlopeLine, but the closeness test runs on y. findNegativeSlopeSnap
     * uses it with edges that run mostly along y.
     */
    public static boolean snapToSlopeLineY(PointF point, PointF other, float slope, float intercept) {
        float dx = other.x - point.x;
        float dy = other.y - point.y;
        if (dx == 0.0F) {
            point.y = slope * point.x + intercept;
        } else if (dy == 0.0F) {
            point.x = (point.y - intercept) / slope;
        } else {
            float segmentSlope = dy / dx;
            float crossX = (point.y - point.x * segmentSlope - intercept) / (slope - segmentSlope);
            point.x = crossX;
            point.y = slope * crossX + intercept;
        }

        return (dy > 0.0F ? other.y - point.y : point.y - other.y) < 12.0F;
    }


    /**
     * Returns false only when there is a container, it is in collage mode, and its item list holds
     * at least two items; every other case, including a null container, returns true.
     */
    public final boolean allowsSnapping() {
        ContainerItem graphicsItem = this.graphicsItem;
        if (graphicsItem != null && graphicsItem.isCollageMode()) {
            CopyOnWriteArrayList items = this.graphicsItem.mItems;
            if (items != null && items.size() >= 2) {
                return false;
            }
        }

        return true;
    }


    /**
     * Rebuilds each item's path from its current gridLayout points and applies it in two locked
     * passes. The first pass computes one MatrixHolder per item with computeTransform, and the
     * second pass hands each holder back through restoreFromMatrix. Requires graphicsItem to be
     * set, and every element of items to be a GridImageItem.
     */
    public final void renderSelectedItems(HashSet items) {
        // The list is filled from the set's own iterator, so its order matches the second loop's
        // walk over items.
        ArrayList itemList = new ArrayList<>(items);
        ArrayList updates = new ArrayList<>();
        // Read once before the loops, so every item in this call gets the same opacity choice.
        boolean singleVisible = graphicsItem.hasSingleVisibleItem();

        synchronized (GraphicsLock.LOCK) {
            for (Object o : itemList) {
                GridImageItem item = (GridImageItem) o;

                MatrixHolder update = new MatrixHolder();
                updates.add(update);
                ItemPath path = item.gridLayout;

                RectF shapeBounds = path.shape.getBounds();
                // Width and height are rounded to whole units before the center transform is
                // computed; for example, 99.6 × 50.4 becomes 100 × 50.
                float width = Math.round(shapeBounds.width());
                float height = Math.round(shapeBounds.height());
                Transform2D t = item.computeCenterTransform(path.shape.center, width, height);
                ItemPath targetPath = new ItemPath(path.getPoints(),
                        this.lineStyle,
                        this.lineColor,
                        this.lineWidth);

                // With a single visible item the rebuilt path gets opacity 0; otherwise it gets
                // the opacity field.
                targetPath.setOpacity(singleVisible ? 0.0F : this.opacity);
                update.path = targetPath;
                // Fills update from the new path and the center transform; the holder is applied
                // only in the second pass.
                item.computeTransform(targetPath, t, update);
            }
        }

        // Both loops walk the same unchanged set, so the updates line up with the items
        synchronized (GraphicsLock.LOCK) {
            int index = 0;
            for (Object o : items) {
                GridImageItem item = (GridImageItem) o;

                item.restoreFromMatrix((MatrixHolder) updates.get(index));
                index++;
            }
        }

    }


    /**
     * Snaps the cells with an edge on y = slope·x + intercept onto y = slope·x + targetIntercept.
     * Corners are paired 0–1 and 2–3 and tested on x. Returns true and stops at the first corner
     * that ends within 12 units of its pair; otherwise it stores every cell's corners, renders the
     * set and returns false. Requires graphicsItem and selectedItems to be non-null.
     */
    public final boolean findSlopeSnap(PointF start, PointF end, float slope, float intercept, float targetIntercept) {
        PointF lower = start;
        PointF upper = end;
        // The gather runs only on an empty cache; later calls during the same move reuse the cells
        // found here, even though the line they search for has moved.
        if (this.selectedItems.size() == 0) {
            // Collect the items with an edge on the line and count their vertices per height
            HashMap<Float, Integer> counts = new HashMap<>();
            ContainerItem graphicsItem = this.graphicsItem;
            CopyOnWriteArrayList<GridImageItem> items = graphicsItem != null ? graphicsItem.mItems : null;
            // A cell counts only when at least two of its vertices lie within 0.5 of the line, so
            // a cell touching the line at one corner is not added.
            for (GridImageItem item : items) {
                int matches = 0;
                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                    if (Math.abs(p.y - (p.x * slope + intercept)) < 0.5F) {
                        // Fires once per cell, on the second match; later matches only add to the
                        // counts.
                        if (++matches == 2) {
                            this.selectedItems.add(item);
                        }

                        // Every on-line vertex is counted by its y, including those of cells with
                        // a single match. A count of 4 at one height marks a point where four
                        // cells meet.
                        if (counts.containsKey(p.y)) {
                            counts.put(p.y, counts.get(p.y) + 1);
                        } else {
                            counts.put(p.y, 1);
                        }
                    }
                }
            }

            // Keep only the items connected to the dragged segment
            HashSet<GridImageItem> connected = new HashSet<>();
            // Seeded with both ends of the segment. A cell joins when any of its vertices is
            // within 0.5 of a reached point, and then all its vertices become reachable, so the
            // link spreads from cell to cell through shared corners.
            HashSet<PointF> reached = new HashSet<>();
            reached.add(start);
            reached.add(end);
            int candidateCount = this.selectedItems.size();
            int previousSize;
            int currentSize;
            do {
                // Because reached grows during a pass, a cell can join in the same pass as its
                // neighbour if it is iterated after it.
                previousSize = connected.size();
                for (Object o : this.selectedItems) {
                    GridImageItem item = (GridImageItem) o;
                    ItemPath path = item.gridLayout;
                    boolean touches = false;
                    for (PointF p : (List<PointF>) path.getVertices()) {
                        if (!touches) {
                            for (PointF q : reached) {
                                if (Math.abs(p.x - q.x) < 0.5F && Math.abs(p.y - q.y) < 0.5F) {
                                    connected.add(item);
                                    touches = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (touches) {
                        for (PointF p : (List<PointF>) path.getVertices()) {
                            reached.add(p);
                        }
                    }
                }

                currentSize = connected.size();
                // Linked cells leave the candidate set, so each pass tests only the cells not yet
                // linked.
                this.selectedItems.removeAll(connected);
            } while (currentSize != candidateCount && previousSize != currentSize);

            // Only the linked cells stay cached; cells on the line but apart from the segment are
            // never moved.
            this.selectedItems = connected;
            Iterator<Float> keys = counts.keySet().iterator();
            // After the swap, lower is the end with the smaller y and upper the end with the
            // larger y.
            if (start.y > end.y) {
                PointF swap = upper;
                upper = lower;
                lower = swap;
            }

            // Drop the items lying beyond a height shared by four vertices
            while (keys.hasNext()) {
                Float key = keys.next();
                float value = key;
                // Only heights where four counted vertices meet act as stops.
                if (counts.get(key) == 4) {
                    for (Float otherKey : counts.keySet()) {
                        float otherValue = otherKey;
                        // A junction at or above the lower end removes every cell with a vertex at
                        // any smaller counted height. Example: segment from y 100 to 200 and a
                        // junction at y 50 drop the cells with a vertex at y 30.
                        if (value <= lower.y && otherValue < value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                                    // Exact float equality, unlike the 0.5 tolerance used
                                    // elsewhere; the keys come from the same vertex values.
                                    if (p.y == otherValue) {
                                        removed.add(item);
                                        break;
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }

                        // Mirror case: a junction at or below the upper end removes the cells
                        // reaching any larger counted height.
                        if (value >= upper.y && otherValue > value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                                    if (p.y == otherValue) {
                                        removed.add(item);
                                        break;
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }
                    }
                }
            }
        }

        // Each corner within 0.5 of the current line slides along the edge to its paired corner.
        // The || chain stops at the first snap that returns true; corners moved by snaps that
        // returned false keep their new place.
        for (Object o : this.selectedItems) {
            GridImageItem item = (GridImageItem) o;
            ItemPath path = item.gridLayout;
            ArrayList corners = path.getCorners();
            PointF corner0 = (PointF) corners.get(0);
            PointF corner1 = (PointF) corners.get(1);
            PointF corner2 = (PointF) corners.get(2);
            PointF corner3 = (PointF) corners.get(3);
            if (Math.abs(corner0.y - (corner0.x * slope + intercept)) < 0.5F && snapToSlopeLine(corner0, corner1, slope, targetIntercept)
                    || Math.abs(corner1.y - (corner1.x * slope + intercept)) < 0.5F && snapToSlopeLine(corner1, corner0, slope, targetIntercept)
                    || Math.abs(corner2.y - (corner2.x * slope + intercept)) < 0.5F && snapToSlopeLine(corner2, corner3, slope, targetIntercept)
                    || Math.abs(corner3.y - (corner3.x * slope + intercept)) < 0.5F && snapToSlopeLine(corner3, corner2, slope, targetIntercept)) {
                // Returns without setCorners for this cell and without the render. Cells handled
                // earlier in the loop have already had setCorners called.
                return true;
            }

            // Writes the moved corners back into the cell's path, ready for the render below.
            path.setCorners(corners);
        }

        // Reached only when no corner came within 12 units of its pair; rebuilds and applies every
        // cached cell.
        this.renderSelectedItems(this.selectedItems);
        return false;
    }


    /**
     * Snaps the cells with vertices on the vertical line at x to targetX, pairing corners 0–1 and
     * 2–3 and testing the gap on x. The rules for caching, early true and render are the same as
     * in findSlopeSnap.
     */
    public final boolean findVerticalSnap(PointF start, PointF end, float x, float targetX) {
        if (this.selectedItems.size() == 0) {
            // Collect the items with a vertex on the vertical line and count their vertices per height
            HashMap<Float, Integer> counts = new HashMap<>();
            ContainerItem graphicsItem = this.graphicsItem;
            CopyOnWriteArrayList<GridImageItem> items = graphicsItem != null ? graphicsItem.mItems : null;
            for (GridImageItem item : items) {
                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                    // Unlike the slope case, one vertex within 0.5 of x is enough to add a cell.
                    if (Math.abs(p.x - x) < 0.5F) {
                        this.selectedItems.add(item);
                        if (counts.containsKey(p.y)) {
                            counts.put(p.y, counts.get(p.y) + 1);
                        } else {
                            counts.put(p.y, 1);
                        }
                    }
                }
            }

            // Keep only the items connected to the dragged segment
            HashSet<GridImageItem> connected = new HashSet<>();
            HashSet<PointF> reached = new HashSet<>();
            reached.add(start);
            reached.add(end);
            int candidateCount = this.selectedItems.size();
            int previousSize;
            int currentSize;
            do {
                previousSize = connected.size();
                for (Object o : this.selectedItems) {
                    GridImageItem item = (GridImageItem) o;
                    ItemPath path = item.gridLayout;
                    boolean touches = false;
                    for (PointF p : (List<PointF>) path.getVertices()) {
                        if (!touches) {
                            for (PointF q : reached) {
                                if (Math.abs(p.x - q.x) < 0.5F && Math.abs(p.y - q.y) < 0.5F) {
                                    connected.add(item);
                                    touches = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (touches) {
                        for (PointF p : (List<PointF>) path.getVertices()) {
                            reached.add(p);
                        }
                    }
                }

                currentSize = connected.size();
                this.selectedItems.removeAll(connected);
            } while (currentSize != candidateCount && previousSize != currentSize);

            this.selectedItems = connected;

            // Drop the movable items lying beyond a height shared by four vertices
            for (Float key : counts.keySet()) {
                float value = key;
                if (counts.get(key) == 4) {
                    for (Float otherKey : counts.keySet()) {
                        float otherValue = otherKey;
                        // start is taken as the smaller-y end and end as the larger-y end, with no
                        // swap. For example, a junction at y 50 with start.y 100 removes the cells
                        // with a vertex near y 30.
                        if (value <= start.y && otherValue < value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                ItemPath path = item.gridLayout;
                                // Cells whose path reports isFixed are never dropped here, even
                                // beyond a junction.
                                if (!path.isFixed()) {
                                    for (PointF p : (List<PointF>) path.getVertices()) {
                                        // The height match here uses a 0.5 tolerance instead of
                                        // exact equality.
                                        if (Math.abs(p.y - otherValue) < 0.5F) {
                                            removed.add(item);
                                            break;
                                        }
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }

                        if (value >= end.y && otherValue > value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                ItemPath path = item.gridLayout;
                                if (!path.isFixed()) {
                                    for (PointF p : (List<PointF>) path.getVertices()) {
                                        if (Math.abs(p.y - otherValue) < 0.5F) {
                                            removed.add(item);
                                            break;
                                        }
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }
                    }
                }
            }
        }

        for (Object o : this.selectedItems) {
            GridImageItem item = (GridImageItem) o;
            ItemPath path = item.gridLayout;
            ArrayList corners = path.getCorners();
            PointF corner0 = (PointF) corners.get(0);
            PointF corner1 = (PointF) corners.get(1);
            PointF corner2 = (PointF) corners.get(2);
            PointF corner3 = (PointF) corners.get(3);
            // Pairs 0–1 and 2–3 are the edges slid across the vertical line; each moved corner
            // keeps its edge's direction.
            if (Math.abs(corner0.x - x) < 0.5F && snapXOnSegment(corner0, corner1, targetX)
                    || Math.abs(corner1.x - x) < 0.5F && snapXOnSegment(corner1, corner0, targetX)
                    || Math.abs(corner2.x - x) < 0.5F && snapXOnSegment(corner2, corner3, targetX)
                    || Math.abs(corner3.x - x) < 0.5F && snapXOnSegment(corner3, corner2, targetX)) {
                return true;
            }

            path.setCorners(corners);
        }

        this.renderSelectedItems(this.selectedItems);
        return false;
    }


    /**
     * Same gather, trim and apply steps as findSlopeSnap, but corners are paired 0–3 and 1–2, and
     * the closeness test runs on y through snapToSlopeLineY.
     */
    public final boolean findNegativeSlopeSnap(PointF start, PointF end, float slope, float intercept, float targetIntercept) {
        PointF lower = start;
        PointF upper = end;
        if (this.selectedItems.size() == 0) {
            // Collect the items with an edge on the line and count their vertices per height
            HashMap<Float, Integer> counts = new HashMap<>();
            ContainerItem graphicsItem = this.graphicsItem;
            CopyOnWriteArrayList<GridImageItem> items = graphicsItem != null ? graphicsItem.mItems : null;
            for (GridImageItem item : items) {
                int matches = 0;
                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                    if (Math.abs(p.y - (p.x * slope + intercept)) < 0.5F) {
                        if (++matches == 2) {
                            this.selectedItems.add(item);
                        }

                        if (counts.containsKey(p.y)) {
                            counts.put(p.y, counts.get(p.y) + 1);
                        } else {
                            counts.put(p.y, 1);
                        }
                    }
                }
            }

            // Keep only the items connected to the dragged segment
            HashSet<GridImageItem> connected = new HashSet<>();
            HashSet<PointF> reached = new HashSet<>();
            reached.add(start);
            reached.add(end);
            int candidateCount = this.selectedItems.size();
            int previousSize;
            int currentSize;
            do {
                previousSize = connected.size();
                for (Object o : this.selectedItems) {
                    GridImageItem item = (GridImageItem) o;
                    ItemPath path = item.gridLayout;
                    boolean touches = false;
                    for (PointF p : (List<PointF>) path.getVertices()) {
                        if (!touches) {
                            for (PointF q : reached) {
                                if (Math.abs(p.x - q.x) < 0.5F && Math.abs(p.y - q.y) < 0.5F) {
                                    connected.add(item);
                                    touches = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (touches) {
                        for (PointF p : (List<PointF>) path.getVertices()) {
                            reached.add(p);
                        }
                    }
                }

                currentSize = connected.size();
                this.selectedItems.removeAll(connected);
            } while (currentSize != candidateCount && previousSize != currentSize);

            this.selectedItems = connected;
            // The key iterator is made before the swap; the loop below only reads the counts.
            Iterator<Float> keys = counts.keySet().iterator();
            if (start.y > end.y) {
                PointF swap = upper;
                upper = lower;
                lower = swap;
            }

            // Drop the items lying beyond a height shared by four vertices
            while (keys.hasNext()) {
                Float key = keys.next();
                float value = key;
                if (counts.get(key) == 4) {
                    for (Float otherKey : counts.keySet()) {
                        float otherValue = otherKey;
                        if (value <= lower.y && otherValue < value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                                    if (p.y == otherValue) {
                                        removed.add(item);
                                        break;
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }

                        if (value >= upper.y && otherValue > value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                                    if (p.y == otherValue) {
                                        removed.add(item);
                                        break;
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }
                    }
                }
            }
        }

        for (Object o : this.selectedItems) {
            GridImageItem item = (GridImageItem) o;
            ItemPath path = item.gridLayout;
            ArrayList corners = path.getCorners();
            PointF corner0 = (PointF) corners.get(0);
            PointF corner1 = (PointF) corners.get(1);
            PointF corner2 = (PointF) corners.get(2);
            PointF corner3 = (PointF) corners.get(3);
            // Pairs 0–3 and 1–2 are the edges slid onto the target line, and the gap is checked
            // along y.
            if (Math.abs(corner0.y - (corner0.x * slope + intercept)) < 0.5F && snapToSlopeLineY(corner0, corner3, slope, targetIntercept)
                    || Math.abs(corner1.y - (corner1.x * slope + intercept)) < 0.5F && snapToSlopeLineY(corner1, corner2, slope, targetIntercept)
                    || Math.abs(corner2.y - (corner2.x * slope + intercept)) < 0.5F && snapToSlopeLineY(corner2, corner1, slope, targetIntercept)
                    || Math.abs(corner3.y - (corner3.x * slope + intercept)) < 0.5F && snapToSlopeLineY(corner3, corner0, slope, targetIntercept)) {
                return true;
            }

            path.setCorners(corners);
        }

        this.renderSelectedItems(this.selectedItems);
        return false;
    }


    /**
     * Snaps the cells with vertices on the horizontal line at y to targetY, pairing corners 0–3
     * and 1–2 and testing the gap on y. The rules for caching, early true and render are the same
     * as in the other find methods.
     */
    public final boolean findHorizontalSnap(PointF start, PointF end, float y, float targetY) {
        if (this.selectedItems.size() == 0) {
            // Collect the items with a vertex on the horizontal line and count their vertices per column
            HashMap<Float, Integer> counts = new HashMap<>();
            ContainerItem graphicsItem = this.graphicsItem;
            CopyOnWriteArrayList<GridImageItem> items = graphicsItem != null ? graphicsItem.mItems : null;
            for (GridImageItem item : items) {
                for (PointF p : (List<PointF>) item.gridLayout.getVertices()) {
                    if (Math.abs(p.y - y) < 0.5F) {
                        this.selectedItems.add(item);
                        // Vertices on the line are counted by their x here, so a count of 4 marks
                        // a column where four cells meet.
                        if (counts.containsKey(p.x)) {
                            counts.put(p.x, counts.get(p.x) + 1);
                        } else {
                            counts.put(p.x, 1);
                        }
                    }
                }
            }

            // Keep only the items connected to the dragged segment
            HashSet<GridImageItem> connected = new HashSet<>();
            HashSet<PointF> reached = new HashSet<>();
            reached.add(start);
            reached.add(end);
            int candidateCount = this.selectedItems.size();
            int previousSize;
            int currentSize;
            do {
                previousSize = connected.size();
                for (Object o : this.selectedItems) {
                    GridImageItem item = (GridImageItem) o;
                    ItemPath path = item.gridLayout;
                    boolean touches = false;
                    for (PointF p : (List<PointF>) path.getVertices()) {
                        if (!touches) {
                            for (PointF q : reached) {
                                if (Math.abs(p.x - q.x) < 0.5F && Math.abs(p.y - q.y) < 0.5F) {
                                    connected.add(item);
                                    touches = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (touches) {
                        for (PointF p : (List<PointF>) path.getVertices()) {
                            reached.add(p);
                        }
                    }
                }

                currentSize = connected.size();
                this.selectedItems.removeAll(connected);
            } while (currentSize != candidateCount && previousSize != currentSize);

            this.selectedItems = connected;

            // Drop the movable items lying beyond a column shared by four vertices
            for (Float key : counts.keySet()) {
                float value = key;
                if (counts.get(key) == 4) {
                    for (Float otherKey : counts.keySet()) {
                        float otherValue = otherKey;
                        // start is taken as the smaller-x end and end as the larger-x end, with no
                        // swap; cells at a smaller counted x beyond a junction at or left of start
                        // are dropped unless fixed.
                        if (value <= start.x && otherValue < value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                ItemPath path = item.gridLayout;
                                if (!path.isFixed()) {
                                    for (PointF p : (List<PointF>) path.getVertices()) {
                                        if (Math.abs(p.x - otherValue) < 0.5F) {
                                            removed.add(item);
                                            break;
                                        }
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }

                        // Mirror case for columns at or right of end: unfixed cells with a vertex
                        // near a larger counted x are dropped.
                        if (value >= end.x && otherValue > value) {
                            Iterator iterator = this.selectedItems.iterator();
                            HashSet<GridImageItem> removed = new HashSet<>();

                            while (iterator.hasNext()) {
                                GridImageItem item = (GridImageItem) iterator.next();
                                ItemPath path = item.gridLayout;
                                if (!path.isFixed()) {
                                    for (PointF p : (List<PointF>) path.getVertices()) {
                                        if (Math.abs(p.x - otherValue) < 0.5F) {
                                            removed.add(item);
                                            break;
                                        }
                                    }
                                }
                            }

                            this.selectedItems.removeAll(removed);
                        }
                    }
                }
            }
        }

        for (Object o : this.selectedItems) {
            GridImageItem item = (GridImageItem) o;
            ItemPath path = item.gridLayout;
            ArrayList corners = path.getCorners();
            PointF corner0 = (PointF) corners.get(0);
            PointF corner1 = (PointF) corners.get(1);
            PointF corner2 = (PointF) corners.get(2);
            PointF corner3 = (PointF) corners.get(3);
            // Each corner on the line moves to targetY along the edge to its paired corner; the
            // first one left under 12 units from its pair ends the call with true.
            if (Math.abs(corner0.y - y) < 0.5F && snapYOnSegment(corner0, corner3, targetY)
                    || Math.abs(corner1.y - y) < 0.5F && snapYOnSegment(corner1, corner2, targetY)
                    || Math.abs(corner2.y - y) < 0.5F && snapYOnSegment(corner2, corner1, targetY)
                    || Math.abs(corner3.y - y) < 0.5F && snapYOnSegment(corner3, corner0, targetY)) {
                return true;
            }

            path.setCorners(corners);
        }

        this.renderSelectedItems(this.selectedItems);
        return false;
    }
}

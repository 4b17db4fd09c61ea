/*
 * Adjusts drag and rotation gestures on canvas items so they stick to set positions, and pulls
 * items back into, or fits them to, the view. computeSnapOffset first pulls the position onto the
 * item's source translation. If the two axes are not both held there, it passes the adjusted
 * deltas to computeEdgeSnap. That method tries the view borders and then, for EditableSticker
 * items, the edges of the other items in the list. Each stage holds a snapped axis still until
 * enough motion piles up in its drift or slack field, so these fields carry state from one drag
 * event to the next. snapAngle applies the same hold to rotation at quarter turns, while
 * keepWithinBounds and computeFitTransform act on an item's translation and scale.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Translation values such as mTranslateX are fractions of half the view size (computeFitTransform
 * multiplies them by viewWidth / 2 to get pixels), while mDstPosition corners are read as pixels
 * and divided by the view size.
 */
public final class SnapHelper {
    /**
     * Used only as the argument to the HapticFeedback calls made when a snap is entered.
     */
    public final Context context;
    /**
     * Set while the y position sits on the source translation's y; yDrift and yTravel are counted
     * from the moment it snapped.
     */
    public boolean snappedY;
    /**
     * Sum of absolute dy swallowed while held on the source y; once it reaches 0.08 the hold lets
     * moves through.
     */
    public float yDrift;
    /**
     * Signed dy swallowed while held on the top view border (ySlackBottom for the bottom);
     * opposite moves cancel, so the hold ends only after a net 0.08 in one direction.
     */
    public float ySlackTop;
    public float ySlackBottom;
    /**
     * Absolute vertical motion since the last snap to the source y; computeEdgeSnap also adds to
     * it, and skips neighbour checks on y while it stays under 0.1 near the preview centre.
     */
    public float yTravel;
    /**
     * The x fields mirror the y fields above, for horizontal moves.
     */
    public boolean snappedX;
    public float xDrift;
    public float xSlackLeft;
    public float xSlackRight;
    public float xTravel;
    /**
     * Degrees accumulated by snapAngle while the angle rests on a quarter turn; reset to zero once
     * its size reaches 20.
     */
    public float angleDrift;
    /**
     * Scratch matrix used by computeFitTransform; it is reset before each use, so nothing carries
     * over between calls.
     */
    public final Matrix matrix;
    /**
     * Pixel margin for keepWithinBounds: an item is pulled back when less than twice this much of
     * it stays in the frame horizontally, or less than this much vertically.
     */
    public int edgeThreshold;
    /**
     * Signed dx swallowed while held on a neighbour's edge; the hold ends at a net 0.02, a smaller
     * band than the 0.08 used for view borders.
     */
    public float xEdgeSlackLeft;
    public float xEdgeSlackRight;
    /**
     * Border flags: set when the item's leftmost, rightmost, topmost or bottommost corner is
     * within 1% of the view size of that view border.
     */
    public boolean snappedLeft;
    public boolean snappedRight;
    public boolean snappedTop;
    public boolean snappedBottom;
    /**
     * Neighbour flags: set when this item's left, right, top or bottom edge lines up with an edge
     * of the neighbour whose index is stored in the sticker's horizontalNeighbor or
     * verticalNeighbor.
     */
    public boolean snappedRightEdge;
    public boolean snappedLeftEdge;
    public float yEdgeSlackTop;
    public float yEdgeSlackBottom;
    public boolean snappedBottomEdge;
    public boolean snappedTopEdge;
    /**
     * Ten-slot buffer for a neighbour's reordered corners: eight corner coordinates, then two
     * values the code compares with half the preview port size; allocated on first use and reused.
     */
    public float[] neighborEdges;
    /**
     * Same layout as neighborEdges, holding the moved item's own reordered corners.
     */
    public float[] snapEdges;

    public SnapHelper(Context context) {
        edgeThreshold = 24;
        this.context = context;
        matrix = new Matrix();
    }

    // Shifts the order of the four corner points by the given quarter turn.
    public static void rotateCorners(float angle, float[] out, float[] corners) {
        // The remainder keeps the sign of angle, so only remainders within 0.5 of 90, 180 or 270
        // reorder; negative remainders such as -90 fall to the plain copy.
        float rotation = angle % 360.0F;

        if (Math.abs(rotation - 90.0F) < 0.5) {
            // Each quarter turn moves the order by one pair: at 90 degrees out[0..1] takes
            // corners[2..3] and out[6..7] wraps to corners[0..1], so corners needs eight values
            // and out at least as many as corners.
            for (int index = 0; index < 8; index += 2) {
                int sourceIndex = (index + 2) % 8;
                out[index] = corners[sourceIndex];
                out[index + 1] = corners[sourceIndex + 1];
            }
        } else if (Math.abs(rotation - 180.0F) < 0.5) {
            for (int index = 0; index < 8; index += 2) {
                int sourceIndex = (index + 4) % 8;
                out[index] = corners[sourceIndex];
                out[index + 1] = corners[sourceIndex + 1];
            }
        } else if (Math.abs(rotation - 270.0F) < 0.5) {
            for (int index = 0; index < 8; index += 2) {
                int sourceIndex = (index + 6) % 8;
                out[index] = corners[sourceIndex];
                out[index + 1] = corners[sourceIndex + 1];
            }
        } else {
            // Any other angle keeps the order; this copy already includes the slots past the
            // corners, which the step below copies again.
            System.arraycopy(corners, 0, out, 0, corners.length);
        }

        // Slots past the four corners (such as the centre) do not move with the corner order.
        if (corners.length > 8) {
            System.arraycopy(corners, 8, out, 8, corners.length - 8);
        }
    }

    // Holds the angle at multiples of 90 degrees until enough rotation has accumulated.
    public final float snapAngle(float angle, float rotateAngle) {
        // Java's remainder keeps the sign, so for a rotateAngle in [0, 360), as this method
        // returns, current lies in [0, 90).
        float current = rotateAngle % 90.0F;

        // Resting on a quarter turn, each increment is held back and summed, and rotation resumes
        // only when the sum reaches 20 degrees: five calls of +4 are held at 4, 8, 12 and 16, and
        // the fifth applies its +4.
        if (Math.abs(current) < 0.5F) {
            this.angleDrift += angle;

            if (Math.abs(this.angleDrift) < 20.0F)
                return rotateAngle;

            this.angleDrift = 0.0F;
        } else {
            // gap is the signed turn to the nearest quarter: 90 - current above 45, else -current.
            // With rotateAngle 88 and angle +1 the gap is 2, so the result is exactly 90. With 92
            // and -1 the gap is -2, which also gives 90.
            float gap = current > 45.0F ? 90.0F - current : -rotateAngle % 90.0F;

            // Only a move toward that quarter, within 3 degrees of it, is stretched onto it; a
            // move away is left as given.
            if (Math.abs(gap) < 3.0F && (angle > 0.0F && gap > 0.0F || angle < 0.0F && gap < 0.0F)) {
                angle = gap;
            }
        }

        // The sum is wrapped into [0, 360): 350 + 20 gives 10, and -5 becomes 355.
        float result = (rotateAngle + angle) % 360.0F;

        if (result < 0.0F) {
            result += 360.0F;
        }

        return result;
    }

    /**
     * Returns the next position after pulling it onto the item's source translation, or null when
     * both deltas are below 0.001, which callers must treat as no move. When both axes end on the
     * source point the result is returned here. Otherwise computeEdgeSnap continues from the
     * adjusted deltas, and the flags tell it which axis is already held.
     */
    public final float[] computeSnapOffset(float dx, float dy,
                                      float posX, float posY,
                                      BaseItem item,
                                      List allItems,
                                      int viewWidth, int viewHeight) {
        float targetX = item.mSrcTranslateX;
        float targetY = item.mSrcTranslateY;
        float threshold = 0.001F;

        if (Math.abs(dx) < threshold && Math.abs(dy) < threshold) {
            return null;
        }

        // An axis whose delta is 0.001 or less is skipped, which leaves its flag and counters as
        // they were.
        if (Math.abs(dx) > threshold) {
            float ratio = 0.08F;

            // While held, each move is swallowed and its size added to xDrift; moves of 0.03 are
            // absorbed three times (0.03, 0.06, 0.09), and the fourth goes through.
            if (this.snappedX && Math.abs(this.xDrift) < ratio) {
                this.xDrift += Math.abs(dx);
                this.xTravel += Math.abs(dx);
                dx = 0F;
            } else if (Math.abs(posX + dx - targetX) < 0.01F && !this.snappedX) {
                dx = targetX - posX;
                this.snappedX = true;
                HapticFeedback.vibrate(this.context);
                this.xDrift = 0.0F;
                this.xTravel = 0.0F;
            }

            // The flag survives only while the moved position stays within 0.01 of the target, so
            // moving past that band once the drift runs out clears it.
            this.snappedX = this.snappedX && Math.abs(posX + dx - targetX) < 0.01F;
        }

        if (Math.abs(dy) > threshold) {
            float ratio = 0.08F;

            if (this.snappedY && Math.abs(this.yDrift) < ratio) {
                this.yDrift += Math.abs(dy);
                this.yTravel += Math.abs(dy);
                dy = 0F;
            } else if (Math.abs(posY + dy - targetY) < 0.01F && !this.snappedY) {
                dy = targetY - posY;
                this.snappedY = true;
                HapticFeedback.vibrate(this.context);
                this.yDrift = 0.0F;
                this.yTravel = 0.0F;
            }

            // Same outcome as for x: held only while the moved position is within 0.01 of the
            // target.
            this.snappedY = Math.abs(posY + dy - targetY) < 0.01F;
        }

        // Both axes on the source point: border and neighbour snapping are skipped.
        if (this.snappedX && this.snappedY)
            return new float[] { posX + dx, posY + dy };

        return this.computeEdgeSnap(dx, dy, posX, posY, item, viewWidth, viewHeight,
                this.snappedX, this.snappedY, allItems);
    }

    // Snaps to the view borders and, when several items exist, to the edges of the other items.
    public final float[] computeEdgeSnap(float dx, float dy,
                                    float posX, float posY,
                                    BaseItem item,
                                    int viewWidth, int viewHeight,
                                    boolean snappedHorizontally,
                                    boolean snappedVertically,
                                    List allItems) {
        // Items not resting on a quarter turn (angle modulo 90 beyond 0.5 degrees) get no border
        // or neighbour snapping, only the plain move.
        if (Math.abs(item.mRotateAngle % 90.0F) > 0.5F)
            return new float[] { posX + dx, posY + dy };

        // realLeft and realTop collect a correction that replaces the drag on its axis; the return
        // adds them doubled.
        float realLeft = 0;
        float realTop = 0;

        // A held border swallows dx into signed slack until its size reaches 0.08, and
        // back-and-forth moves cancel in the sum. An axis already on the source point is skipped,
        // as the flag passed in tells.
        if (!snappedHorizontally) {
            float ratio = 0.08F;

            if (this.snappedLeft && Math.abs(this.xSlackLeft) < ratio) {
                this.xSlackLeft += dx;
                dx = 0F;
            } else if (this.snappedRight && Math.abs(this.xSlackRight) < ratio) {
                this.xSlackRight += dx;
                dx = 0F;
            }
        }

        if (!snappedVertically) {
            float ratio = 0.08F;

            if (this.snappedTop && Math.abs(this.ySlackTop) < ratio) {
                this.ySlackTop += dy;
                dy = 0F;
            } else if (this.snappedBottom && Math.abs(this.ySlackBottom) < ratio) {
                this.ySlackBottom += dy;
                dy = 0F;
            }
        }

        // mDstPosition holds the item's current pixel corners as x,y pairs, so the checks below
        // use where the item is before this move's delta.
        float[] corners = item.mDstPosition;

        if (!snappedHorizontally) {
            // Leftmost and rightmost corner x as a fraction of the view width: corners from 3 to
            // 600 px in a 1000 px view give 0.003 and 0.6.
            float minLeft = Math.min(Math.min(Math.min(corners[0], corners[2]), corners[4]), corners[6]) / viewWidth;
            float maxRight = Math.max(Math.max(Math.max(corners[0], corners[2]), corners[4]), corners[6]) / viewWidth;

            // Entering the left band (within 1% of the width) sets realLeft = -minLeft / 2, so
            // 0.003 gives -0.0015, which the return adds as -0.003. Left is tried before right.
            if (!this.snappedLeft && Math.abs(minLeft) < 0.01F) {
                realLeft = -minLeft / 2.0F;
                this.xSlackLeft = 0.0F;
                this.snappedLeft = true;
                HapticFeedback.vibrate(this.context);
            } else if (!this.snappedRight && Math.abs(maxRight - 1.0F) < 0.01F) {
                realLeft = (1.0F - maxRight) / 2.0F;
                this.snappedRight = true;
                HapticFeedback.vibrate(this.context);
                this.xSlackRight = 0.0F;
            }

            // Border flags clear once the corner leaves the 1% band.
            this.snappedLeft = this.snappedLeft && Math.abs(minLeft) < 0.01F;
            this.snappedRight = this.snappedRight && Math.abs(maxRight - 1.0F) < 0.01F;
        }

        if (!snappedVertically) {
            float minTop = Math.min(Math.min(Math.min(corners[1], corners[3]), corners[5]), corners[7]) / viewHeight;
            float maxBottom = Math.max(Math.max(Math.max(corners[1], corners[3]), corners[5]), corners[7]) / viewHeight;

            // Vertically the correction is the full distance: minTop 0.004 gives realTop -0.004,
            // which the return doubles to -0.008.
            if (!this.snappedTop && Math.abs(minTop) < 0.01F) {
                realTop = -minTop;
                this.snappedTop = true;
                HapticFeedback.vibrate(this.context);
                this.ySlackTop = 0.0F;
            } else if (!this.snappedBottom && Math.abs(maxBottom - 1.0F) < 0.01F) {
                realTop = 1.0F - maxBottom;
                this.snappedBottom = true;
                HapticFeedback.vibrate(this.context);
                this.ySlackBottom = 0.0F;
            }

            this.snappedTop = this.snappedTop && Math.abs(minTop) < 0.01F;
            this.snappedBottom = this.snappedBottom && Math.abs(maxBottom - 1.0F) < 0.01F;
        }

        // Neighbour snapping needs at least two items. offsets carries dx, dy, realLeft and
        // realTop so the steps below can overwrite them; for items that are not EditableSticker
        // they come back unchanged.
        if (allItems != null && allItems.size() > 1) {
            float[] offsets = new float[] { dx, dy, realLeft, realTop };

            if (item instanceof EditableSticker) {

                EditableSticker resizableSticker = (EditableSticker) item;

                if (Math.abs(item.mRotateAngle % 90.0F) > 0.5F) {
                    resizableSticker.resetPoints();
                } else {

                    if (this.snapEdges == null)
                        this.snapEdges = new float[10];

                    if (this.neighborEdges == null)
                        this.neighborEdges = new float[10];

                    // Each edge not held on a neighbour has its recorded point reset; indices 0 to
                    // 3 are left, top, right and bottom, as the setPoint calls below use them.
                    if (!this.snappedLeftEdge) {
                        resizableSticker.resetPoint(0);
                    }

                    if (!this.snappedTopEdge) {
                        resizableSticker.resetPoint(1);
                    }

                    if (!this.snappedRightEdge) {
                        resizableSticker.resetPoint(2);
                    }

                    if (!this.snappedBottomEdge) {
                        resizableSticker.resetPoint(3);
                    }

                    // Neighbour-edge slack applies only when the axis is held neither on the
                    // source point nor on a view border, and it ends at a net 0.02.
                    if (!this.snappedX && !this.snappedLeft && !this.snappedRight) {
                        if (this.snappedLeftEdge && Math.abs(this.xEdgeSlackLeft) < 0.02F) {
                            this.xEdgeSlackLeft += offsets[0];
                            offsets[0] = 0.0F;
                        } else if (this.snappedRightEdge && Math.abs(this.xEdgeSlackRight) < 0.02F) {
                            this.xEdgeSlackRight += offsets[0];
                            offsets[0] = 0.0F;
                        }
                    }

                    if (!this.snappedY && !this.snappedTop && !this.snappedBottom) {
                        if (this.snappedTopEdge && Math.abs(this.yEdgeSlackTop) < 0.02F) {
                            this.yEdgeSlackTop += offsets[1];
                            offsets[1] = 0;
                        } else if (this.snappedBottomEdge && Math.abs(this.yEdgeSlackBottom) < 0.02F) {
                            this.yEdgeSlackBottom += offsets[1];
                            offsets[1] = 0;
                        }
                    }

                    // snapEdges gets this item's corners reordered by its total rotation. The code
                    // reads [0] as left x, [2] as right x, [1] as top y and [5] or [7] as bottom
                    // y. mDstPosition must not hold more than the ten buffer slots.
                    rotateCorners(resizableSticker.mRotateAngle + resizableSticker.mRotation90, this.snapEdges, resizableSticker.mDstPosition);

                    // Refresh for an edge already held: the stored neighbour index is
                    // range-checked first, since the list may have changed, and the item found
                    // there is cast to EditableSticker.
                    if (this.snappedLeftEdge || this.snappedRightEdge) {
                        if (resizableSticker.horizontalNeighbor >= 0 && resizableSticker.horizontalNeighbor < allItems.size()) {

                            EditableSticker neighbor = (EditableSticker) allItems.get(resizableSticker.horizontalNeighbor);
                            rotateCorners(neighbor.mRotateAngle + neighbor.mRotation90, this.neighborEdges, neighbor.mDstPosition);

                            float distanceToLeft;
                            if (this.snappedLeftEdge) {
                                // The held left edge is compared with the neighbour's left and
                                // right x. If the nearer one is within 2 px, a vertical segment is
                                // recorded at that x, from the higher top to the lower bottom of
                                // the two items; otherwise the point's flag is cleared.
                                distanceToLeft = Math.abs(this.snapEdges[0] - this.neighborEdges[0]);
                                float distanceToRight = Math.abs(this.snapEdges[0] - this.neighborEdges[2]);

                                if (distanceToLeft < distanceToRight) {
                                    if (Math.abs(this.snapEdges[0] - this.neighborEdges[0]) < 2.0F) {
                                        resizableSticker.setPoint(0,
                                            this.neighborEdges[0], this.neighborEdges[0],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    } else {
                                        resizableSticker.clearPointFlag(0);
                                    }
                                } else if (Math.abs(this.snapEdges[0] - this.neighborEdges[2]) < 2.0F) {
                                    resizableSticker.setPoint(0,
                                        this.neighborEdges[2], this.neighborEdges[2],
                                        Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                        Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                } else {
                                    resizableSticker.clearPointFlag(0);
                                }
                            } else if (this.snappedRightEdge) {
                                // The right edge follows the same rule through index 2, after
                                // initPoints.
                                resizableSticker.initPoints();
                                distanceToLeft = Math.abs(this.snapEdges[2] - this.neighborEdges[0]);
                                float distanceToRightEdge = Math.abs(this.snapEdges[2] - this.neighborEdges[2]);

                                if (distanceToLeft < distanceToRightEdge) {
                                    if (Math.abs(this.snapEdges[2] - this.neighborEdges[0]) < 2.0F) {
                                        resizableSticker.setPoint(2,
                                            this.neighborEdges[0], this.neighborEdges[0],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    } else {
                                        resizableSticker.clearPointFlag(2);
                                    }
                                } else if (Math.abs(this.snapEdges[2] - this.neighborEdges[2]) < 2.0F) {
                                    resizableSticker.setPoint(2,
                                        this.neighborEdges[2], this.neighborEdges[2],
                                        Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                        Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                } else {
                                    resizableSticker.clearPointFlag(2);
                                }
                            }
                        }
                    }

                    // Same refresh for a held top or bottom edge, using horizontal segments at the
                    // neighbour's top [1] or bottom [5] y and the stored verticalNeighbor.
                    if (this.snappedTopEdge || this.snappedBottomEdge) {
                        if (resizableSticker.verticalNeighbor >= 0 && resizableSticker.verticalNeighbor < allItems.size()) {

                            EditableSticker neighbor = (EditableSticker) allItems.get(resizableSticker.verticalNeighbor);
                            rotateCorners(neighbor.mRotateAngle + neighbor.mRotation90, this.neighborEdges, neighbor.mDstPosition);

                            float distanceToTop;
                            if (this.snappedTopEdge) {
                                distanceToTop = Math.abs(this.snapEdges[1] - this.neighborEdges[1]);
                                float distanceToBottom = Math.abs(this.snapEdges[1] - this.neighborEdges[5]);

                                if (distanceToTop < distanceToBottom) {
                                    if (Math.abs(this.snapEdges[1] - this.neighborEdges[1]) < 2.0F) {
                                        resizableSticker.setPoint(1,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[1], this.neighborEdges[1]);
                                    } else {
                                        resizableSticker.clearPointFlag(1);
                                    }
                                } else if (Math.abs(this.snapEdges[1] - this.neighborEdges[5]) < 2.0F) {
                                    resizableSticker.setPoint(1,
                                        Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                        Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                        this.neighborEdges[5], this.neighborEdges[5]);
                                } else {
                                    resizableSticker.clearPointFlag(1);
                                }
                            } else if (this.snappedBottomEdge) {
                                resizableSticker.initPoints();
                                distanceToTop = Math.abs(this.snapEdges[5] - this.neighborEdges[1]);
                                float distanceToBottomEdge = Math.abs(this.snapEdges[5] - this.neighborEdges[5]);

                                if (distanceToTop < distanceToBottomEdge) {
                                    if (Math.abs(this.snapEdges[5] - this.neighborEdges[1]) < 2.0F) {
                                        resizableSticker.setPoint(3,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[1], this.neighborEdges[1]);
                                    } else {
                                        resizableSticker.clearPointFlag(3);
                                    }
                                } else if (Math.abs(this.snapEdges[5] - this.neighborEdges[5]) < 2.0F) {
                                    resizableSticker.setPoint(3,
                                        Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                        Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                        this.neighborEdges[5], this.neighborEdges[5]);
                                } else {
                                    resizableSticker.clearPointFlag(3);
                                }
                            }
                        }
                    }

                    resizableSticker.initPoints();

                    boolean shouldSnapX = false;
                    boolean shouldSnapY = false;

                    // Centre rule: the x axis counts as settled while xTravel is under 0.1 and the
                    // centre slot is within 1% of the width from half of mPreviewPortWidth. With
                    // width 1000, port width 1000 and centre 505, 5 / 1000 = 0.005 passes.
                    if (Math.abs(this.xTravel) < 0.1F
                            && Math.abs(this.snapEdges[8] - resizableSticker.mPreviewPortWidth / 2) / viewWidth < 0.01F) {
                        shouldSnapX = true;
                    }

                    if (Math.abs(this.yTravel) < 0.1F
                            && Math.abs(this.snapEdges[9] - resizableSticker.mPreviewPortHeight / 2) / viewHeight < 0.01F) {
                        shouldSnapY = true;
                    }

                    // Once an axis is already held, neighbouring items are not checked on it.
                    boolean xSettled;
                    boolean ySettled;

                    // An axis held by the source point, a border or the centre rule skips the
                    // neighbour search. Under the centre rule each move's size is added to the
                    // travel, so further dragging ends the rule after 0.1.
                    if (this.snappedX || this.snappedLeft || this.snappedRight || shouldSnapX) {
                        if (shouldSnapX) {
                            this.xTravel += Math.abs(offsets[0]);
                        }
                        xSettled = true;
                    } else {
                        xSettled = false;
                    }

                    if (this.snappedY || this.snappedTop || this.snappedBottom || shouldSnapY) {
                        if (shouldSnapY) {
                            this.yTravel += Math.abs(offsets[1]);
                        }
                        ySettled = true;
                    } else {
                        ySettled = false;
                    }

                    // Neighbours are scanned from the end of the list, and every entry is cast to
                    // EditableSticker. The item itself and rotated neighbours are skipped, and
                    // once an axis settles, later neighbours are not checked on it.
                    for (int k = allItems.size() - 1; k >= 0; --k) {
                        EditableSticker neighbor = (EditableSticker) allItems.get(k);

                        if (item != neighbor && !(Math.abs(neighbor.mRotateAngle % 90.0F) > 0.5F)) {
                            // A neighbour's corners are reordered only when some axis still needs
                            // them.
                            if (!xSettled || !ySettled) {
                                rotateCorners(neighbor.mRotateAngle + neighbor.mRotation90, this.neighborEdges, neighbor.mDstPosition);
                            }

                            if (!xSettled) {
                                // Distance from this item's left x to the nearer of the
                                // neighbour's left and right x, as a fraction of the width; 0.002
                                // is 2 px in a 1000 px view, matching the 2 px refresh above at
                                // that width.
                                float distLeft = Math.min(Math.abs(this.snapEdges[0] - this.neighborEdges[0]),
                                    Math.abs(this.snapEdges[0] - this.neighborEdges[2]));
                                float distLeftNorm = distLeft / viewWidth;
                                float distRight = Math.min(Math.abs(this.snapEdges[2] - this.neighborEdges[0]),
                                    Math.abs(this.snapEdges[2] - this.neighborEdges[2]));
                                float distRightNorm = distRight / viewWidth;

                                // Entering a left-edge snap, the nearer neighbour edge wins, with
                                // ties going to its right x. The HashUtils.normalizedDelta result
                                // replaces any border correction in offsets[2], the segment is
                                // recorded, k becomes horizontalNeighbor and the slack restarts.
                                if (!this.snappedLeftEdge && distLeftNorm < 0.002F) {
                                    resizableSticker.initPoints();
                                    float distanceToLeft = Math.abs(this.snapEdges[0] - this.neighborEdges[0]);
                                    float distanceToRight = Math.abs(this.snapEdges[0] - this.neighborEdges[2]);

                                    if (distanceToLeft < distanceToRight) {
                                        offsets[2] = HashUtils.normalizedDelta(this.neighborEdges[0], this.snapEdges[0], viewWidth, 2.0F);
                                        resizableSticker.setPoint(0,
                                            this.neighborEdges[0], this.neighborEdges[0],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    } else {
                                        offsets[2] = HashUtils.normalizedDelta(this.neighborEdges[2], this.snapEdges[0], viewWidth, 2.0F);
                                        resizableSticker.setPoint(0,
                                            this.neighborEdges[2], this.neighborEdges[2],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    }

                                    HapticFeedback.vibrateFor(this.context, 2L);
                                    resizableSticker.horizontalNeighbor = k;
                                    this.xEdgeSlackLeft = 0.0F;
                                    xSettled = true;
                                    this.snappedLeftEdge = true;
                                }

                                // The right edge is tried only when no left or right neighbour
                                // edge is held, so a left match in the same pass takes precedence.
                                if (!this.snappedLeftEdge && !this.snappedRightEdge && distRightNorm < 0.002F) {
                                    resizableSticker.initPoints();
                                    float distanceToLeft = Math.abs(this.snapEdges[2] - this.neighborEdges[0]);
                                    float distanceToRight = Math.abs(this.snapEdges[2] - this.neighborEdges[2]);

                                    if (distanceToLeft < distanceToRight) {
                                        offsets[2] = HashUtils.normalizedDelta(this.neighborEdges[0], this.snapEdges[2], viewWidth, 2.0F);
                                        resizableSticker.setPoint(2,
                                            this.neighborEdges[0], this.neighborEdges[0],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    } else {
                                        offsets[2] = HashUtils.normalizedDelta(this.neighborEdges[2], this.snapEdges[2], viewWidth, 2.0F);
                                        resizableSticker.setPoint(2,
                                            this.neighborEdges[2], this.neighborEdges[2],
                                            Math.min(this.snapEdges[1], this.neighborEdges[1]),
                                            Math.max(this.snapEdges[7], this.neighborEdges[7]));
                                    }

                                    HapticFeedback.vibrateFor(this.context, 2L);
                                    resizableSticker.horizontalNeighbor = k;
                                    this.xEdgeSlackRight = 0.0F;
                                    xSettled = true;
                                    this.snappedRightEdge = true;
                                }

                                // Held flags are rechecked only against the stored neighbour;
                                // other neighbours in the scan leave them alone.
                                if (resizableSticker.horizontalNeighbor == k) {
                                    this.snappedLeftEdge = this.snappedLeftEdge && Math.abs(distLeftNorm) < 0.002F;
                                    this.snappedRightEdge = this.snappedRightEdge && Math.abs(distRightNorm) < 0.002F;
                                }

                                // With neither edge held the axis reopens, so the next neighbour
                                // in the scan is tried.
                                if (!this.snappedLeftEdge && !this.snappedRightEdge) {
                                    xSettled = false;
                                }
                            }

                            // The vertical search mirrors the horizontal one. It compares top [1]
                            // and bottom [5] with the neighbour's top and bottom, stores k as
                            // verticalNeighbor and writes offsets[3].
                            if (!ySettled) {
                                float distTop = Math.min(Math.abs(this.snapEdges[1] - this.neighborEdges[1]),
                                    Math.abs(this.snapEdges[1] - this.neighborEdges[5]));
                                float distTopNorm = distTop / viewHeight;
                                float distBottom = Math.min(Math.abs(this.snapEdges[5] - this.neighborEdges[1]),
                                    Math.abs(this.snapEdges[5] - this.neighborEdges[5]));
                                float distBottomNorm = distBottom / viewHeight;

                                if (!this.snappedTopEdge && distTopNorm < 0.002F) {
                                    resizableSticker.initPoints();
                                    float distanceToTop = Math.abs(this.snapEdges[1] - this.neighborEdges[1]);
                                    float distanceToBottom = Math.abs(this.snapEdges[1] - this.neighborEdges[5]);

                                    if (distanceToTop < distanceToBottom) {
                                        offsets[3] = HashUtils.normalizedDelta(this.neighborEdges[1], this.snapEdges[1], viewHeight, 2.0F);
                                        resizableSticker.setPoint(1,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[1], this.neighborEdges[1]);
                                    } else {
                                        offsets[3] = HashUtils.normalizedDelta(this.neighborEdges[5], this.snapEdges[1], viewHeight, 2.0F);
                                        resizableSticker.setPoint(1,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[5], this.neighborEdges[5]);
                                    }

                                    HapticFeedback.vibrateFor(this.context, 2L);
                                    this.yEdgeSlackTop = 0.0F;
                                    resizableSticker.verticalNeighbor = k;
                                    ySettled = true;
                                    this.snappedTopEdge = true;
                                }

                                if (!this.snappedTopEdge && !this.snappedBottomEdge && distBottomNorm < 0.002F) {
                                    resizableSticker.initPoints();
                                    float distanceToTop = Math.abs(this.snapEdges[5] - this.neighborEdges[1]);
                                    float distanceToBottom = Math.abs(this.snapEdges[5] - this.neighborEdges[5]);

                                    if (distanceToTop < distanceToBottom) {
                                        offsets[3] = HashUtils.normalizedDelta(this.neighborEdges[1], this.snapEdges[5], viewHeight, 2.0F);
                                        resizableSticker.setPoint(3,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[1], this.neighborEdges[1]);
                                    } else {
                                        offsets[3] = HashUtils.normalizedDelta(this.neighborEdges[5], this.snapEdges[5], viewHeight, 2.0F);
                                        resizableSticker.setPoint(3,
                                            Math.min(this.snapEdges[0], this.neighborEdges[0]),
                                            Math.max(this.snapEdges[2], this.neighborEdges[2]),
                                            this.neighborEdges[5], this.neighborEdges[5]);
                                    }

                                    HapticFeedback.vibrateFor(this.context, 2L);
                                    this.yEdgeSlackBottom = 0.0F;
                                    resizableSticker.verticalNeighbor = k;
                                    ySettled = true;
                                    this.snappedBottomEdge = true;
                                }

                                if (resizableSticker.verticalNeighbor == k) {
                                    this.snappedTopEdge = this.snappedTopEdge && Math.abs(distTopNorm) < 0.002F;
                                    this.snappedBottomEdge = this.snappedBottomEdge && Math.abs(distBottomNorm) < 0.002F;
                                }

                                if (!this.snappedTopEdge && !this.snappedBottomEdge) {
                                    ySettled = false;
                                }
                            }
                        }
                    }
                }
            }

            // Take back the deltas and corrections, which the neighbour steps may have replaced.
            dx = offsets[0];
            dy = offsets[1];
            realLeft = offsets[2];
            realTop = offsets[3];
        }

        // A nonzero correction replaces the drag on its axis, so this move shifts the item by the
        // correction alone there.
        if (Math.abs(realLeft) > 0.0F) {
            dx = 0.0F;
        }

        if (Math.abs(realTop) > 0.0F) {
            dy = 0.0F;
        }

        // Doubled correction plus remaining delta plus current position: posX 0.2, dx 0 and
        // realLeft -0.0015 give 0.197.
        return new float[] { realLeft * 2.0F + dx + posX, realTop * 2.0F + dy + posY };
    }

    /**
     * Pulls an item back when it has nearly left the frame, changing mTranslateX and mTranslateY
     * directly, and returns whether it moved.
     */
    public final boolean keepWithinBounds(Rect frame, BaseItem item) {
        // One eighth of the frame width and height, used as the target distance in the pull-back
        // formulas below.
        float centerX = frame.width() / 8.0F;
        float centerY = frame.height() / 8.0F;
        PointF offset = new PointF(0.0F, 0.0F);
        RectF display = item.getItemDisplayRect();

        // The display rect is shifted by the frame origin so it can be compared with the frame's
        // own edges.
        display.set(display.left + (float) frame.left, display.top + (float) frame.top,
                display.right + (float) frame.left, display.bottom + (float) frame.top);

        // Right side: less than 2 * edgeThreshold (48 px as constructed) of the item is inside the
        // frame. With a frame from 0 to 800 and display.left 780, 20 < 48 gives offset.x = (20 -
        // 100) / 800 = -0.1.
        if ((float) frame.right - display.left < (float) (this.edgeThreshold * 2)) {
            offset.x = ((float) frame.right - display.left - centerX) / frame.width();
        }

        // The left side is checked second, so its offset wins if both sides match.
        if (display.right - (float) frame.left < (float) (this.edgeThreshold * 2)) {
            offset.x = (centerX - display.right + (float) frame.left) / frame.width();
        }

        // Vertical checks use edgeThreshold alone (24 px as constructed).
        if ((float) frame.bottom - display.top < (float) this.edgeThreshold) {
            offset.y = ((float) frame.bottom - display.top - centerY) / frame.height();
        }

        if (display.bottom - (float) frame.top < (float) this.edgeThreshold) {
            offset.y = (centerY - display.bottom + (float) frame.top) / frame.height();
        }

        // Offsets are fractions of the frame size, added straight onto the translation.
        if (offset.x != 0.0F || offset.y != 0.0F) {
            item.mTranslateX += offset.x;
            item.mTranslateY += offset.y;
            return true;
        }

        return false;
    }

    /**
     * Computes the translation that closes gaps between visibleRect, carried through the item's
     * translation and scale, and the view edges; the scale is kept.
     */
    public final Transform2D computeFitTransform(BaseItem item, int viewWidth, int viewHeight, Rect visibleRect) {
        // Full transform: translation in pixels (translation times half the view size), then
        // scaling about the view centre c, so a point p maps to (p + T - c) * scale + c.
        this.matrix.reset();
        this.matrix.postTranslate(item.mTranslateX * (float) viewWidth / 2.0F,
                item.mTranslateY * (float) viewHeight / 2.0F);
        this.matrix.postScale(item.mScale, item.mScale,
                (float) viewWidth / 2.0F, (float) viewHeight / 2.0F);

        float[] bounds = new float[2 * 2];
        float[] points = new float[bounds.length];

        // Two corners of visibleRect, (left, top) and (right, bottom), are mapped; bounds gets
        // them under the full transform.
        points[0] = visibleRect.left;
        points[1] = visibleRect.top;
        points[2] = visibleRect.right;
        points[3] = visibleRect.bottom;

        this.matrix.mapPoints(bounds, points);
        // Scale only: scaledBounds is where the corners land with zero translation, so bounds
        // equals scaledBounds + T * scale.
        this.matrix.reset();
        this.matrix.postScale(item.mScale, item.mScale,
                (float) viewWidth / 2.0F, (float) viewHeight / 2.0F);

        float[] scaledBounds = new float[2 * 2];

        this.matrix.mapPoints(scaledBounds, points);

        // Truncated to whole pixels before comparing with the view size.
        int transformedWidth = (int) (bounds[2] - bounds[0]);
        int transformedHeight = (int) (bounds[3] - bounds[1]);
        // The aspect ratios choose the axis that may be reset to 0. When visibleRect is relatively
        // wider than the view, y resets if the content fits the height, and x always closes gaps;
        // otherwise the roles swap.
        float targetRatio = 1.0F * (float) visibleRect.width() / (float) visibleRect.height();
        float screenRatio = 1.0F * (float) viewWidth / (float) viewHeight;
        float xOffset = item.mTranslateX;
        float yOffset = item.mTranslateY;

        if (targetRatio > screenRatio) {
            if (transformedHeight > viewHeight) {
                if (bounds[1] > 0.0F) {
                    // Solves scaledBounds[1] + T * scale = 0 for T in translation units: height
                    // 1000, scale 2 and scaledBounds[1] 100 give -0.1, which is -50 px and becomes
                    // -100 after scaling.
                    yOffset = -scaledBounds[1] * 2.0F / item.mScale / (float) viewHeight;
                } else if (bounds[3] < (float) viewHeight) {
                    // Same solve, with the bottom corner landing on viewHeight.
                    yOffset = ((float) viewHeight - scaledBounds[3]) * 2.0F / item.mScale / (float) viewHeight;
                }
            } else {
                yOffset = 0.0F;
            }

            // Horizontal gaps are closed whatever the width: a left corner past 0 is aligned
            // first, else the right corner is aligned with viewWidth.
            if (bounds[0] > 0.0F) {
                xOffset = -scaledBounds[0] * 2.0F / item.mScale / (float) viewWidth;
            } else if (bounds[2] < (float) viewWidth) {
                xOffset = ((float) viewWidth - scaledBounds[2]) * 2.0F / item.mScale / (float) viewWidth;
            }
        } else {
            // Mirror case: x may reset to 0, and y always closes gaps.
            if (transformedWidth > viewWidth) {
                if (bounds[0] > 0.0F) {
                    xOffset = -scaledBounds[0] * 2.0F / item.mScale / (float) viewWidth;
                } else if (bounds[2] < (float) viewWidth) {
                    xOffset = ((float) viewWidth - scaledBounds[2]) * 2.0F / item.mScale / (float) viewWidth;
                }
            } else {
                xOffset = 0.0F;
            }

            if (bounds[1] > 0.0F) {
                yOffset = -scaledBounds[1] * 2.0F / item.mScale / (float) viewHeight;
            } else if (bounds[3] < (float) viewHeight) {
                yOffset = ((float) viewHeight - scaledBounds[3]) * 2.0F / item.mScale / (float) viewHeight;
            }
        }

        // Returns the new translation with the item's scale; the item itself is not changed here.
        return new Transform2D(xOffset, yOffset, item.mScale);
    }
}

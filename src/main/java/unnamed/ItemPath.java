package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a collage layout: its corner points in percent (0..100) of the container, laid out
 * in a container of width x height pixels with the cells pulled apart by spacing (a percentage of
 * the shorter container side) and their corners rounded by the padding (the corners slider's
 * progress / 100: a share of half the cell's shorter side, PathShape). shape and
 * path are the resulting outline.
 */
public final class ItemPath {
    public final ArrayList<PointF> points;
    public final int width;
    public final int height;
    public final float spacing;
    public float padding;
    public float opacity = 1.0f;
    public PathShape shape;
    public PathShape path;
    /**
     * A cell that a dragged layout line never pulls along beyond a junction (SnapHelper2). No
     * layout here marks one, so every cell moves with the line.
     */
    public boolean fixed;

    public ItemPath(List points, int width, int height, float spacing) {
        this.points = new ArrayList<>();
        for (Object point : points) {
            this.points.add(new PointF(((PointF) point).x, ((PointF) point).y));
        }
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        build();
    }

    private void build() {
        ArrayList<PointF> vertices = getVertices();
        // Each cell shrinks about its own centre by half the gap on every side.
        float inset = this.spacing * Math.min(this.width, this.height) / 200.0f;
        RectF bounds = new RectF();
        for (int i = 0; i < vertices.size(); i++) {
            PointF point = vertices.get(i);
            if (i == 0) {
                bounds.set(point.x, point.y, point.x, point.y);
            } else {
                bounds.union(point.x, point.y);
            }
        }
        if (inset > 0.0f && bounds.width() > 2.0f * inset && bounds.height() > 2.0f * inset) {
            float scaleX = (bounds.width() - 2.0f * inset) / bounds.width();
            float scaleY = (bounds.height() - 2.0f * inset) / bounds.height();
            for (PointF point : vertices) {
                point.set(bounds.centerX() + (point.x - bounds.centerX()) * scaleX, bounds.centerY() + (point.y - bounds.centerY()) * scaleY);
            }
        }
        this.shape = new PathShape(vertices, this.width, this.height, this.padding);
        this.path = this.shape;
    }

    /**
     * The layout's own corner points (percent of the container).
     */
    public final ArrayList<PointF> getPoints() {
        return this.points;
    }

    public final ArrayList getCorners() {
        return this.points;
    }

    /**
     * Takes new corner points (fractions of the container) and lays the cell out again.
     */
    public final void setCorners(List corners) {
        ArrayList<PointF> copy = new ArrayList<>();
        for (Object point : corners) {
            copy.add(new PointF(((PointF) point).x, ((PointF) point).y));
        }
        this.points.clear();
        this.points.addAll(copy);
        build();
    }

    /**
     * The corner points in container pixels, before spacing.
     */
    public final ArrayList<PointF> getVertices() {
        ArrayList<PointF> vertices = new ArrayList<>();
        for (PointF point : this.points) {
            vertices.add(new PointF(point.x * this.width / 100.0f, point.y * this.height / 100.0f));
        }
        return vertices;
    }

    /**
     * True when the cell is not an upright rectangle (a slanted or many-sided cell).
     */
    public final boolean hasCustomShape() {
        if (this.points.size() != 4) {
            return true;
        }
        for (int i = 0; i < 4; i++) {
            PointF point = this.points.get(i);
            PointF next = this.points.get((i + 1) % 4);
            if (point.x != next.x && point.y != next.y) {
                return true;
            }
        }
        return false;
    }

    public final void setPadding(float padding) {
        this.padding = padding;
        build();
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    /**
     * The cell's bounds scaled from the container to a width x height output.
     */
    public final RectF getRect(int width, int height) {
        RectF bounds = this.shape.getBounds();
        float scaleX = this.width > 0 ? width / (float) this.width : 1.0f;
        float scaleY = this.height > 0 ? height / (float) this.height : 1.0f;
        return new RectF(bounds.left * scaleX, bounds.top * scaleY, bounds.right * scaleX, bounds.bottom * scaleY);
    }

    public final boolean isFixed() {
        return this.fixed;
    }
}

/*
 * Describes a shape by four corner treatments, four corner sizes and four edges. fromAttributeSet
 * reads two style ids from the ShapeAppearance attributes and hands them to fromStyle, which
 * resolves each corner's family and size through fallbacks into a CornerShapeBuilder. isRoundRect
 * reports whether all four corners share one size and treatment kind with default edges, and
 * toBuilder hands the current parts to a new builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class CornerShapeModel {
    public LocaleText topLeftCorner;
    public LocaleText topRightCorner;
    public LocaleText bottomRightCorner;
    public LocaleText bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public DurationCompanion topEdge;
    public DurationCompanion rightEdge;
    public DurationCompanion bottomEdge;
    public DurationCompanion leftEdge;

    /**
     * Every corner starts as a CornerTreatment of absolute size 0, and every edge as a plain
     * DurationCompanion.
     */
    public CornerShapeModel() {
        this.topLeftCorner = new CornerTreatment();
        this.topRightCorner = new CornerTreatment();
        this.bottomRightCorner = new CornerTreatment();
        this.bottomLeftCorner = new CornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new DurationCompanion();
        this.rightEdge = new DurationCompanion();
        this.bottomEdge = new DurationCompanion();
        this.leftEdge = new DurationCompanion();
    }

    /**
     * Sets nothing, so every field stays null until it is assigned.
     */
    public CornerShapeModel(int i) {
    }

    /**
     * Indices 0 and 1 of ShapeAppearance are taken as resource ids, 0 when absent. The array is
     * recycled before fromStyle reads the style, and the fallback corner size is 0 pixels.
     */
    public static CornerShapeBuilder fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(0.0f);
        TypedArray appearance = context.obtainStyledAttributes(attrs, StyleableIds.ShapeAppearance, defStyleAttr, defStyleRes);

        int currentContextOverlay = appearance.getResourceId(0, 0);
        int overlayResId = appearance.getResourceId(1, 0);
        appearance.recycle();
        return fromStyle(context, currentContextOverlay, overlayResId, cornerSize);
    }

    /**
     * With a non-zero overlay, the context is wrapped in the themeResId theme and the overlay is
     * read from it; with 0, the themeResId style is read directly. Edges are left as
     * CornerShapeBuilder sets them.
     */
    public static CornerShapeBuilder fromStyle(Context context, int themeResId, int themeOverlayId, AbsoluteCornerSize defaultCornerSize) {
        if (themeOverlayId != 0) {
            context = new ContextThemeWrapper(context, themeResId);
            themeResId = themeOverlayId;
        }
        TypedArray taa = context.obtainStyledAttributes(themeResId, StyleableIds.CornerShape);
        try {
            // Index 0 is the shared family, and corner indices 3, 4, 2 and 1 fall back to it, so a
            // style that sets only index 0 gives every corner the same family.
            int defaultCornerFamily = taa.getInt(0, 0);
            int topLeftCornerFamily = taa.getInt(3, defaultCornerFamily);
            int topRightCornerFamily = taa.getInt(4, defaultCornerFamily);
            int bottomRightCornerFamily = taa.getInt(2, defaultCornerFamily);
            int bottomLeftCornerFamily = taa.getInt(1, defaultCornerFamily);

            // Sizes chain the same way: index 5 falls back to the caller's default, and corner
            // indices 8, 9, 7 and 6 fall back to index 5.
            CornerSize cornerSize = readCornerSize(taa, 5, defaultCornerSize);
            CornerSize topLeftCornerSize = readCornerSize(taa, 8, cornerSize);
            CornerSize topRightCornerSize = readCornerSize(taa, 9, cornerSize);
            CornerSize bottomRightCornerSize = readCornerSize(taa, 7, cornerSize);
            CornerSize bottomLeftCornerSize = readCornerSize(taa, 6, cornerSize);

            CornerShapeBuilder builder = new CornerShapeBuilder();
            builder.topLeftCorner = NameResolver.toCornerFamily(topLeftCornerFamily);
            builder.topLeftCornerSize = topLeftCornerSize;
            builder.topRightCorner = NameResolver.toCornerFamily(topRightCornerFamily);
            builder.topRightCornerSize = topRightCornerSize;
            builder.bottomRightCorner = NameResolver.toCornerFamily(bottomRightCornerFamily);
            builder.bottomRightCornerSize = bottomRightCornerSize;
            builder.bottomLeftCorner = NameResolver.toCornerFamily(bottomLeftCornerFamily);
            builder.bottomLeftCornerSize = bottomLeftCornerSize;
            return builder;
        } finally {
            // Recycled in finally, so the array is released even when reading fails.
            taa.recycle();
        }
    }

    /**
     * Type 5 is TypedValue.TYPE_DIMENSION, turned into whole pixels by the display metrics. Type 6
     * is TYPE_FRACTION, read against base 1, so 50% gives 0.5. A missing value or any other type
     * returns defaultValue.
     */
    public static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value != null) {
            if (value.type == 5) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            } else if (value.type == 6) {
                return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            }
        }
        return defaultValue;
    }

    public boolean isRoundRect(RectF bounds) {
        // Edges must be exactly DurationCompanion, not a subclass, while corners pass with any
        // CornerTreatment subclass.
        boolean edgesDefault = this.leftEdge.getClass().equals(DurationCompanion.class) && this.rightEdge.getClass().equals(DurationCompanion.class) && this.topEdge.getClass().equals(DurationCompanion.class) && this.bottomEdge.getClass().equals(DurationCompanion.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        // Sizes are resolved against bounds before comparing, so a relative size and an absolute
        // size can still match; sizes of 8, 8, 8 and 4 fail.
        boolean cornerSizesSame = this.topRightCornerSize.getCornerSize(bounds) == cornerSize && this.bottomLeftCornerSize.getCornerSize(bounds) == cornerSize && this.bottomRightCornerSize.getCornerSize(bounds) == cornerSize;
        boolean cornersDefault = (!(this.topRightCorner instanceof CornerTreatment) || !(this.topLeftCorner instanceof CornerTreatment) || !(this.bottomRightCorner instanceof CornerTreatment) || !(this.bottomLeftCorner instanceof CornerTreatment)) ? false : true;
        if (!edgesDefault || !cornerSizesSame || !cornersDefault) {
            return false;
        }
        return true;
    }

    public CornerShapeBuilder toBuilder() {
        // The builder gets the same object references, not copies, so changes to a shared size or
        // treatment show in both.
        CornerShapeBuilder builder = new CornerShapeBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }
}

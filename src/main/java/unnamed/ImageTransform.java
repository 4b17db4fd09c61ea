/*
 * Holds a framing setup for a source image of fixed pixel size: the image's own ratio (aspect),
 * the chosen ratio (fit), zoom, offset and content scale, plus the ViewTransform and bounds
 * derived from them. setRatio is the main entry: it resets zoom, offset and content scale by ratio
 * kind, rebuilds transform if the ratio changed and recomputes bounds. applyMatrix composes the
 * full matrix from these values, and resize moves the whole setup to a new source size while
 * keeping the bounds' placement relative to the image. The ten-argument constructor is the
 * deserialization path, where a bit mask records which fields were read.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.core.util.Pair;

@kotlinx.serialization.Serializable(with = ExpandPropertySerializer.class)
public final class ImageTransform {
    public static final ImageTransformCompanion Companion = new ImageTransformCompanion();
    /**
     * One slot per serialized field in constructor order; only slot 3, fit, has a serializer,
     * built lazily in PUBLICATION mode, where concurrent first calls may each run the initializer
     * but all get the first stored value.
     */
    public static final Lazy[] lazySerializers = new Lazy[]{
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ScaledValue.Companion.serializer()),
            null,
            null,
            null,
            null,
            null
    };
    public final int sourceWidth;
    public final int sourceHeight;
    public OriginalRatio aspect;
    public ScaledValue fit;
    public float zoom;
    public float offsetX;
    public float offsetY;
    public ViewTransform baseTransform;
    /**
     * Either baseTransform itself or a transform sized to fit; updateFitMatrix chooses.
     */
    public ViewTransform transform;
    public RectF bounds;
    public float contentScale;
    /** The expand result of this property, set when a job delivers it; null before. Not serialized. */
    public OriginalRatio resultImage;

    /** The serializer the expand record chain and the expand job use. */
    public static kotlinx.serialization.KSerializer<ImageTransform> serializer() {
        return ExpandPropertySerializer.INSTANCE;
    }

    /**
     * The result becomes this property's image: the frame is rebuilt on it, with the original
     * ratio and no zoom or offset, and the result is consumed.
     */
    public final void applyImage(OriginalRatio image) {
        if (image == null) {
            return;
        }
        this.aspect = image;
        this.baseTransform = new ViewTransform(sourceWidth, sourceHeight, image.mWidth, image.mHeight);
        this.transform = this.baseTransform;
        this.resultImage = null;
        // transform was reset just above, which matters when setRatio finds the ratio unchanged
        // and skips updateFitMatrix; an OriginalRatio then gives zoom 100/125 = 0.8.
        setRatio(image);
    }

    public ImageTransform(int sourceWidth, int sourceHeight, OriginalRatio aspect) {
        this.zoom = 1.0F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.bounds = new RectF();
        this.contentScale = 1.0F;

        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.aspect = aspect;
        this.fit = aspect;
        this.baseTransform = new ViewTransform(sourceWidth, sourceHeight, aspect.width, aspect.height);
        this.transform = this.baseTransform;
        // fit is the aspect object itself here, so transform stays baseTransform; zoom stays 1 and
        // bounds stays empty because setRatio is not called.
        this.updateFitMatrix();
    }

    public ImageTransform(int seenFields, int sourceWidth, int sourceHeight, OriginalRatio aspect, ScaledValue fit, float zoom, float offsetX, float offsetY, RectF bounds, float contentScale) {
        // sourceWidth, sourceHeight and aspect must be present; the other fields fall back to defaults
        if (7 != (seenFields & 7)) {
            ModelUtils.throwMissingFields(seenFields, 7, ExpandPropertySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.aspect = aspect;
        // Each optional field has its own bit; for example seenFields 0x17 keeps the given zoom
        // but takes aspect as fit, zero offsets, empty bounds and scale 1.
        this.fit = (seenFields & 8) == 0 ? aspect : fit;
        this.zoom = (seenFields & 0x10) == 0 ? 1.0F : zoom;
        this.offsetX = (seenFields & 0x20) == 0 ? 0.0F : offsetX;
        this.offsetY = (seenFields & 0x40) == 0 ? 0.0F : offsetY;
        this.baseTransform = new ViewTransform(sourceWidth, sourceHeight, aspect.width, aspect.height);
        this.transform = this.baseTransform;
        this.bounds = (seenFields & 0x80) == 0 ? new RectF() : bounds;
        this.contentScale = (seenFields & 0x100) == 0 ? 1.0F : contentScale;
        this.updateFitMatrix();
    }
    public static int scaleToPercent(float scale) {
        // Inverse of a scale as a rounded percent: 0.6 gives 100/0.6 = 166.67, plus 0.5, truncated
        // to 167.
        return (int)(1.0F / scale * 100.0F + 0.5F);
    }

    public final void applyMatrix(float[] xform) {
        ViewTransform transform = this.baseTransform;
        transform.writeMatrix(xform);
        ViewSize s1 = this.transform.getSize();
        ViewSize s2 = transform.getSize();
        // Scales the base matrix by how much of it transform's size fills, times contentScale:
        // base 100x100 with transform 100x50 and scale 1 gives min(1, 0.5) = 0.5; zoom and then
        // the offset are applied after it.
        float sc = Math.min(s1.width / s2.width, s1.height / s2.height) * this.contentScale;
        ViewTransform.scale(transform, xform, sc, sc);
        float zo = this.zoom;
        ViewTransform.scale(transform, xform, zo, zo);
        MatrixUtils.translate(this.offsetX, this.offsetY, xform);
    }

    public final ImageTransform copy() {
        ImageTransform res = new ImageTransform(this.sourceWidth, this.sourceHeight, this.aspect);
        // setRatio recomputes zoom, content scale and bounds for fit; zoom, offsets and bounds are
        // then overwritten with this object's values, while contentScale keeps setRatio's value.
        res.setRatio(this.fit);
        res.zoom = this.zoom;
        res.offsetX = this.offsetX;
        res.offsetY = this.offsetY;
        res.bounds = new RectF(this.bounds);
        return res;
    }

    public final void updateFitMatrix() {
        float fit = this.fit.value();
        OriginalRatio ratio = this.aspect;
        // Within 0.005 of the image ratio counts as the same ratio and reuses baseTransform.
        if (CommonUtils2.isApproximatelyEqual(fit, ratio.value(), 0.005F)) {
            this.transform = this.baseTransform;
        } else {
            float width = ratio.width;
            float height =  ratio.height;
            float ratioValue = this.fit.value();
            Pair sizeF;
            // Trims one side of the aspect size to reach fit: 400x300 (1.33) with fit 1.0 is
            // wider, so it becomes 300x300; with fit 2.0 it becomes 400x200.
            if ((width / height) > ratioValue) {
                sizeF = new Pair(ratioValue * height, height);
            } else if ((width / height) < ratioValue) {
                sizeF = new Pair(width, width / ratioValue);
            } else {
                sizeF = new Pair(width, height);
            }
            this.transform = new ViewTransform((float)this.sourceWidth, (float)this.sourceHeight, (Float) sizeF.first, (Float) sizeF.second);
        }
    }

    public final void setRatio(ScaledValue newRatio) {
        ScaledValue oldRatio = this.fit;
        this.fit = newRatio;
        boolean isSameRatio = java.util.Objects.equals(oldRatio, newRatio);
        // Free ratio starts unzoomed at 0.6 content scale; the others keep content scale 1 and set
        // zoom to 100/per: 0.8 for OriginalRatio, 100/167 ≈ 0.599 for a ratio matching the image's
        // own, 1 otherwise. OriginalRatio is tested first, so it wins even when its value matches.
        if (newRatio instanceof FreeRatio) {
            this.zoom = 1.0F;
            this.contentScale = 0.6F;
        } else {
            int per;
            if (newRatio instanceof OriginalRatio) {
                per = 125;
            } else if (CommonUtils2.isApproximatelyEqual(newRatio.value(), this.aspect.value(), 0.005F)) {
                per = scaleToPercent(0.6F);
            } else {
                per = 100;
            }
            this.zoom = 100.0F / per;
            this.contentScale = 1.0F;
        }
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;

        // Skipped when equals finds the same ratio, leaving transform as it was.
        if (!isSameRatio) {
            this.updateFitMatrix();
        }

        // bounds is the rect derived from transform's matrix scaled by contentScale, with zoom and
        // offset left out; the pooled array goes back to the cache.
        RectCache rc = RectCache.INSTANCE;
        float[] m = rc.obtain();
        this.transform.writeMatrix(m);
        ViewTransform.scale(this.transform, m, this.contentScale, this.contentScale);
        RectF visualBounds = AppFileUtils.mapRectF(m);
        rc.recycle(m);
        this.bounds = visualBounds;
    }

    public final boolean isEquivalent(ImageTransform it) {
        // Floats compare within 0.001 and bounds with rectsAlmostEqual; contentScale and the
        // transforms are not compared.
        return it != null
                && this.sourceWidth == it.sourceWidth
                && this.sourceHeight == it.sourceHeight
                && java.util.Objects.equals(this.aspect, it.aspect)
                && java.util.Objects.equals(this.fit, it.fit)
                && CommonUtils2.isApproximatelyEqual(this.zoom, it.zoom, 0.001F)
                && CommonUtils2.isApproximatelyEqual(this.offsetX, it.offsetX, 0.001F)
                && CommonUtils2.isApproximatelyEqual(this.offsetY, it.offsetY, 0.001F)
                && CommonUtils2.rectsAlmostEqual(this.bounds, it.bounds);
    }

    public final ImageTransform resize(int srcWidth, int srcHeight) {
        // Same size needs no mapping, so a copy is returned.
        if (srcWidth == this.sourceWidth && srcHeight == this.sourceHeight) {
            return this.copy();
        } else {
            RectCache rc = RectCache.INSTANCE;
            float[] m = rc.obtain();
            this.transform.writeMatrix(m);
            ViewTransform.scale(this.transform, m, this.contentScale, this.contentScale);
            RectF visualBounds = AppFileUtils.mapRectF(m);
            rc.recycle(m);
            RectF oldBounds = this.bounds;
            // Bounds still matching the unzoomed frame are rebuilt from scratch by setRatio for
            // the new size, keeping zoom and offsets.
            if (CommonUtils2.rectsAlmostEqual(oldBounds, visualBounds)) {
                ImageTransform result = new ImageTransform(srcWidth, srcHeight, this.aspect);
                result.setRatio(this.fit);
                result.zoom = this.zoom;
                result.offsetX = this.offsetX;
                result.offsetY = this.offsetY;
                return result;
            } else {
                // keep the crop's relative position to the image when the source size changes
                float[] oldMatrix = rc.obtain();
                try {
                    applyMatrix(oldMatrix);
                    visualBounds = AppFileUtils.mapRectF(oldMatrix);
                } finally {
                    rc.recycle(oldMatrix);
                }
                // Each edge's distance from the fully transformed frame, as a fraction of that
                // frame's size: left 0.1 against 0.0 with width 0.8 gives 0.125.
                float leftShift = (oldBounds.left - visualBounds.left) / visualBounds.width();
                float rightShift = (oldBounds.right - visualBounds.right) / visualBounds.width();
                float topShift = (oldBounds.top - visualBounds.top) / visualBounds.height();
                float  bottomShift = (oldBounds.bottom - visualBounds.bottom) / visualBounds.height();
                ImageTransform target = new ImageTransform(srcWidth, srcHeight, this.aspect);
                target.setRatio(this.fit);
                target.zoom = this.zoom;
                target.offsetX = this.offsetX;
                target.offsetY = this.offsetY;

                float[] m1 = rc.obtain();
                try {
                    target.applyMatrix(m1);
                    visualBounds = AppFileUtils.mapRectF(m1);
                } finally {
                    rc.recycle(m1);
                }

                // The fractions are scaled to the new frame: 0.125 of a width of 0.6 moves the
                // left edge by 0.075.
                leftShift = visualBounds.width() * leftShift;
                rightShift = visualBounds.width() * rightShift;
                topShift = visualBounds.height() * topShift;
                float bottomOffset = visualBounds.height() * bottomShift;
                RectF outerBounds = new RectF();
                outerBounds.right = visualBounds.right + rightShift;
                outerBounds.left = visualBounds.left + leftShift;
                outerBounds.top = visualBounds.top + topShift;
                outerBounds.bottom = visualBounds.bottom + bottomOffset;
                // The result is moved so its centre is at 0.5, and the same shift goes into the
                // offsets so the matrix moves with the bounds.
                float centerDx = 0.5F - outerBounds.centerX();
                float centerDy = 0.5F - outerBounds.centerY();
                outerBounds.offset(centerDx, centerDy);
                target.offsetX += centerDx;
                target.offsetY += centerDy;
                target.bounds = outerBounds;

                return target;
            }
        }
    }

    /** The render pipeline's name for isEquivalent. */
    public final boolean isSameAs(ImageTransform other) {
        return other != null && isEquivalent(other);
    }

    /** Takes the picked ratio over (the expand page's ratio list, TaskRunnable 16): the same as setRatio. */
    public final void copyFrom(ScaledValue ratio) {
        setRatio(ratio);
    }
}

/*
 * Draws a filled shape: setContents collects path providers, and draw merges their paths under the
 * given matrix and fills them with a paint built from animated color and opacity, the parent alpha
 * and an optional color filter, blur and drop shadow. The color, opacity, blur and color filter
 * animations are registered with the layer and report back through onValueChanged, which
 * invalidates the drawable so it redraws. addValueCallback attaches override callbacks to these
 * animations by property key, and mapBounds builds the same merged path to report its bounds.
 * setContents must run first, or both methods work on an empty path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements ShapeRenderer, ValueChangeListener, PathResolvable {
    /**
     * Reused by mapBounds and draw; each resets it before adding paths.
     */
    public final Path path = new Path();
    public final PlayerController drawable;
    public final DrawLayer layer;
    public final XfermodePaint paint;
    public final String name;
    public final boolean hidden;
    /**
     * Holds only PathProvider contents, appended by setContents.
     */
    public final ArrayList pathContents;
    public final IntValueAnimation colorAnimation;
    public final IntValueAnimation opacityAnimation;
    public ShaderHolder colorFilterAnimation;
    public DropShadowAnimation dropShadow;
    public Scope blurAnimation;
    /**
     * Blur radius applied at the previous draw, used to skip rebuilding the mask filter while it
     * is unchanged.
     */
    public float blurRadius;

    public ShapeFillContent(PlayerController drawable, DrawLayer layer, ShapeFill fill) {
        this.paint = new XfermodePaint(1, 0);
        this.pathContents = new ArrayList();
        this.layer = layer;
        this.name = fill.name;
        AnimatableIntValue opacity = fill.opacity;
        AnimatableIntValue color = fill.color;
        this.hidden = fill.hidden;
        this.drawable = drawable;
        // A layer blur effect gets its own animation, registered with the layer and reporting to
        // this object.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (layer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
        }

        // Without a color both animations stay null and draw paints nothing; the fill type is set
        // only in this branch.
        if (color != null) {
            this.path.setFillType(fill.fillType);
            this.colorAnimation = (IntValueAnimation) color.createAnimation();
            this.colorAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);
            this.opacityAnimation = (IntValueAnimation) opacity.createAnimation();
            this.opacityAnimation.addUpdateListener(this);
            layer.addAnimation(this.opacityAnimation);
        } else {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        }

    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contentsAfter is scanned and only PathProvider items are kept; each call appends
        // without clearing earlier entries.
        for (int i = 0; i < contentsAfter.size(); ++i) {
            ContentItem content = (ContentItem) contentsAfter.get(i);
            if (content instanceof PathProvider) {
                this.pathContents.add((PathProvider) content);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(DispatchHolder callback, Object property) {
        PointF defaultPoint = ValueProperties.DEFAULT_POINT;
        // Keys are compared by reference; Integer.valueOf returns cached instances for small
        // values, so a caller passing a boxed 1, 4 or 5 matches these branches.
        if (property == Integer.valueOf(1)) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (property == ValueProperties.COLOR_FILTER) {
            // The old color filter animation is removed from the layer before being replaced, so
            // the layer stops updating it.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            this.colorFilterAnimation = new ShaderHolder(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (property == ValueProperties.BLUR_RADIUS) {
            // An existing blur animation just takes the new callback; otherwise one is created and
            // registered like the color filter.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(callback);
            } else {
                this.blurAnimation = new ShaderHolder(callback, null);
                this.blurAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.blurAnimation);
            }
        } else if (property == Integer.valueOf(5) && this.dropShadow != null) {
            this.dropShadow.colorAnimation.setValueCallback(callback);
        } else if (property == ValueProperties.SHADOW_OPACITY && this.dropShadow != null) {
            this.dropShadow.setOpacityCallback(callback);
        } else if (property == ValueProperties.SHADOW_DIRECTION && this.dropShadow != null) {
            this.dropShadow.directionAnimation.setValueCallback(callback);
        } else if (property == ValueProperties.SHADOW_DISTANCE && this.dropShadow != null) {
            this.dropShadow.distanceAnimation.setValueCallback(callback);
        } else if (property == ValueProperties.SHADOW_RADIUS && this.dropShadow != null) {
            this.dropShadow.radiusAnimation.setValueCallback(callback);
        }

    }

    @Override
    public final void resolveKeyPath(ElementPath path, int depth, ArrayList accumulator, ElementPath currentPartialPath) {
        MathUtil2.resolveKeyPath(path, depth, accumulator, currentPartialPath, this);
    }

    @Override
    public final void mapBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        this.path.reset();

        int i;
        for (i = 0; i < this.pathContents.size(); ++i) {
            this.path.addPath(((PathProvider) this.pathContents.get(i)).getPath(), matrix);
        }

        this.path.computeBounds(bounds, false);
        // Pad the computed bounds by one pixel on each side
        bounds.left -= 1.0F;
        bounds.top -= 1.0F;
        bounds.right += 1.0F;
        bounds.bottom += 1.0F;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // Nothing is drawn for a hidden fill or one built without a color.
        if (!this.hidden && this.colorAnimation != null) {
            int color = this.colorAnimation.getIntValue(this.colorAnimation.keyframes.getCurrentKeyframe(), this.colorAnimation.getInterpolatedProgress());
            // parentAlpha is on a 0 to 255 scale, so 255 gives a fraction of 1.
            float alphaFraction = (float) parentAlpha / 255.0F;
            int opacity = (int) ArrayHelper.scaleAlpha(alphaFraction, ((Integer) this.opacityAnimation.getValue()).intValue(), 100.0F, 255.0F);
            PointF emptyPoint = MathUtil2.emptyPoint;
            int alpha = Math.min(255, opacity);
            // Keeps the low 24 RGB bits of the animated color and puts the clamped alpha in the
            // top byte; e.g. color 0xFF336699 with alpha 128 gives 0x80336699.
            int argb = color & 16777215 | Math.max(0, alpha) << 24;
            this.paint.setColor(argb);

            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
            }

            if (this.blurAnimation != null) {
                float radius = (Float) this.blurAnimation.getValue();
                // A zero radius removes the mask filter; a radius equal to the previous draw's
                // leaves the paint's filter as it is.
                if (radius == 0.0F) {
                    this.paint.setMaskFilter(null);
                } else if (radius != this.blurRadius) {
                    // The layer caches the last blur filter together with its radius
                    BlurMaskFilter filter;
                    if (this.layer.blurMaskFilterRadius == radius) {
                        filter = this.layer.blurMaskFilter;
                    } else {
                        // Filters use half the animated radius, e.g. 10 gives a BlurMaskFilter of
                        // 5, and are cached on the layer so any fill asking for the same radius
                        // reuses the object.
                        filter = this.layer.blurMaskFilter = new BlurMaskFilter(radius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                        this.layer.blurMaskFilterRadius = radius;
                    }
                    this.paint.setMaskFilter(filter);
                }

                this.blurRadius = radius;
            }

            if (this.dropShadow != null) {
                DropShadowAnimation shadow = this.dropShadow;
                EmptyPaintThreadLocal emptyPaint = PathUtils.emptyPaint;
                // The shadow alpha is derived from the unclamped opacity rather than the clamped
                // alpha.
                int shadowAlpha = (int) ArrayHelper.scaleAlpha(alphaFraction, opacity, 255.0F, 255.0F);
                shadow.applyTo(this.paint, matrix, shadowAlpha);
            }

            // The path is rebuilt on each draw from the providers' current paths under this draw's
            // matrix.
            this.path.reset();

            for (int i = 0; i < this.pathContents.size(); ++i) {
                this.path.addPath(((PathProvider) this.pathContents.get(i)).getPath(), matrix);
            }

            canvas.drawPath(this.path, this.paint);
        }

    }
}

/*
 * Stroke content that paints with a linear or radial gradient shader built from three keyframe
 * animations: color stops, start point and end point. The constructor registers each animation
 * with the layer and listens for its updates. drawShader picks the gradient kind, then either
 * reuses a cached shader keyed by quantized animation progress or builds a new one, sets it on the
 * paint and lets the base class draw. A GRADIENT_COLOR value callback installs a ShaderHolder
 * whose colors override the stops' colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends BaseStrokeContent {
    public final int colorCount;
    public final PointProperty colorStops;
    public final PointProperty endPoint;
    public final int gradientType;
    public final boolean hidden;
    public final PointProperty startPoint;
    public final ShaderCache linearCache = new ShaderCache();
    public final ShaderCache radialCache = new ShaderCache();
    public final RectF bounds = new RectF();
    public ShaderHolder shaderHolder;
    public final String name;

    public GradientStrokeContent(PlayerController controller, AnimationLayer layer, GradientStrokeShape shape) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and anything else to SQUARE; join ordinal 0 maps
        // to MITER, 1 to ROUND, 2 to BEVEL and any other to null.
        super(controller, layer, EnumUtils.ordinalOf(shape.capType) != 0 ? EnumUtils.ordinalOf(shape.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, EnumUtils.ordinalOf(shape.joinType) != 0 ? EnumUtils.ordinalOf(shape.joinType) != 1 ? EnumUtils.ordinalOf(shape.joinType) != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER, shape.miterLimit, shape.opacity, shape.width, shape.dashPattern, shape.dashOffset);
        this.name = shape.name;
        this.gradientType = shape.gradientType;
        this.hidden = shape.hidden;
        // Number of cache steps per animation: the composition duration divided by 32 and
        // truncated, so a duration of 3200 gives 100.
        this.colorCount = (int) (controller.composition.getDuration() / 32.0f);
        KeyframeAnimation colorAnimation = shape.gradientColor.createAnimation();
        this.colorStops = (PointProperty) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        KeyframeAnimation startAnimation = shape.startPoint.createAnimation();
        this.startPoint = (PointProperty) startAnimation;
        startAnimation.addUpdateListener(this);
        layer.addAnimation(startAnimation);
        KeyframeAnimation endAnimation = shape.endPoint.createAnimation();
        this.endPoint = (PointProperty) endAnimation;
        endAnimation.addUpdateListener(this);
        layer.addAnimation(endAnimation);
    }

    @Override
    public final void onValueChanged(DispatchHolder callback, Object obj) {
        super.onValueChanged(callback, obj);
        if (obj == AnimationProperty.GRADIENT_COLOR) {
            ShaderHolder holder = this.shaderHolder;
            AnimationLayer layer = this.layer;
            if (holder != null) {
                // The previous holder is taken off the layer before its replacement is added, so
                // only one holder stays registered.
                layer.removeAnimation(holder);
            }
            ShaderHolder newHolder = new ShaderHolder(callback, null);
            this.shaderHolder = newHolder;
            newHolder.addUpdateListener(this);
            layer.addAnimation(this.shaderHolder);
        }
    }

    /**
     * Without a holder the input is returned as is; otherwise the holder's colors replace it,
     * written into the same array when the lengths match and into a new array when they differ.
     */
    public final int[] applyColors(int[] iArr) {
        ShaderHolder holder = this.shaderHolder;
        if (holder != null) {
            Integer[] numArr = (Integer[]) holder.getValue();
            if (iArr.length == numArr.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = numArr[i].intValue();
                }
            } else {
                iArr = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    iArr[i2] = numArr[i2].intValue();
                }
            }
        }
        return iArr;
    }

    @Override
    public final void drawShader(Canvas canvas, Matrix matrix, int i) {
        Shader shader;
        if (this.hidden) {
            return;
        }
        getBounds(this.bounds, matrix, false);
        int type = this.gradientType;
        PointProperty colorProperty = this.colorStops;
        PointProperty endProperty = this.endPoint;
        PointProperty startProperty = this.startPoint;
        // Type 1 draws a linear gradient; every other type draws a radial one.
        if (type == 1) {
            long computeCacheKey = computeCacheKey();
            ShaderCache cache = this.linearCache;
            // A cache hit reuses the shader; otherwise one is built from the current animation
            // values and stored under the key.
            shader = (LinearGradient) cache.get(computeCacheKey);
            if (shader == null) {
                PointF pointF = (PointF) startProperty.getValue();
                PointF pointF2 = (PointF) endProperty.getValue();
                ColorStops stops = (ColorStops) colorProperty.getValue();
                shader = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, applyColors(stops.colors), stops.positions, Shader.TileMode.CLAMP);
                cache.put(shader, computeCacheKey);
            }
        } else {
            long computeCacheKey2 = computeCacheKey();
            ShaderCache cache2 = this.radialCache;
            shader = (RadialGradient) cache2.get(computeCacheKey2);
            if (shader == null) {
                PointF pointF3 = (PointF) startProperty.getValue();
                PointF pointF4 = (PointF) endProperty.getValue();
                ColorStops stops2 = (ColorStops) colorProperty.getValue();
                int[] applyColors = applyColors(stops2.colors);
                float[] fArr = stops2.positions;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // The radius is the distance from start to end, so start (0,0) and end (3,4) give
                // 5.
                float radius = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                shader = new RadialGradient(f, f2, radius, applyColors, fArr, Shader.TileMode.CLAMP);
                cache2.put(shader, computeCacheKey2);
            }
        }
        this.paint.setShader(shader);
        super.drawShader(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final int computeCacheKey() {
        // Each progress is scaled by colorCount and rounded, so progress 0.5 with colorCount 100
        // gives 50. A zero term leaves the hash unchanged, so start 50, end 0 and colors 2 give
        // 17*31*50*31*2 = 1633700.
        int round = Math.round(this.startPoint.progress * this.colorCount);
        int round2 = Math.round(this.endPoint.progress * this.colorCount);
        int round3 = Math.round(this.colorStops.progress * this.colorCount);
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }
}

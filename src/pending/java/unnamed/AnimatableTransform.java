/*
 * Turns a parsed transform description into animated values and composes them into a Matrix. The
 * constructor takes a scope from each optional part of TransformData. addAnimations hands every
 * scope to a builder, setProgress subscribes a listener to each non-null scope, and
 * addValueCallback installs or replaces a per-property callback, creating a fixed-value holder
 * when the part was absent. getMatrix and getMatrixAtProgress both reset and return the same
 * Matrix instance, so a caller that needs to keep a result must copy it before the next call. The
 * skew matrices and the nine-float scratch array exist only while a skew scope exists.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatableTransform {
    public Scope anchorPoint;
    public final Matrix matrix = new Matrix();
    public Scope opacity;
    public Scope position;
    public Scope rotation;
    public Scope scale;
    /**
     * Scratch buffer for Matrix.setValues, allocated together with the three skew matrices
     * whenever skew is non-null.
     */
    public float[] skewValues;
    /**
     * When true, getMatrix orients along the position path instead of reading the rotation scope.
     */
    public final boolean split;
    public Matrix skewMatrix1;
    public Matrix skewMatrix2;
    public Matrix skewMatrix3;
    public KeyframeScope skew;
    public KeyframeScope skewAngle;
    public Scope startOpacity;
    public Scope endOpacity;
    /**
     * Each absent part stays null; startOpacity alone relies on the field default instead of an
     * explicit null.
     */
    public AnimatableTransform(TransformData transform) {
        this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.getScope();
        this.position = transform.position == null ? null : transform.position.getScope();
        this.scale = transform.scale == null ? null : transform.scale.getScope();
        this.rotation = transform.rotation == null ? null : transform.rotation.getScope();
        this.skew = transform.skew == null ? null : transform.skew.getScope();
        this.split = transform.split;
        // The skew matrices are only needed when a skew is animated
        if (this.skew != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        this.skewAngle = transform.skewAngle == null ? null : transform.skewAngle.getScope();
        if (transform.startOpacity != null) {
            this.startOpacity = transform.startOpacity.getScope();
        }
        if (transform.endOpacity != null) {
            this.endOpacity = transform.endOpacity.getScope();
        } else {
            this.endOpacity = null;
        }
        if (transform.opacity != null) {
            this.opacity = transform.opacity.getScope();
        } else {
            this.opacity = null;
        }
    }

    /**
     * Passes all nine scopes in a fixed order, null ones included, so the builder decides how to
     * treat a null.
     */
    public final void addAnimations(AnimationBuilder builder) {
        builder.addScope(this.startOpacity);
        builder.addScope(this.endOpacity);
        builder.addScope(this.opacity);
        builder.addScope(this.anchorPoint);
        builder.addScope(this.position);
        builder.addScope(this.scale);
        builder.addScope(this.rotation);
        builder.addScope(this.skew);
        builder.addScope(this.skewAngle);
    }

    /**
     * Only subscribes updatable to each non-null scope; it does not move any scope's progress.
     */
    public final void setProgress(Updatable updatable) {
        if (this.startOpacity != null) {
            this.startOpacity.addUpdateListener(updatable);
        }
        if (this.endOpacity != null) {
            this.endOpacity.addUpdateListener(updatable);
        }
        if (this.opacity != null) {
            this.opacity.addUpdateListener(updatable);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.addUpdateListener(updatable);
        }
        if (this.position != null) {
            this.position.addUpdateListener(updatable);
        }
        if (this.scale != null) {
            this.scale.addUpdateListener(updatable);
        }
        if (this.rotation != null) {
            this.rotation.addUpdateListener(updatable);
        }
        if (this.skew != null) {
            this.skew.addUpdateListener(updatable);
        }
        if (this.skewAngle != null) {
            this.skewAngle.addUpdateListener(updatable);
        }
    }

    /**
     * Returns true when the property was handled and false for any other key. A missing part gets
     * a ShaderHolder seeded with a starting value (a zero point, a default ScaleValue, rotation 0
     * or opacity 100) so the callback has a scope to drive. X and Y callbacks are attached only
     * when position is a PointFSplitAnimation.
     */
    public final boolean addValueCallback(DispatchHolder valueCallback, Object property) {
        if (property == AnimatableProperties.ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new ShaderHolder(valueCallback, new PointF());
            } else {
                this.anchorPoint.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.POSITION) {
            if (this.position == null) {
                this.position = new ShaderHolder(valueCallback, new PointF());
            } else {
                this.position.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.POSITION_X && (this.position instanceof PointFSplitAnimation)) {
            ((PointFSplitAnimation) this.position).xEvaluator = valueCallback;
        } else if (property == AnimatableProperties.POSITION_Y && (this.position instanceof PointFSplitAnimation)) {
            ((PointFSplitAnimation) this.position).yEvaluator = valueCallback;
        } else if (property == AnimatableProperties.SCALE) {
            if (this.scale == null) {
                this.scale = new ShaderHolder(valueCallback, new ScaleValue());
            } else {
                this.scale.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.ROTATION) {
            if (this.rotation == null) {
                this.rotation = new ShaderHolder(valueCallback, 0.0f);
            } else {
                this.rotation.setValueCallback(valueCallback);
            }
        } else if (property == Integer.valueOf(3)) {
            if (this.startOpacity == null) {
                this.startOpacity = new ShaderHolder(valueCallback, 100);
            } else {
                this.startOpacity.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.END_OPACITY) {
            if (this.endOpacity == null) {
                this.endOpacity = new ShaderHolder(valueCallback, 100f);
            } else {
                this.endOpacity.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.OPACITY) {
            if (this.opacity == null) {
                this.opacity = new ShaderHolder(valueCallback, 100f);
            } else {
                this.opacity.setValueCallback(valueCallback);
            }
        } else if (property == AnimatableProperties.SKEW) {
            // Allocating the matrices together with the scope lets getMatrix build the skew
            // without null checks.
            if (this.skew == null) {
                this.skew = new KeyframeScope(Collections.singletonList(new Keyframe(0f)));
                this.skewMatrix1 = new Matrix();
                this.skewMatrix2 = new Matrix();
                this.skewMatrix3 = new Matrix();
                this.skewValues = new float[9];
            }
            this.skew.setValueCallback(valueCallback);
        } else if (property == AnimatableProperties.SKEW_ANGLE) {
            if (this.skewAngle == null) {
                this.skewAngle = new KeyframeScope(Collections.singletonList(new Keyframe(0f)));
            }
            this.skewAngle.setValueCallback(valueCallback);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Uses the scratch array, which is allocated together with the skew scope.
     */
    public final void resetSkewValues() {
        // Clears all nine entries so each skew matrix built next sets only the cells it needs.
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0.0f;
        }
    }

    /**
     * Each pre-operation acts on points before the ones already in the matrix. A point is
     * therefore shifted by minus the anchor, then scaled, skewed and rotated, and finally
     * translated by position. With anchor (50,50), position (100,0) and nothing else, (50,50) maps
     * to (0,0) and then to (100,0).
     */
    public final Matrix getMatrix() {
        PointF value;
        this.matrix.reset();
        if (this.position != null) {
            PointF pointF = (PointF) this.position.getValue();
            if (!(pointF == null || (pointF.x == 0.0f && pointF.y == 0.0f))) {
                this.matrix.preTranslate(pointF.x, pointF.y);
            }
        }
        // In split mode the rotation scope is never read, and without a position no rotation is
        // added.
        if (this.split) {
            // Orient along the path by sampling the position slightly ahead
            if (this.position != null) {
                // Moves the position forward by 0.0001 of progress, reads the point, then restores
                // the original progress; moving from (0,0) towards (0,1) gives atan2(1,0) = 90
                // degrees.
                float f = this.position.progress;
                PointF pointF2 = (PointF) this.position.getValue();
                float f2 = pointF2.x;
                float f3 = pointF2.y;
                this.position.setProgress(0.0001f + f);
                PointF pointF3 = (PointF) this.position.getValue();
                this.position.setProgress(f);
                this.matrix.preRotate((float) Math.toDegrees(Math.atan2(pointF3.y - f3, pointF3.x - f2)));
            }
        } else if (this.rotation != null) {
            // A ShaderHolder, as created by addValueCallback, returns a boxed Float; any other
            // scope is treated as a KeyframeScope.
            float f4 = this.rotation instanceof ShaderHolder ? (Float) this.rotation.getValue() : ((KeyframeScope) this.rotation).getFloatValue();
            if (f4 != 0.0f) {
                this.matrix.preRotate(f4);
            }
        }
        if (this.skew != null) {
            // The skew axis is 90 minus the skew angle in degrees; without a skewAngle scope the
            // defaults cos 0 and sin 1 match a skew angle of 0.
            float cos = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians((-this.skewAngle.getFloatValue()) + 90.0f));
            float sin = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians((-this.skewAngle.getFloatValue()) + 90.0f));
            float floatValue3 = this.skew.getFloatValue();
            float tan = (float) Math.tan(Math.toRadians(floatValue3));
            // Rotate into the skew axis, shear, then rotate back
            resetSkewValues();
            // Matrix values are row-major, so skewMatrix1 is [cos sin; -sin cos], skewMatrix2 the
            // shear [1 0; tan 1] and skewMatrix3 the inverse rotation.
            float[] fArr = this.skewValues;
            fArr[0] = cos;
            fArr[1] = sin;
            fArr[3] = -sin;
            fArr[4] = cos;
            fArr[8] = 1.0f;
            this.skewMatrix1.setValues(fArr);
            resetSkewValues();
            float[] fArr2 = this.skewValues;
            fArr2[0] = 1.0f;
            fArr2[3] = tan;
            fArr2[4] = 1.0f;
            fArr2[8] = 1.0f;
            this.skewMatrix2.setValues(fArr2);
            resetSkewValues();
            float[] fArr3 = this.skewValues;
            fArr3[0] = cos;
            fArr3[1] = -sin;
            fArr3[3] = sin;
            fArr3[4] = cos;
            fArr3[8] = 1.0f;
            this.skewMatrix3.setValues(fArr3);
            // The two preConcat calls build skewMatrix3 times skewMatrix2 times skewMatrix1. With
            // skew angle 0 and skew 45 (tan 1), a point (x,y) becomes (x - y, y), so (0,10) goes
            // to (-10,10).
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        if (this.scale != null) {
            ScaleValue scaleValue = (ScaleValue) this.scale.getValue();
            if (!(scaleValue == null || (scaleValue.scaleX == 1.0f && scaleValue.scaleY == 1.0f))) {
                this.matrix.preScale(scaleValue.scaleX, scaleValue.scaleY);
            }
        }
        if (!(this.anchorPoint == null || (value = (PointF) this.anchorPoint.getValue()) == null || (value.x == 0.0f && value.y == 0.0f))) {
            this.matrix.preTranslate(-value.x, -value.y);
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform from identity using each scope's current value, not its value at
     * progress. Translation grows linearly, scale geometrically, and rotation linearly about the
     * anchor point. Skew and the anchor offset are not applied, and progress is not clamped.
     */
    public final Matrix getMatrixAtProgress(float progress) {
        PointF pointF;
        ScaleValue scaleValue;
        if (this.position == null) {
            pointF = null;
        } else {
            pointF = (PointF) this.position.getValue();
        }
        if (this.scale == null) {
            scaleValue = null;
        } else {
            scaleValue = (ScaleValue) this.scale.getValue();
        }
        this.matrix.reset();
        if (!(pointF == null || (pointF.x == 0.0f && pointF.y == 0.0f))) {
            // Position (100,40) at progress 0.5 translates by (50,20).
            this.matrix.preTranslate(pointF.x * progress, pointF.y * progress);
        }
        if (!(scaleValue == null || (((double) scaleValue.scaleX) == 1.0d && ((double) scaleValue.scaleY) == 1.0d))) {
            // Math.pow interpolates scale geometrically: a scale of 4 gives 2 at progress 0.5 and
            // 1 at progress 0.
            this.matrix.preScale((float) Math.pow(scaleValue.scaleX, (double) progress), (float) Math.pow(scaleValue.scaleY, (double) progress));
        }
        if (this.rotation != null) {
            float floatValue = ((Float) this.rotation.getValue()).floatValue();
            PointF pointF2 = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
            this.matrix.preRotate(floatValue * progress, pointF2 == null ? 0.0f : pointF2.x, pointF2 == null ? 0.0f : pointF2.y);
        }
        return this.matrix;
    }
}

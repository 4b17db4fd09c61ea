/*
 * Draws and drives a horizontal value slider: progressToPosition maps values to x, and touch drags
 * feed pixel deltas into moveThumb, which carries fractional movement, clamps, snaps to an attach
 * value and notifies the listener, throttled by a timestamp shared by all instances. onDraw paints
 * the track from a shader bitmap, as one full gradient, or as a background plus a progress
 * segment. gradientDirty chooses between the last two, and the colour and bitmap setters clear it
 * while setProgressBackgroundColorRes sets it, so the later call wins. The thumb is cut out of the
 * track and tinted from the gradient at its position.
 */
package com.bravonex.pridavio.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AppUtils4;
import unnamed.CannotUseListener;
import unnamed.DensityUtils;
import unnamed.DownActionListener;
import unnamed.Logger2;
import unnamed.SeekBarChangeListener;
import unnamed.TypedHolder2;
import unnamed.UpActionListener2;

public class CustomSeekBar extends View {
    // When any seek bar last reported an intermediate value.
    public static long lastRefreshTime;
    /**
     * Paints the thumb twice per frame, first with DST_OUT to erase a ring and then with the
     * interpolated colour; setNeedShowShadow toggles its shadow layer.
     */
    public final Paint thumbShadowPaint;
    public final Paint progressPaint;
    public final Paint progressBackgroundPaint;
    public final Paint bitmapPaint;
    /**
     * Drawn along the whole track only when showShadow is set, so the track casts a shadow; its
     * shadow radius is one pixel larger than the thumb's.
     */
    public final Paint attachLinePaint;
    public final Paint textPaint;
    public final Rect bitmapSrcRect;
    public final Rect bitmapDstRect;
    /**
     * Holds the same colour array (primary) and position array (secondary) as gradientColors and
     * gradientPositions; onDraw reads the thumb colour from here, so every setter reassigns both.
     */
    public final TypedHolder2 gradientStops;
    /**
     * True: onDraw draws the background track and then only the progress segment. False: the whole
     * track is drawn with the gradient.
     */
    public boolean gradientDirty;
    /**
     * When set and not recycled, it is stretched over the track in place of any gradient drawing.
     */
    public Bitmap shaderBitmap;
    public int viewWidth;
    public int viewHeight;
    /**
     * Extra vertical margin in pixels, beyond the thumb and its shadow, within which ACTION_DOWN
     * is accepted.
     */
    public final int touchSlop;
    public boolean showShadow;
    public Matrix mirrorMatrix;

    {
        // An instance initializer runs before the constructor body, so these defaults and isRtl
        // are already in place for every setter the constructor calls.
        this.drawText = true;
        this.refreshIntervalMs = 100;
        this.canUse = true;
        this.snappingToAttach = true;
        // Integer.MIN_VALUE keeps ordinary values far more than 3 away, so moveThumb never snaps
        // until setAttachValue sets a real value.
        this.attachValue = Integer.MIN_VALUE;
        this.drawAttachCircle = false;
        boolean isRtl = false;
        try {
            isRtl = AppUtils4.isRtlLanguage();
        } catch (Exception e) {
            // Falls back to left-to-right drawing.
        }
        this.isRtl = isRtl;
    }

    /**
     * Fixed per instance. It reverses the pixel-to-value direction in moveThumb,
     * progressToPosition and ACTION_DOWN, and makes onDraw apply mirrorMatrix.
     */
    public final boolean isRtl;

    public int progress;

    public int minValue;
    public int maxValue;
    /**
     * maxValue minus minValue, the divisor of every value/pixel conversion; when the range is zero
     * those float divisions yield infinity or NaN.
     */
    public int rangeSize;

    public int trackStartX;
    public int trackEndX;
    public int trackCenterY;
    public int trackLength;
    /**
     * Pixel distance from the track start to the value 0, not an x coordinate: for -50..50 on a
     * 400 px track it is 200.
     */
    public int zeroPosition;

    public float lastTouchX;
    /**
     * Drag in value units not yet applied to progress; it keeps the fraction left after each
     * whole-unit step, so slow drags still add up.
     */
    public float progressOffset;

    public boolean touchPressed;
    public boolean drawText;
    public int refreshIntervalMs;
    public boolean canUse;
    public boolean snappingToAttach;
    public int attachValue;
    public boolean drawAttachCircle;

    public int textBaseline;
    public boolean zeroProgressInCenter;

    /**
     * Last value reported by a drag; moveThumb ignores non-final moves that differ from it by less
     * than one.
     */
    public int lastNotifiedProgress;

    public int[] gradientColors;
    public float[] gradientPositions;

    public CannotUseListener cannotUseListener;
    public SeekBarChangeListener seekListener;
    public DownActionListener downActionListener;
    public UpActionListener2 upActionListener;

    /**
     * Drag that piles up while the thumb rests on the attach value; the thumb stays there until
     * the magnitude reaches 10.
     */
    public int dragAccumulator;

    public final int shadowColor;
    public final int shadowRadius;
    public final int shadowDx;
    public final int shadowDy;
    public final int thumbRadius;
    public final int thumbOuterRadius;
    public final int trackStrokeWidth;
    public final int textSize;

    public CustomSeekBar(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // A software layer gives the view its own bitmap, so the DST_OUT thumb cut-out in onDraw
        // erases only this view's pixels and the paint shadow layers render.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mirrorMatrix = new Matrix();
        this.progress = 0;
        this.minValue = 0;
        this.maxValue = 100;
        this.rangeSize = 100;
        this.gradientColors = new int[]{-1, -1};
        this.gradientPositions = new float[]{0.0f, 1.0f};
        this.shadowColor = 536870912;
        this.shadowRadius = this.dpToPx(2.5f);
        this.shadowDx = this.dpToPx(0);
        this.shadowDy = this.dpToPx(2.0f);
        this.dpToPx(2.0f);
        this.thumbRadius = this.dpToPx(8.0f);
        // The difference between this and thumbRadius is the width of the clear ring erased around
        // the thumb.
        this.thumbOuterRadius = this.dpToPx(12);
        this.trackStrokeWidth = this.dpToPx(4.0f);
        this.textSize = this.dpToPx(10.0f);
        (this.thumbShadowPaint = new Paint(1)).setColor(-1);
        this.thumbShadowPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, this.shadowColor);
        new Paint(1).setColor(-1);
        (this.progressPaint = new Paint(1)).setStrokeWidth((float) this.trackStrokeWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        (this.progressBackgroundPaint = new Paint(1)).setStrokeWidth((float) this.trackStrokeWidth);
        this.progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint = new Paint(1);
        (this.attachLinePaint = new Paint(1)).setStrokeWidth((float) (this.trackStrokeWidth - 1));
        this.attachLinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.attachLinePaint.setShadowLayer((float) (1 + this.shadowRadius), (float) this.shadowDx, (float) this.shadowDy, this.shadowColor);
        new Paint(1).setColor(-1610612736);
        (this.textPaint = new Paint(1)).setColor(-1);
        this.textPaint.setTextSize((float) this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, this.shadowColor);
        this.bitmapSrcRect = new Rect();
        this.bitmapDstRect = new Rect();
        this.touchSlop = this.dpToPx(10.0f);
        // The holder shares the array references, so later setters must reassign its fields as
        // well as the view's own.
        final TypedHolder2 gradientStops = new TypedHolder2(23, false);
        gradientStops.primary = this.gradientColors;
        gradientStops.secondary = this.gradientPositions;
        this.gradientStops = gradientStops;
        // Installs the thumb shadow layer and turns on the track shadow line.
        this.setNeedShowShadow(true);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, lornenor.pictureeditor.photoeditor.R.styleable.CustomSeekBar);
        // The upper width bound that onMeasure applies under AT_MOST, read from attribute index 0
        // with a default of 1000 dp.
        this.maxWidth = (int) obtainStyledAttributes.getDimension(0, DensityUtils.dpToPx(context, 1000.0f));
        obtainStyledAttributes.recycle();
        // Sets gradientDirty, so a new bar draws a background plus a progress segment until a
        // colour or bitmap setter clears it.
        this.setProgressBackgroundColorRes(lornenor.pictureeditor.photoeditor.R.color.translucent_white);
    }

    /**
     * Applies a horizontal drag of n pixels. b marks the final move from ACTION_UP, which skips
     * the one-unit filter and the throttle.
     */
    public final void moveThumb(final float n, final boolean b) {
        if (this.isRtl) {
            // Converts pixels to value units: on a 500 px track with range 100, a 12 px drag adds
            // 2.4. In RTL a rightward drag lowers the value.
            this.progressOffset = this.progressOffset - n / this.trackLength * this.rangeSize;
        } else {
            this.progressOffset = n / this.trackLength * this.rangeSize + this.progressOffset;
        }
        final float progressOffset = this.progressOffset;
        // n3 is the unclamped target; n4 becomes the value actually applied.
        final float n3 = this.progress + progressOffset;
        float n4 = this.minValue;
        if (n3 < n4) {
            // Below the range, n4 stays minValue and the offset is rebuilt from its integer part:
            // progress 2, offset -5.4 and min 0 give an offset of -3.
            this.progressOffset = (int) progressOffset + this.progress - n4;
        } else {
            n4 = this.maxValue;
            if (n3 > n4) {
                // Above the range, n4 is maxValue and the overshoot stays in progressOffset.
                this.progressOffset = n3 - n4;
            } else {
                // Within the range, n4 takes the whole-unit part: progress 50 with offset 2.4
                // gives n4 of 52 and leaves 0.4 as the offset.
                n4 = (int) progressOffset + this.progress;
                if (Math.abs(progressOffset) > 1.0f) {
                    this.progressOffset -= (int) this.progressOffset;
                }
            }
        }
        // This is a detent. While progress equals the attach value and snapping is off, moves are
        // swallowed until dragAccumulator reaches 10. With attach 0, n4 of 1, 2, 3, 4 sums to 1,
        // 3, 6, 10, so the fourth move passes.
        if (this.progress == this.attachValue && !this.snappingToAttach) {
            this.dragAccumulator = (int) (Math.abs(n4) - this.attachValue + this.dragAccumulator);
            if (Math.abs(this.dragAccumulator) < 10) {
                return;
            }
            this.dragAccumulator = 0;
        }
        // Within 3 units of the attach value the thumb jumps onto it and reports at once. Snapping
        // then stays off until the value is more than 5 away.
        if (Math.abs(n4 - this.attachValue) <= 3.0f && this.snappingToAttach) {
            n4 = this.attachValue;
            this.progress = this.attachValue;
            if (this.seekListener != null) {
                this.lastNotifiedProgress = this.attachValue;
                this.seekListener.onProgressChanged(this, this.attachValue, true);
            }
            this.snappingToAttach = false;
        }
        if (!this.snappingToAttach) {
            this.snappingToAttach = (Math.abs(Math.abs(n4) - this.attachValue) > 5.0f);
        }
        // A non-final move that has not shifted a whole unit from the last reported value changes
        // nothing.
        if (!b && Math.abs(n4 - this.lastNotifiedProgress) < 1.0f) {
            return;
        }
        this.progress = (int) n4;
        boolean notify = true;
        // Intermediate values are reported at most once per refresh interval.
        if (!b && this.progress != this.maxValue && this.progress != this.minValue && this.progress != 0) {
            // Min, max and zero skip the throttle, so reaching them is always reported. The
            // timestamp is static, so bars dragged together share one interval.
            final long now = System.currentTimeMillis();
            if (now - lastRefreshTime < this.refreshIntervalMs) {
                notify = false;
            } else {
                lastRefreshTime = now;
            }
        }
        // When the report is throttled, progress has still moved and the redraw shows it, but the
        // listener is not told of this value.
        if (notify && this.seekListener != null) {
            this.seekListener.onProgressChanged(this, this.lastNotifiedProgress = this.progress, true);
        }
        if (notify && this.lastNotifiedProgress != this.progress && this.seekListener != null) {
            this.lastNotifiedProgress = this.progress;
            this.seekListener.onProgressChanged(this, this.progress, true);
            this.invalidate();
        }
    }

    /**
     * Truncates toward zero: 2.5 dp at density 1.0 gives 2 px.
     */
    public final int dpToPx(final float n) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, this.getResources().getDisplayMetrics());
    }

    /**
     * The arrays must be the same length for LinearGradient, and positions must ascend for the
     * thumb lookup. The call drops any shader bitmap and clears gradientDirty, which switches
     * onDraw to the full-track gradient.
     */
    public final void setGradientStops(final float[] gradientPositions, final int[] gradientColors) {
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
        this.shaderBitmap = null;
        this.gradientDirty = false;
        this.gradientStops.primary = gradientColors;
        this.gradientStops.secondary = gradientPositions;
    }

    /** The progress segment's colours, from its start to the thumb: a two-stop gradient. */
    public final void setProgressColors(final int startColor, final int endColor) {
        setGradientColorPair(startColor, endColor);
    }

    /**
     * n is a colour resource id. Setting gradientDirty means a later colour setter will switch
     * back to the full gradient.
     */
    public void setProgressBackgroundColorRes(final int n) {
        if (this.progressBackgroundPaint != null) {
            this.progressBackgroundPaint.setColor(this.getContext().getColor(n));
        }
        this.gradientDirty = true;
    }

    /**
     * Progress is not clamped here, so call setProgress afterwards. zeroPosition is refreshed only
     * after onMeasure has set the track ends.
     */
    public final void setRange(final int minValue, final int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.rangeSize = this.maxValue - this.minValue;
        if (this.trackEndX > 0 && this.trackStartX > 0) {
            this.zeroPosition = (int) (Math.abs(this.minValue) * 1.0f / (this.maxValue - this.minValue) * (this.trackEndX - this.trackStartX));
        }
    }

    public void setOnSeekBarChangeListener(final SeekBarChangeListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * Both setProgressColors and setThumbColors come here, so each one replaces the single
     * two-stop gradient that the track and the thumb share.
     */
    public final void setGradientColorPair(final int n, final int n2) {
        this.gradientColors = new int[]{n, n2};
        this.gradientPositions = new float[]{0.0f, 1.0f};
        this.shaderBitmap = null;
        this.gradientDirty = false;
        this.gradientStops.primary = this.gradientColors;
        this.gradientStops.secondary = this.gradientPositions;
    }

    /**
     * Maps a value to x and clamps it to the track. On a track from 20 to 520 with range 0..100,
     * value 30 gives 170, or 370 in RTL, where values run from trackEndX.
     */
    public final int progressToPosition(final int n) {
        float n2;
        if (this.isRtl) {
            n2 = this.trackEndX - (n - this.minValue) * 1.0f / this.rangeSize * this.trackLength;
        } else {
            n2 = this.trackStartX + (n - this.minValue) * 1.0f / this.rangeSize * this.trackLength;
        }
        final int round = Math.round(n2);
        if (round < this.trackStartX) {
            return this.trackStartX;
        }
        if (round > this.trackEndX) {
            return this.trackEndX;
        }
        return round;
    }

    public int getAttachValue() {
        return this.attachValue;
    }

    public int getMinValue() {
        return this.minValue;
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The thumb x is used for the progress segment, the thumb circle and the value text.
        final int progressToPosition = this.progressToPosition(this.progress);
        if (this.mirrorMatrix == null) {
            (this.mirrorMatrix = new Matrix()).preScale(-1.0f, 1.0f, this.viewWidth / 2, this.viewHeight / 2);
        }
        boolean setMatrix = false;
        if (this.isRtl) {
            // setMatrix records the mirroring so the text can be drawn unmirrored.
            canvas.setMatrix(this.mirrorMatrix);
            setMatrix = true;
        }
        if (this.showShadow) {
            canvas.drawLine((float) this.trackStartX, (float) this.trackCenterY, (float) this.trackEndX, (float) this.trackCenterY, this.attachLinePaint);
        }
        // Bitmap mode stretches the bitmap over the track, plus half a stroke and one pixel at
        // each end, with SRC; no separate progress segment is drawn.
        if (this.shaderBitmap != null && !this.shaderBitmap.isRecycled()) {
            final int n2 = this.trackStrokeWidth / 2;
            final int width = this.shaderBitmap.getWidth();
            final int height = this.shaderBitmap.getHeight();
            this.bitmapSrcRect.set(0, 0, width, height);
            this.bitmapDstRect.set(this.trackStartX - n2 - 1, this.trackCenterY - n2, this.trackEndX + n2 + 1, this.trackCenterY + n2);
            this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            canvas.drawBitmap(this.shaderBitmap, this.bitmapSrcRect, this.bitmapDstRect, this.bitmapPaint);
        } else {
            // The gradient spans the whole track, so a partial segment shows only the colours from
            // its start up to the thumb.
            this.progressPaint.setShader(new LinearGradient((float) this.trackStartX, (float) this.trackCenterY, (float) this.trackEndX, (float) this.trackCenterY, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
            // The attach marker is skipped at either end of the range and takes the progress paint
            // once progress has reached it.
            if (this.drawAttachCircle && this.attachValue != this.minValue && this.attachValue != this.maxValue) {
                final int progressToPosition2 = this.progressToPosition(this.attachValue);
                if (this.attachValue <= this.progress) {
                    canvas.drawCircle((float) progressToPosition2, (float) this.trackCenterY, (float) this.trackStrokeWidth, this.progressPaint);
                } else {
                    canvas.drawCircle((float) progressToPosition2, (float) this.trackCenterY, (float) this.trackStrokeWidth, this.progressBackgroundPaint);
                }
            }
            // The background line is drawn first with SRC, and the progress segment is laid over
            // it.
            if (this.gradientDirty) {
                this.progressBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                canvas.drawLine((float) (this.trackStartX - 1), (float) this.trackCenterY, (float) (this.trackEndX + 1), (float) this.trackCenterY, this.progressBackgroundPaint);
                // The segment runs between the zero point and the thumb on whichever side the
                // thumb lies; the BUTT cap set by setZeroProgressInCenter keeps it from rounding
                // past zero.
                if (this.zeroProgressInCenter) {
                    if (progressToPosition > this.zeroPosition) {
                        if (this.isRtl) {
                            canvas.drawLine((float) (this.trackEndX - this.zeroPosition - 1 + this.thumbRadius), (float) this.trackCenterY, (float) progressToPosition, (float) this.trackCenterY, this.progressPaint);
                        } else {
                            canvas.drawLine((float) (this.zeroPosition - 1 + this.thumbRadius), (float) this.trackCenterY, (float) progressToPosition, (float) this.trackCenterY, this.progressPaint);
                        }
                    } else if (this.isRtl) {
                        canvas.drawLine((float) (progressToPosition - 1), (float) this.trackCenterY, (float) (this.trackEndX - this.zeroPosition + this.thumbRadius), (float) this.trackCenterY, this.progressPaint);
                    } else {
                        canvas.drawLine((float) (progressToPosition - 1), (float) this.trackCenterY, (float) (this.zeroPosition + this.thumbRadius), (float) this.trackCenterY, this.progressPaint);
                    }
                } else if (this.isRtl) {
                    // In RTL values are measured from trackEndX, so the filled part runs from the
                    // thumb to the track end.
                    canvas.drawLine((float) progressToPosition, (float) this.trackCenterY, (float) this.trackEndX, (float) this.trackCenterY, this.progressPaint);
                } else {
                    canvas.drawLine((float) (this.trackStartX - 1), (float) this.trackCenterY, (float) progressToPosition, (float) this.trackCenterY, this.progressPaint);
                }
            } else {
                this.progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                canvas.drawLine((float) (this.trackStartX - 1), (float) this.trackCenterY, (float) (this.trackEndX + 1), (float) this.trackCenterY, this.progressPaint);
            }
        }
        // DST_OUT erases everything already drawn within the outer radius, leaving a clear ring
        // between the track and the smaller thumb drawn next.
        this.thumbShadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawCircle((float) progressToPosition, (float) this.trackCenterY, (float) this.thumbOuterRadius, this.thumbShadowPaint);
        this.thumbShadowPaint.setXfermode(null);
        // A fraction of the whole view width rather than of the track, so it is slightly above 0
        // at the track start.
        final float n3 = progressToPosition * 1.0f / this.getWidth();
        // Thumb colour is interpolated between the gradient stops around its position.
        float n4 = 0.0f;
        // If no stop pair brackets n3, both ends keep -1 and the span 0..1, so the thumb takes
        // that single colour.
        int n5 = -1;
        float n6 = 1.0f;
        int n8 = -1;
        for (int i = 1; i < ((float[]) this.gradientStops.secondary).length; ++i) {
            final float[] positions = (float[]) this.gradientStops.secondary;
            if (positions[i - 1] <= n3 && n3 <= positions[i]) {
                final int[] colors = (int[]) this.gradientStops.primary;
                n4 = positions[i - 1];
                n5 = colors[i - 1];
                n6 = positions[i];
                n8 = colors[i];
                break;
            }
        }
        final int red = Color.red(n5);
        final int blue = Color.blue(n5);
        final int green = Color.green(n5);
        final int red2 = Color.red(n8);
        final int blue2 = Color.blue(n8);
        final int green2 = Color.green(n8);
        // Linear interpolation with rounding: from (255,0,0) to (0,0,255) at 0.25 it gives
        // (191,0,64), and alpha is forced to 255.
        final float n9 = (n3 - n4) / (n6 - n4);
        this.thumbShadowPaint.setColor(Color.argb(255, (int) ((red2 - red) * n9 + 0.5 + red), (int) ((green2 - green) * n9 + 0.5 + green), (int) ((blue2 - blue) * n9 + 0.5 + blue)));
        canvas.drawCircle((float) progressToPosition, (float) this.trackCenterY, (float) this.thumbRadius, this.thumbShadowPaint);
        if (this.touchPressed && this.drawText) {
            final String value = String.valueOf(this.progress);
            // Ascent is negative, so adding half of descent plus ascent centres the digits on
            // textBaseline, one thumb radius above the track centre.
            final float n10 = this.textBaseline + (this.textPaint.descent() + this.textPaint.ascent()) / 2.0f;
            if (setMatrix) {
                canvas.setMatrix(null);
            }
            canvas.drawText(value, (float) progressToPosition, n10, this.textPaint);
        }
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        this.viewHeight = View.MeasureSpec.getSize(n2);
        this.viewWidth = View.MeasureSpec.getSize(n);
        final int dpToPx = this.dpToPx(44.0f);
        final int minWidth = this.dpToPx(108.0f);
        if (this.viewHeight < dpToPx || View.MeasureSpec.getMode(n2) == View.MeasureSpec.AT_MOST) {
            this.viewHeight = dpToPx;
        }
        if (View.MeasureSpec.getMode(n) == View.MeasureSpec.AT_MOST) {
            if (this.viewWidth < minWidth) {
                this.viewWidth = minWidth;
            } else if (this.viewWidth > this.maxWidth) {
                this.viewWidth = this.maxWidth;
            }
        }
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
        // The track is inset by thumbRadius plus shadowRadius at each end so the thumb and its
        // shadow fit. At density 1 on a 360 px view it spans 10 to 350, a length of 340.
        this.trackStartX = this.thumbRadius + this.shadowRadius;
        this.trackEndX = this.viewWidth - this.thumbRadius - this.shadowRadius;
        this.zeroPosition = (int) (Math.abs(this.minValue) * 1.0f / (this.maxValue - this.minValue) * (this.trackEndX - this.trackStartX));
        this.textBaseline = this.viewHeight / 2 - this.thumbRadius;
        this.trackCenterY = this.viewHeight / 2;
        this.trackLength = this.trackEndX - this.trackStartX;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        final Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        this.setRange(bundle.getInt("mMinValue"), bundle.getInt("mMaxValue"));
        this.setProgress(bundle.getInt("mProgress"));
        this.setAttachValue(bundle.getInt("attachValue"));
        this.setCanUse(bundle.getBoolean("mCanUse"));
        this.setNeedShowShadow(bundle.getBoolean("mNeedShowShadow"));
        this.setZeroProgressInCenter(bundle.getBoolean("mZeroProgressInCenter"));
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle savedInstanceState = new Bundle();
        savedInstanceState.putParcelable("super", super.onSaveInstanceState());
        savedInstanceState.putInt("mMinValue", this.minValue);
        savedInstanceState.putInt("mMaxValue", this.maxValue);
        savedInstanceState.putInt("mProgress", this.progress);
        savedInstanceState.putInt("attachValue", this.attachValue);
        savedInstanceState.putBoolean("mCanUse", this.canUse);
        savedInstanceState.putBoolean("mNeedShowShadow", this.showShadow);
        savedInstanceState.putBoolean("mZeroProgressInCenter", this.zeroProgressInCenter);
        return savedInstanceState;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Only a VISIBLE bar takes touches.
        if (this.getVisibility() != 0) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                final float x = motionEvent.getX();
                // Each move passes the delta since the previous event, so progressOffset
                // accumulates sub-unit drags.
                this.moveThumb(x - this.lastTouchX, false);
                this.lastTouchX = x;
                this.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.setPressed(false);
                // The final move bypasses the filter and the throttle, so the release value is
                // always reported.
                this.moveThumb(motionEvent.getX() - this.lastTouchX, true);
                if (this.upActionListener != null) {
                    this.upActionListener.onUpAction();
                }
                this.touchPressed = false;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancel applies no final move, so the last throttled value may go unreported.
                this.setPressed(false);
                if (this.upActionListener != null) {
                    this.upActionListener.onUpAction();
                }
                this.touchPressed = false;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Returning false on down means the rest of the gesture is not delivered to this
                // view.
                if (!this.canUse) {
                    if (this.cannotUseListener != null) {
                        this.cannotUseListener.onCannotUse();
                    }
                    return false;
                }
                this.setPressed(true);
                this.progressOffset = 0.0f;
                this.lastTouchX = motionEvent.getX();
                // Touches outside a band of thumbRadius, shadowRadius and touchSlop above and
                // below the track centre are rejected.
                if ((int) motionEvent.getY() <= this.trackCenterY - this.thumbRadius - this.shadowRadius - this.touchSlop || (int) motionEvent.getY() >= this.trackCenterY + this.thumbRadius + this.shadowRadius + this.touchSlop) {
                    Logger2.log("CustomSeekBar", "return false");
                    return false;
                }
                if (this.downActionListener != null) {
                    this.downActionListener.onDownAction();
                }
                // Stops scrolling parents from taking over the drag until up or cancel releases
                // them.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                final float n = (float) (int) this.lastTouchX;
                int round;
                if (this.isRtl) {
                    round = Math.round(this.minValue + (this.trackEndX - n) * 1.0f / this.trackLength * this.rangeSize);
                } else {
                    // A tap jumps straight to the touched value: x 180 on a track from 20 with
                    // length 500 and range 0..100 gives 32, which is then clamped.
                    round = Math.round(this.minValue + (n - this.trackStartX) * 1.0f / this.trackLength * this.rangeSize);
                }
                int maxValue;
                if ((maxValue = round) < this.minValue) {
                    maxValue = this.minValue;
                } else if (round > this.maxValue) {
                    maxValue = this.maxValue;
                }
                if (maxValue != this.progress) {
                    this.progress = maxValue;
                    if (this.seekListener != null) {
                        this.seekListener.onProgressChanged(this, this.progress, true);
                    }
                }
                this.touchPressed = true;
                break;
            }
        }
        // Every handled action redraws and claims the gesture.
        this.invalidate();
        return true;
    }

    public void setAttachValue(final int attachValue) {
        this.attachValue = attachValue;
    }

    public void setCanUse(final boolean canUse) {
        // A no-op when the value is unchanged. A disabled bar is drawn at 0.6 alpha and rejects
        // touches with a cannotUseListener callback.
        if (this.canUse == canUse) {
            return;
        }
        this.canUse = canUse;
        this.setAlpha(this.canUse ? 1.0f : 0.6f);
        this.invalidate();
    }

    public void setCannotUseListener(final CannotUseListener cannotUseListener) {
        this.cannotUseListener = cannotUseListener;
    }

    public void setDownActionListener(final DownActionListener downActionListener) {
        this.downActionListener = downActionListener;
    }

    public void setDrawAttachCircle(final boolean drawAttachCircle) {
        this.drawAttachCircle = drawAttachCircle;
    }

    public void setDrawText(final boolean drawText) {
        this.drawText = drawText;
    }

    /**
     * Also controls whether onDraw draws the shadowed track line.
     */
    public void setNeedShowShadow(final boolean showShadow) {
        this.showShadow = showShadow;
        if (this.showShadow) {
            this.thumbShadowPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, this.shadowColor);
        } else {
            this.thumbShadowPaint.clearShadowLayer();
        }
    }

    /**
     * Clamps to the range and reports with fromUser false only on a real change; postInvalidate
     * can be called off the UI thread.
     */
    public void setProgress(int progress) {
        if (progress < this.minValue) {
            progress = this.minValue;
        } else if (progress > this.maxValue) {
            progress = this.maxValue;
        }
        if (this.progress != progress && this.seekListener != null) {
            this.seekListener.onProgressChanged(this, progress, false);
        }
        this.progress = progress;
        this.postInvalidate();
    }

    public void setUpActionListener(final UpActionListener2 upActionListener) {
        this.upActionListener = upActionListener;
    }

    /**
     * zeroPosition waits for onMeasure if the track ends are not yet set. A BUTT cap ends the
     * segment squarely at the zero point, where a ROUND cap would extend half a stroke past it.
     */
    public void setZeroProgressInCenter(final boolean zeroProgressInCenter) {
        this.zeroProgressInCenter = zeroProgressInCenter;
        if (this.trackEndX > 0 && this.trackStartX > 0) {
            this.zeroPosition = (int) (Math.abs(this.minValue) * 1.0f / (this.maxValue - this.minValue) * (this.trackEndX - this.trackStartX));
        }
        this.progressPaint.setStrokeCap(this.zeroProgressInCenter ? Paint.Cap.BUTT : Paint.Cap.ROUND);
    }

    public void setShaderBitmap(final Bitmap bitmap) {
        this.shaderBitmap = bitmap;
        // A null bitmap throws here; setShaderBitmapRes with 0 clears the bitmap instead.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        paint.setColor(-12434878);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Draws a pill whose corner radius is half the height, then SRC_IN keeps the source bitmap
        // only inside it, giving the track rounded ends.
        canvas.drawRoundRect(rectF, bitmap.getHeight() / 2.0f, bitmap.getHeight() / 2.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        this.shaderBitmap = bitmap2;
        this.gradientDirty = false;
    }

    public void setShaderBitmapRes(int n) {
        // An id of 0 or less clears the bitmap. Other ids must name a BitmapDrawable, which is
        // used without rounding.
        if (n <= 0) {
            this.shaderBitmap = null;
        } else {
            this.shaderBitmap = ((BitmapDrawable) this.getResources().getDrawable(n)).getBitmap();
        }
        this.gradientDirty = false;
    }

    /**
     * Only the value text shown while pressed changes colour.
     */
    public void setTextColorRes(final int n) {
        final int color = this.getContext().getColor(n);
        if (this.textPaint != null) {
            this.textPaint.setColor(color);
        }
    }

    /**
     * Set once in the constructor from the styled attributes, then read by onMeasure.
     */
    public final int maxWidth;

    /**
     * Minimum milliseconds between throttled drag reports; 0 lets every whole-unit change through.
     */
    public void setmLimitRefreshTime(final int refreshIntervalMs) {
        this.refreshIntervalMs = refreshIntervalMs;
    }

    /** The thumb's colours: the thumb reads the progress segment's two stops (see setProgressColors). */
    public final void setThumbColors(final int startColor, final int endColor) {
        setGradientColorPair(startColor, endColor);
    }
}

/*
 * Shows a crop frame over an image that is centered in the view without scaling, lets the user
 * move, resize and reshape that frame, and reports the crop as fractions of the image.
 * resetCropRect sets bitmapRect, the image's area in view coordinates, and a starting cropRect.
 * setBitmap, onLayout and onSizeChanged all lead to it, and when the view has no size yet a task
 * waits in pendingLayoutTask. onTouchEvent picks a handle on ACTION_DOWN and changes cropRect on
 * each ACTION_MOVE, either freely or along the ratio from the mode tables, and pulls it back
 * inside bitmapRect. onDraw reads the same two rects to paint the dim mask, the rule-of-thirds
 * guides, a size label and the frame drawable, and getCropResult turns cropRect into values
 * relative to the image.
 */
package com.bravonex.pridavio.widget.crop;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.CropRvItem;

import lornenor.pictureeditor.photoeditor.R;


import unnamed.AnimatorBridge;
import unnamed.AudioUtils;
import unnamed.CropResult;
import unnamed.CropSavedState;
import unnamed.CropUpdateListener;
import unnamed.CropViewTask;
import unnamed.CropAnimationListener;
import unnamed.DensityUtils;
import unnamed.Logger2;
import unnamed.RectAnimationListener;
import unnamed.ImageSize;

/**
 * The suppression silences lint's request to extend the AppCompat image view instead of ImageView.
 */
@SuppressLint("AppCompatCustomView")
public class CropImageView extends ImageView {

    /**
     * One shared interpolator, so every crop-rect animation built by getAnimator decelerates the
     * same way.
     */
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR =
            new DecelerateInterpolator();

    /**
     * Fill paint that dims the area outside the crop. onDraw sets its color from maskColor on
     * every frame, so a change to maskColor needs no change to the paint.
     */
    public final Paint maskPaint;
    /**
     * Holds only a translation, set in resetCropRect, that maps bitmap-local coordinates to view
     * coordinates. getActualCropRect may read it before any reset, while it is still the identity.
     */
    public final Matrix imageMatrix = new Matrix();

    /**
     * Distance (40dp) by which the outer hit zones of ACTION_DOWN reach past the crop edges, so
     * handles can be grabbed from just outside the frame.
     */
    public final int touchTolerance;

    public final TextPaint textPaint;
    /**
     * Created lazily by getAnimator and then reused, so a new crop animation can cancel the one
     * still running.
     */
    public AnimatorBridge animator = null;
    public final DecelerateInterpolator animInterpolator = DECELERATE_INTERPOLATOR;
    /**
     * Counts from 200 to 0 over 500 ms through CropUpdateListener(2, this). Touch down and
     * setCropMode cancel it so the guides stay at alpha 200.
     */
    public final ValueAnimator resetAnimator;

    /**
     * In corner drags with a fixed ratio this inverts the ratio, and for mode 0 getRatioWidth and
     * getRatioHeight swap the bitmap's sides. Saved and restored with the view state.
     */
    public boolean portrait = false;

    /**
     * Free-form crop mode.
     */
    private static final int FREE = 1;

    /**
     * Square crop mode.
     */
    private static final int SQUARE = 2;

    /**
     * Codes kept in activeHandle. ACTION_DOWN picks one from a 3x3 grid over the crop, and
     * ACTION_MOVE switches on it.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_INSIDE = 1;
    private static final int HANDLE_LEFT = 6, HANDLE_TOP = 7, HANDLE_RIGHT = 8, HANDLE_BOTTOM = 9;
    private static final int HANDLE_TOP_LEFT = 2, HANDLE_TOP_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4, HANDLE_BOTTOM_RIGHT = 5;

    /**
     * Initial value of activeHandle, also set by setCropMode. Because -1 differs from HANDLE_NONE,
     * onDraw still draws the guides, but no ACTION_MOVE case matches it, so drags do nothing until
     * the next ACTION_DOWN.
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     * When false, onTouchEvent consumes every event without acting on it.
     */
    public boolean touchAble = true;

    public int maskColor;
    public int handleSize;
    public int backgroundColor;
    /**
     * Base for minCropSize when the image is shown at or below its real size. See setImageSize.
     */
    public float defaultMinSize;

    /**
     * Handle chosen at the last ACTION_DOWN. HANDLE_NONE hides the guides and label in onDraw, and
     * any other value shows them.
     */
    public int activeHandle = INVALID_POINTER_ID;

    /**
     * Paint for the guide lines. Touch down and setCropMode set its alpha to 200.
     */
    public final Paint borderPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public int strokeColor;
    /**
     * 1 is free, 2 is square, 0 follows the bitmap's own ratio, and 3 to 14 are the fixed ratios
     * in the four tables below. The attribute read in the constructor replaces this default.
     */
    public int cropMode = SQUARE;
    /**
     * Only getRatioWidth and getRatioHeight read it, for mode 1. setCropMode(FREE) resets it to
     * 1:1.
     */
    public PointF aspectRatio = new PointF(1.0f, 1.0f);
    /**
     * Smallest crop width and height, in view pixels, that a drag allows. The constructor sets it
     * to 240 and setImageSize rescales it to the image.
     */
    public float minCropSize;

    public float borderWidth = 2f;
    public boolean animationEnabled = true;
    public int animationDuration;

    /**
     * Crop area in view coordinates, changed in place by the touch code and replaced by resets and
     * animations. It stays null until resetCropRect or getActualCropRect creates it.
     */
    public RectF cropRect;

    /**
     * Position of the last handled event, not of the gesture start. ACTION_MOVE overwrites these,
     * so each move applies only the delta since the previous event.
     */
    public float touchStartX;
    public float touchStartY;

    /**
     * Frame drawn over cropRect in onDraw, stretched to the crop's bounds.
     */
    public Drawable focusDrawable;

    /**
     * Starting label size (20dp). It is also the size at which the grow loop in onDraw stops.
     */
    public final int minTextSize;
    public int textSize;
    /**
     * Crop width at the last label fit. While it is 0, before the first fit, onDraw takes the
     * shrink branch.
     */
    public float textFitWidth;

    public boolean showText = true;
    /**
     * Shadow radius and offset shared by the label and guide paints, reapplied on every touch
     * down.
     */
    public final float shadowRadius;
    public final float shadowOffset;

    /**
     * Crop in bitmap-local coordinates. Each resetCropRect offsets it to view coordinates and
     * clips it to the bitmap, so every reset reuses it.
     */
    public RectF initialCropRect;

    /**
     * Set when an image arrives before the view has a size. onLayout runs it once, but only while
     * the ImageView has no drawable.
     */
    public CropViewTask pendingLayoutTask;
    /**
     * Posted 1500 ms after the finger lifts. The next touch down and setCropMode remove it.
     */
    public final CropViewTask hideRunnable;

    /**
     * Its width and height are used directly as the image's extent in view pixels, because
     * resetCropRect maps them onto the view 1:1.
     */
    public ImageSize bitmapWrapper;

    /**
     * Image area in view coordinates with edges cut to whole pixels. Every crop is kept within it.
     */
    public RectF bitmapRect;

    /**
     * This class only reads it: while true, touches are swallowed and new animations cancel the
     * running one first.
     */
    public boolean animating;
    /**
     * Real image size from setImageSize. The label and checkCropSize multiply by it, and it is 0
     * until that call.
     */
    public int imageWidth;
    public int imageHeight;


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Created before the attributes are read so its listener and duration can be set at the
        // end of the constructor.
        resetAnimator = ValueAnimator.ofInt(200, 0);
        hideRunnable = new CropViewTask(this, 0);

        // Attributes are read by their index in R.styleable.CropImageView, so reordering
        // that array changes what each index reads.
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);
        try {
            // Index 10 supplies an optional image, which is applied only when present. Index 13
            // supplies the frame drawable.
            Drawable img = sa.getDrawable(10);

            //focus drawable
            focusDrawable = sa.getDrawable(13);
            if (img != null) {
                setImageDrawable(img);
            }
            // Falls back to the bundled frame when the attribute set none, so onDraw always has a
            // frame to draw.
            if (focusDrawable == null) {
                focusDrawable = context.getResources().getDrawable(R.mipmap.focus_crop_new);
            }

            // Fixes the nine-patch's target density at 480 dpi, whatever the device density is, so
            // its stretch areas scale the same on every screen.
            if (focusDrawable instanceof NinePatchDrawable) {
                ((NinePatchDrawable) focusDrawable).setTargetDensity(480);
            }
            // Each attribute keeps the shown default when it is absent: square mode, a transparent
            // background, a mask of black at alpha 0xAA, a white stroke, 14dp handles, a 1dp
            // border and 200 ms animations.
            cropMode = sa.getInt(3, SQUARE);
            backgroundColor = sa.getColor(2, Color.TRANSPARENT);
            maskColor = sa.getColor(12, 0xAA000000);
            strokeColor = sa.getColor(4, Color.WHITE);
            handleSize = sa.getDimensionPixelSize(9, DensityUtils.dpToPx(context, 14.0F));
            defaultMinSize = sa.getDimensionPixelSize(11, DensityUtils.dpToPx(context, 50.0F));
            borderWidth = sa.getDimensionPixelSize(8, DensityUtils.dpToPx(context, 1.0F));
            animationEnabled = sa.getBoolean(1, true);
            animationDuration = sa.getInt(0, 200);
        } catch (Exception e) {
        } finally {
            sa.recycle();
        }
        // Assigned after the attribute read, so defaultMinSize ends as 240 view pixels whatever
        // the attribute held. setImageSize scales it later.
        defaultMinSize = 240f;

        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);

        // Both paints get the same shadow, so the white guides and label stay readable on bright
        // images.
        shadowRadius = 0.5f;
        shadowOffset = 3f;
        textPaint.setColor(Color.WHITE);
        // dpToPx makes the start size 20dp on every density. For example, at a density of 3 it is
        // 60 px.
        minTextSize = DensityUtils.dpToPx(context, 20.0F);
        textSize = minTextSize;
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(minTextSize);
        textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, 0x64000000);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, 0x64000000);

        // At a density of 3 this is 120 px added around the outer hit zones.
        touchTolerance = DensityUtils.dpToPx(context, 40.0F);

        resetAnimator.addUpdateListener(new CropUpdateListener(2, this));
        resetAnimator.setDuration(500);
        // Holds until setImageSize replaces it with a value scaled to the image.
        minCropSize = 240f;
    }

    /**
     * Maps src through m and cuts each edge toward zero with an int cast. For example, (10.7,
     * -3.2, 99.9, 50.5) becomes (10, -3, 99, 50). Callers get a new rect and src is left
     * unchanged.
     */
    public static RectF mapRectTruncated(RectF src, Matrix m) {
        RectF dst = new RectF();
        m.mapRect(dst, src);
        dst.left = (int) dst.left;
        dst.right = (int) dst.right;
        dst.top = (int) dst.top;
        dst.bottom = (int) dst.bottom;
        return dst;
    }

    /**
     * Builds the bridge once. The bridge listens to a 0-to-1 float animator, for its lifecycle and
     * for every frame, and the animator uses the shared decelerate interpolator. Later calls
     * return the cached bridge.
     */
    private AnimatorBridge getAnimator() {
        if (animator == null) {
            AnimatorBridge foo = new AnimatorBridge();

            // Empty placeholder. animateCropRect and onSizeChanged replace it with a
            // RectAnimationListener before they start the animator.
            foo.listener = new CropAnimationListener() {
            };

            ValueAnimator child = ValueAnimator.ofFloat(0.0f, 1.0f);
            foo.animator = child;
            child.addListener(foo);
            child.addUpdateListener(foo);
            child.setInterpolator(animInterpolator);

            animator = foo;
        }
        return animator;
    }

    /**
     * Stores the image and places the crop right away if the view already has a size. Otherwise
     * the work waits in pendingLayoutTask for onLayout. A null wrapper is only logged, and the
     * previous image stays.
     */
    private void setBitmapWrapperInternal(ImageSize bitmapWrapper) {
        if (bitmapWrapper != null) {
            this.bitmapWrapper = bitmapWrapper;
            if (getWidth() > 0 && getHeight() > 0) {
                resetCropRect();
            } else {
                pendingLayoutTask = new CropViewTask(this, 1);
            }
        } else {
            Logger2.log(Log.ERROR, "CropImageView", "bitmapWrapper == null");
        }
    }

    /**
     * Returns the largest rect of the mode's ratio centered in rect. Modes missing from the ratio
     * tables, such as free mode 1, yield rect's own ratio and so the whole rect. For mode 0
     * bitmapRect must be set.
     */
    public final RectF fitRectToAspect(RectF rect) {
        float r2 = rect.width();
        float r3 = rect.height();

        float width = getAspectRatioX(r2, cropMode);
        float height = getAspectRatioY(r3, cropMode);

        float aspect = (r2 / r3);
        float ratio = width / height;

        float r1 = rect.left;
        float starty = rect.top;
        float r2x = rect.right;
        float endy = rect.bottom;

        // Example: for (40, 100, 1040, 700) in mode 2, ratio 1 is below 1000/600, so the width
        // becomes 600 around x 540, giving (240, 100, 840, 700). For an 800x600 rect in mode 8,
        // 16/9 is at least 4/3, so the height becomes 800/1.778 = 450.
        if (ratio >= aspect) {
            // fit width
            float c = ((starty + endy) * 0.5f);
            float dy = 0.5f * rect.width() / ratio;
            starty = c - dy;
            endy = c + dy;
        } else if (ratio < aspect) {
            // fit height
            float c = (r1 + r2x) * 0.5f;
            float dx = 0.5f * rect.height() * (ratio);
            r1 = c - dx;
            r2x = c + dx;
        }

        // Rebuilding from the center and half-sizes gives the same rect as the four edges computed
        // above.
        float newCropWidth = (r2x - r1) / 2;
        float newCenterX = r1 + newCropWidth;

        float newCropHeight = (endy - starty) / 2;
        float newCenterY = starty + newCropHeight;

        return new RectF(newCenterX - newCropWidth, newCenterY - newCropHeight, newCenterX + newCropWidth, newCenterY + newCropHeight);
    }

    /**
     * Moves each edge that crossed bitmapRect back onto it on its own. The crop therefore shrinks
     * rather than shifts, and its ratio is not kept, which suits only free mode. The local names
     * are swapped: ovRight measures the left edge and ovTop the bottom.
     */
    public final void clampToBitmap() {
        float ovRight = cropRect.left - bitmapRect.left;
        float ovLeft = cropRect.right - bitmapRect.right;
        float ovBottom = cropRect.top - bitmapRect.top;
        float ovTop = cropRect.bottom - bitmapRect.bottom;
        if (ovRight < 0) {
            cropRect.left -= ovRight;
        }

        if (ovLeft > 0) {
            cropRect.right -= ovLeft;
        }

        if (ovBottom < 0) {
            cropRect.top -= ovBottom;
        }

        if (ovTop > 0) {
            cropRect.bottom -= ovTop;
        }
    }

    /**
     * Returns 1 if a crop in the item's mode keeps both sides of the image at least 100 px,
     * 0 if not, and -1 before the bitmap area is known.
     */
    public final int checkCropSize(CropRvItem item) {
        // -1 means the bitmap area is not yet known, so callers can tell "unknown" from "too
        // small".
        if (bitmapRect == null) {
            return -1;
        }
        // Only the item's mode sets the ratio, except modes absent from the tables, such as 1,
        // where it falls back to bitmapRect's own width and height.
        float ratio = getAspectRatioX(bitmapRect.width(), item.mCropMode)
                / getAspectRatioY(bitmapRect.height(), item.mCropMode);
        // The largest crop of that ratio that fits in the real image. For example, in mode 8 a
        // 4000x3000 image gives min(4000, 5333) by min(3000, 2250) = 4000x2250, so 1. Mode 11 on a
        // 150x150 image gives 150x78, so 0. Until setImageSize runs, both sides are 0.
        int cropWidth = Math.min(imageWidth, (int) (imageHeight * ratio));
        int cropHeight = Math.min(imageHeight, (int) (imageWidth / ratio));
        Logger2.log("CropImageView", "Width " + cropWidth + "  heigth " + cropHeight);
        if (Math.min(cropWidth, cropHeight) >= 100) {
            return 1;
        }
        return 0;
    }

    /**
     * Width term of each mode's ratio for fitRectToAspect and checkCropSize. The pairs with
     * getAspectRatioY are 2 1:1, 3 4:5, 4 5:4, 5 3:4, 6 4:3, 7 9:16, 8 16:9, 9 2:3, 10 3:2, 11
     * 1200:628, 12 820:360, 13 2:1 and 14 3:1. Any other mode returns r2 unchanged.
     */
    public final float getAspectRatioX(float r2, int mode) {
        float width = r2;
        switch (mode) {
            case 0:

                width = bitmapRect.width();
                break;

            case 2:

                width = 1;
                break;

            case 3:
            case 6:

                width = 4f;
                break;

            case 4:

                width = 5f;
                break;

            case 5:

                width = 3f;
                break;

            case 7:

                width = 9;
                break;

            case 8:

                width = 16;
                break;

            case 9:

                width = 2f;
                break;

            case 10:

                width = 3f;
                break;

            case 11:

                width = 1200f;
                break;

            case 12:

                width = 820;
                break;

            case 13:

                width = 2f;
                break;

            case 14:

                width = 3f;
                break;

        }
        return width;

    }

    /**
     * Width part of the aspect ratio used while dragging a corner.
     */
    public final float getRatioWidth(int mode) {
        // Same ratios as getAspectRatioX, except that modes absent here, including square mode 2,
        // give 1, and mode 1 uses aspectRatio. Only the ratio-keeping corner drags call it.
        float width = 1f;
        switch (mode) {
            case 0:

                // For mode 0 the sides swap in portrait, which cancels the inversion done by the
                // corner code. The drag ratio then stays the bitmap's own height over width in
                // both orientations.
                if (portrait) {
                    width = bitmapRect.height();
                } else
                    width = bitmapRect.width();

                break;

            case 1:

                width = aspectRatio.x;
                break;

            case 3:
            case 6:

                width = 4f;
                break;

            case 4:

                width = 5f;
                break;

            case 5:

                width = 3f;
                break;

            case 7:

                width = 9;
                break;

            case 8:

                width = 16f;
                break;

            case 9:

                width = 2f;
                break;

            case 10:

                width = 3f;
                break;

            case 11:

                width = 1200f;
                break;

            case 12:

                width = 820f;
                break;

            case 13:

                width = 2f;
                break;

            case 14:

                width = 3f;
                break;

        }
        return width;
    }

    /**
     * Height term matching getAspectRatioX. Modes missing from the table return r3, so the ratio
     * becomes the input rect's own ratio.
     */
    public final float getAspectRatioY(float r3, int mode) {
        float height = r3;

        switch (mode) {
            case 0:

                height = bitmapRect.height();
                break;

            case 2:

                height = 1;
                break;

            case 3:

                height = 5f;
                break;

            case 4:
            case 5:

                height = 4f;
                break;

            case 6:

                height = 3f;
                break;

            case 7:

                height = 16;
                break;

            case 8:

                height = 9;
                break;

            case 9:

                height = 3f;
                break;

            case 10:

                height = 2f;
                break;

            case 11:

                height = 628;
                break;

            case 12:

                height = 360;
                break;

            case 13:
            case 14:

                height = 1f;
                break;

        }
        return height;
    }

    /**
     * Returns the crop in bitmap-local pixels, clipped to the bitmap's extent. It creates missing
     * state on the way, so it also works before layout.
     */
    public RectF getActualCropRect() {
        // Built from the current matrix, which is still the identity before the first
        // resetCropRect, so bitmapRect would then start at the origin.
        if (bitmapRect == null && bitmapWrapper != null) {
            bitmapRect = mapRectTruncated(new RectF(0, 0, bitmapWrapper.width,
                    bitmapWrapper.height), imageMatrix);
        }

        if (bitmapRect == null) {
            // Placeholder 1x1 rect for the case where no image has been set.
            return new RectF(0, 0, 1, 1);
        }

        float imageLeft = bitmapRect.left;
        float imageTop = bitmapRect.top;


        if (cropRect == null) {
            // This changes the view's state: a fitted crop is stored in cropRect, not just
            // returned.
            cropRect = fitRectToAspect(bitmapRect);

        }

        // Subtracting the bitmap origin converts view coordinates to bitmap-local ones, and the
        // max and min calls clip any part that lies outside.
        float left = cropRect.left - imageLeft;
        float top = cropRect.top - imageTop;
        float right = (cropRect.right - imageLeft);
        float bottom = (cropRect.bottom - imageTop);

        float maxLeft = Math.max(0, left);
        float maxTop = Math.max(0, top);
        float minRight = Math.min(bitmapRect.width(), right);
        float minBottom = Math.min(bitmapRect.height(), bottom);


        return new RectF(maxLeft, maxTop, minRight, minBottom);
    }

    /**
     * Values are fractions of the image's extent. For example, a 1000x800 image with local crop
     * (100, 80, 600, 480) gives 0.1, 0.1, 0.6, 0.6 and aspectRatio 500/400 = 1.25. Without a
     * usable image it returns a new, unfilled CropResult.
     */
    public CropResult getCropResult() {
        if (bitmapWrapper == null || bitmapWrapper.width <= 0 || bitmapWrapper.height <= 0) {
            return new CropResult();
        }
        RectF actualCropRect = getActualCropRect();
        CropResult newValue = new CropResult();

        newValue.left = actualCropRect.left / bitmapWrapper.width;
        newValue.top = actualCropRect.top / bitmapWrapper.height;
        newValue.right = actualCropRect.right / bitmapWrapper.width;
        newValue.bottom = actualCropRect.bottom / bitmapWrapper.height;
        newValue.aspectRatio = actualCropRect.width()
                / actualCropRect.height();
        return newValue;
    }

    /**
     * Height part of the aspect ratio used while dragging a corner.
     */
    public final float getRatioHeight(int mode) {
        // Height term paired with getRatioWidth. Modes missing from the table, including 2, give
        // 1.
        float height = 1f;
        switch (mode) {
            case 0:

                if (portrait) {
                    height = bitmapRect.width();
                } else {
                    height = bitmapRect.height();
                }
                break;

            case 1:

                height = aspectRatio.y;
                break;

            case 3:

                height = 5f;
                break;

            case 4:
            case 5:

                height = 4f;
                break;

            case 6:

                height = 3f;
                break;

            case 7:

                height = 16;
                break;

            case 8:

                height = 9f;
                break;

            case 9:

                height = 3f;
                break;

            case 10:

                height = 2f;
                break;

            case 11:

                height = 628f;
                break;

            case 12:

                height = 360f;
                break;

            case 13:
            case 14:

                height = 1f;
                break;

        }
        return height;
    }

    public final boolean isHeightBelowMin() {
        // Strict comparison, so a crop exactly minCropSize tall passes.
        return cropRect.height() < minCropSize;
    }

    public final boolean isXInBitmap(float x) {
        // Both bounds are inclusive, so an edge lying exactly on the bitmap border counts as
        // inside.
        return bitmapRect.left <= x && bitmapRect.right >= x;
    }

    public final boolean isYInBitmap(float y) {
        return bitmapRect.top <= y && bitmapRect.bottom >= y;
    }

    public final boolean isWidthBelowMin() {
        return cropRect.width() < minCropSize;
    }

    /**
     * Shifts the crop by the delta and then moves the whole rect back inside bitmapRect. Its size,
     * and so its ratio, never changes, unlike in clampToBitmap.
     */
    public final void moveCropRect(float moveX, float moveY) {
        cropRect.left += moveX;
        cropRect.right += moveX;
        cropRect.top += moveY;
        cropRect.bottom += moveY;
        // Each overshoot is corrected by shifting both opposite edges together. The names are
        // swapped here too: ovRight measures the left overshoot.
        float ovRight = cropRect.left - bitmapRect.left;
        if (ovRight < 0) {
            cropRect.left -= ovRight;
            cropRect.right -= ovRight;
        }

        float ovLeft = cropRect.right - bitmapRect.right;
        if (ovLeft > 0) {
            cropRect.left -= ovLeft;
            cropRect.right -= ovLeft;
        }

        float ovBottom = cropRect.top - bitmapRect.top;
        if (ovBottom < 0) {
            cropRect.top -= ovBottom;
            cropRect.bottom -= ovBottom;
        }

        float ovTop = cropRect.bottom - bitmapRect.bottom;
        if (ovTop > 0) {
            cropRect.top -= ovTop;
            cropRect.bottom -= ovTop;
        }
    }


    /**
     * Moves the crop to the mode's fitted rect, animated or at once. The isAnimationEnabled
     * argument and the animationEnabled field are both checked, and the field picks between
     * animating and snapping.
     */
    public final void animateCropRect(int animationDuration, boolean isAnimationEnabled) {
        // Stops any running crop animation first so that two listeners never write cropRect at the
        // same time.
        if (animating) {
            ((AnimatorBridge) getAnimator()).animator.cancel();

        }
        if (bitmapRect == null) {
            return;
        }
        if (!isAnimationEnabled) {
            // This only redraws and leaves cropRect as it is. setCropMode(FREE) and setBitmap rely
            // on this to keep the current crop.
            invalidate();
        } else {
            RectF startRect = new RectF(cropRect);
            RectF targetRect = fitRectToAspect(bitmapRect);
            // Offsets from the current crop to the target. The RectAnimationListener receives them
            // together with both rects.
            float startLeft = targetRect.left - startRect.left;
            float startTop = targetRect.top - startRect.top;
            float startRight = targetRect.right - startRect.right;
            float startBottom = targetRect.bottom - startRect.bottom;
            if (animationEnabled) {

                // A negative duration falls back to 150 ms. Mode 1 is passed to the listener here,
                // while onSizeChanged passes mode 0.
                AnimatorBridge animator = getAnimator();

                RectAnimationListener oldListener = new RectAnimationListener(CropImageView.this, startRect, startLeft, startTop,
                        startRight, startBottom, targetRect, 1);

                ((AnimatorBridge) animator).listener = oldListener;

                ((AnimatorBridge) animator).animator.setDuration(animationDuration < 0 ? 150 : animationDuration);
                ((AnimatorBridge) animator).animator.start();
            } else {
                // Without animations the crop jumps straight to the fitted rect.
                cropRect = fitRectToAspect(bitmapRect);
                invalidate();
            }
        }
    }

    public final void setCropMode(int mode, boolean animate) {
        // Resetting to -1 keeps the guides drawn, because it is not HANDLE_NONE, and makes any
        // ongoing drag stop until the next touch down.
        activeHandle = INVALID_POINTER_ID;

        borderPaint.setAlpha(200);
        textPaint.setAlpha(200);


        int duration = animationDuration;

        // Switching to free mode keeps the current crop, since animateCropRect gets false, and
        // resets aspectRatio to 1:1.
        if (mode == FREE) {
            this.cropMode = FREE;
            aspectRatio = new PointF(1f, 1f);
            animateCropRect(duration, false);
        } else {
            this.cropMode = mode;
            // Any other mode refits the crop to its ratio, animated only when animate and
            // animationEnabled are both true.
            animateCropRect(duration, animate);


        }

        // Keep the guides fully visible and drop any pending hide.
        if (resetAnimator != null) {
            // Stopping the fade and the delayed hide keeps the guides at the alpha set above.
            if (resetAnimator.isRunning()) {
                resetAnimator.cancel();
            }

            removeCallbacks(hideRunnable);
        }
    }

    /**
     * super.onDraw is not called, so only the mask, guides, label and frame are drawn here.
     * Nothing is drawn until the image, bitmapRect and cropRect all exist.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (bitmapWrapper != null) {
            if (bitmapRect != null && cropRect != null) {
                // The view rect is added clockwise and the crop counter-clockwise. Under the
                // default winding fill the two cancel inside the crop, so the mask leaves a clear
                // hole.
                Path maskPath = new Path();

                RectF mainRect = new RectF(0, 0, getWidth(), getHeight());

                maskPath.addRect(mainRect, Path.Direction.CW);
                maskPath.addRect(cropRect, Path.Direction.CCW);

                maskPaint.setColor(maskColor);
                canvas.drawPath(maskPath, maskPaint);

                if (activeHandle != HANDLE_NONE) {
                    // The grid lines split the crop into thirds. For example, a 300-px-wide crop
                    // at left 100 gets vertical lines at 200 and 300.
                    float oneThirdCropWidth = (cropRect.right - cropRect.left) / 3.0f;

                    float x1 = cropRect.left + oneThirdCropWidth;
                    float x2 = cropRect.right - oneThirdCropWidth;

                    float oneThirdCropHeight = (cropRect.bottom - cropRect.top) / 3.0f;

                    float y1 = cropRect.top + oneThirdCropHeight;
                    float y2 = cropRect.bottom - oneThirdCropHeight;

                    // Draw the rule of thirds lines
                    canvas.drawLine(x1, cropRect.top, x1, cropRect.bottom, borderPaint);
                    canvas.drawLine(x2, cropRect.top, x2, cropRect.bottom, borderPaint);
                    canvas.drawLine(cropRect.left, y1, cropRect.right, y1, borderPaint);
                    canvas.drawLine(cropRect.left, y2, cropRect.right, y2, borderPaint);

                    if (showText) {
                        // The label is in real image pixels: fractions of the crop multiplied by
                        // imageWidth and imageHeight. It reads 0 * 0 until setImageSize has run.
                        CropResult _crop = getCropResult();

                        double cWidth = (_crop.right - _crop.left) * imageWidth;
                        double cHeight = (_crop.bottom - _crop.top) * imageHeight;

                        // In square mode a difference of at most 1 px from rounding is hidden, so
                        // a 500x499 result shows as 499 * 499.
                        if (cropMode == SQUARE) {
                            if (Math.abs(cWidth - cHeight) <= 1.0f)
                                cWidth = cHeight = Math.min(cWidth, cHeight);
                        }

                        String cropText = "" + AudioUtils
                                .roundHalfEven((double) cWidth) + " * " + AudioUtils.roundHalfEven((double) cHeight);

                        textPaint.setTextSize(textSize);
                        float textWidth = textPaint.measureText(cropText);
                        float cWidth2 = cropRect.width();
                        float cHeight2  = cropRect.height();
                        float textWidthTmp;
                        float textHeightTmp;

                        // Fit the text size to the crop width, growing it when the crop got wider.

                        Paint.FontMetrics fm = textPaint.getFontMetrics();
                        textWidthTmp = fm.descent - fm.ascent;
                        // The label grows only when the crop is wider than at the last fit, and
                        // shrinks otherwise. Both loops step by 2 and stop once the font height
                        // reaches the crop height. Growth stops at minTextSize (one step past it
                        // if the sizes are odd), and shrinking stops at 5 or when the text is no
                        // wider than the crop minus 30 px.
                        if (!(cWidth2 <= textFitWidth) && textFitWidth != 0) {
                            // Increase the text size
                            while (textWidth < (cWidth2 - 30)  && textSize < minTextSize && textWidthTmp < cHeight2) {

                                textSize +=2;
                                textPaint.setTextSize(textSize);
                                textWidth = textPaint.measureText(cropText);

                                fm = textPaint.getFontMetrics();
                                textWidthTmp = fm.descent - fm.ascent;
                            }
                        } else {
                            // Decrease the text size
                            while (textWidth > (cWidth2 - 30) && textSize > 5 && textWidthTmp < cHeight2) {
                                textSize -=2;
                                textPaint.setTextSize(textSize);
                                textWidth = textPaint.measureText(cropText);

                                fm = textPaint.getFontMetrics();
                                textWidthTmp = fm.descent - fm.ascent;
                            }
                        }
                        // Stored so the next frame can tell whether the crop got wider.
                        textFitWidth = cWidth2;

                        fm = textPaint.getFontMetrics();
                        textHeightTmp = fm.descent - fm.ascent;

                        // Centers the text horizontally and puts the baseline three quarters of
                        // the line height below the top of a vertically centered line box.
                        float textX = cropRect.left + ((cropRect.width() - textWidth) / 2);
                        float textY = cropRect.top + ((cropRect.height() - textHeightTmp) / 2)
                                + (0.75f * textHeightTmp);
                        canvas.drawText(cropText, textX, textY, textPaint);
                    }
                }

                // floor and ceil widen the bounds to whole pixels that cover the fractional crop
                // edges.
                Rect drawToScreenDimensions =
                        new Rect((int) Math.floor(cropRect.left), (int) Math.floor(cropRect.top),
                                (int) Math.ceil(cropRect.right), (int) Math.ceil(cropRect.bottom));

                focusDrawable.setBounds(drawToScreenDimensions);
                focusDrawable.draw(canvas);
            }
        }
    }



    /**
     * Every layout with a drawable rebuilds bitmapRect and cropRect, so a crop the user dragged is
     * replaced by initialCropRect or the fitted rect.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (getDrawable() != null) {
            resetCropRect();
        } else {
            // Run the setup that was deferred until the view had a size.
            if (pendingLayoutTask != null) {
                // Cleared after running so the deferred setup happens only once.
                pendingLayoutTask.run();
                pendingLayoutTask = null;
            }
        }
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only settings come back. cropRect and the image are not stored in the state, so the crop
        // is rebuilt once an image is set and laid out. A state of any other type fails the cast.
        CropSavedState savedState =
                (CropSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        cropMode = savedState.cropMode;
        backgroundColor = savedState.backgroundColor;
        maskColor = savedState.maskColor;
        strokeColor = savedState.strokeColor;
        handleSize = savedState.handleSize;
        minCropSize = savedState.minCropSize;
        aspectRatio = new PointF(savedState.aspectRatioX, savedState.aspectRatioY);
        borderWidth = savedState.borderWidth;
        animationEnabled = savedState.animationEnabled;
        animationDuration = savedState.animationDuration;
        portrait = savedState.portrait;

        postInvalidateOnAnimation();
    }

    /**
     * Stores the same settings that onRestoreInstanceState reads back. The crop rect is not part
     * of the state.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CropSavedState savedState = new CropSavedState(superState);

        savedState.cropMode = cropMode;
        savedState.backgroundColor = backgroundColor;
        savedState.maskColor = maskColor;
        savedState.strokeColor = strokeColor;
        savedState.handleSize = handleSize;
        savedState.minCropSize = minCropSize;
        savedState.aspectRatioX = aspectRatio.x;
        savedState.aspectRatioY = aspectRatio.y;
        savedState.borderWidth = borderWidth;
        savedState.animationEnabled = animationEnabled;
        savedState.animationDuration = animationDuration;
        savedState.portrait = portrait;

        return savedState;
    }

    /**
     * A size change first rebuilds the crop, but only when both the image and bitmapRect already
     * exist. Otherwise the method returns, and setBitmapWrapperInternal or layout handles the
     * first placement.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            if (bitmapRect != null && bitmapWrapper != null) {
                resetCropRect();
            } else {
                return;
            }

            if (animating) {
                ((AnimatorBridge) getAnimator()).animator.cancel();
            }
            // The animation runs from the whole bitmap area down to the freshly placed crop over
            // 200 ms. With animations off, the crop instead snaps to the fitted rect, which
            // replaces any initialCropRect placement.
            RectF startRect = bitmapRect;
            RectF targetRect = cropRect;
            float startLeft = targetRect.left - startRect.left;
            float startTop = targetRect.top - startRect.top;
            float startRight = targetRect.right - startRect.right;
            float startBottom = targetRect.bottom - startRect.bottom;
            if (animationEnabled) {


                AnimatorBridge animator = getAnimator();
                RectAnimationListener oldListener = new RectAnimationListener(CropImageView.this, startRect, startLeft, startTop,
                        startRight, startBottom, targetRect, 0);

                ((AnimatorBridge) animator).listener = oldListener;
                ((AnimatorBridge) animator).animator.setDuration(200);
                ((AnimatorBridge) animator).animator.start();
            } else {
                cropRect = fitRectToAspect(bitmapRect);
                invalidate();
            }
        }
    }

    /**
     * Touch drives the whole crop interaction. It returns true for nearly every event so the
     * gesture keeps coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // During an animation, and when touchAble is false, events are consumed without effect, so
        // the parent cannot take them either.
        if (animating) {
            return true;
        }
        if (!touchAble)
            return true;
        // Returning false here means the view declines the gesture and receives no later events of
        // it.
        if (bitmapWrapper == null || bitmapWrapper.width <= 0 || bitmapWrapper.height <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:


                // The touch-down point becomes the base for the first move delta.
                touchStartX = event.getX();
                touchStartY = event.getY();

                // A new touch stops the fade and the pending hide, then restores full guide alpha
                // and shadows.
                if (resetAnimator != null && resetAnimator.isRunning()) {
                    resetAnimator.cancel();
                }

                removeCallbacks(hideRunnable);

                // Show the guide lines.

                borderPaint.setAlpha(200);
                textPaint.setAlpha(200);

                textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, 0x64000000);
                borderPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, 0x64000000);

                // Hit testing.
                float x = event.getX();
                float y = event.getY();
                final float top = this.cropRect.top;
                final float left = this.cropRect.left;
                // The crop is split into a 3x3 grid, and only the outer rows and columns reach
                // touchTolerance past the frame. For example, with crop (100, 100, 400, 400) and a
                // tolerance of 120, x = 50 and y = 450 fall in the left column and the bottom row,
                // giving HANDLE_BOTTOM_LEFT. x = 250 and y = 250 give HANDLE_INSIDE.
                final float oneThirdCropWidth = (cropRect.right - cropRect.left) / 3.0f;
                final float oneThirdCropHeight = (cropRect.bottom - cropRect.top) / 3.0f;
                int result = HANDLE_NONE;
                // The outer limit is x > left - touchTolerance on the left, while the top limit is
                // y >= top - touchTolerance. Touches beyond them give HANDLE_NONE, which also
                // hides the guides.
                if (x <= left - touchTolerance) {
                    // Touch was left of the cropping area.
                } else if (x <= left + oneThirdCropWidth) {
                    // Touch is inside cropping area. See if it's near a particular line.
                    if (y < top - touchTolerance) {
                        // Touch was above the cropping area.
                    } else if (y <= top + oneThirdCropHeight) {
                        // Top left handle.
                        result = HANDLE_TOP_LEFT;
                    } else if (y <= top + 2 * oneThirdCropHeight) {
                        // Left handle.
                        result = HANDLE_LEFT;
                    } else if (y <= top + 3 * oneThirdCropHeight + touchTolerance) {
                        // Bottom left handle.
                        result = HANDLE_BOTTOM_LEFT;
                    } else {
                        // Touch was below the cropping area.
                    }
                } else if (x <= left + 2 * oneThirdCropWidth) {
                    if (y < top - touchTolerance) {
                        // Touch was above the cropping area.
                    } else if (y <= top + oneThirdCropHeight) {
                        // Top handle.
                        result = HANDLE_TOP;
                    } else if (y <= top + 2 * oneThirdCropHeight) {
                        // Inside.
                        result = HANDLE_INSIDE;
                    } else if (y <= top + 3 * oneThirdCropHeight + touchTolerance) {
                        // Bottom handle.
                        result = HANDLE_BOTTOM;
                    } else {
                        // Touch was below the cropping area.
                    }
                } else if (x <= left + 3 * oneThirdCropWidth + touchTolerance) {
                    if (y < top - touchTolerance) {
                        // Touch was above the cropping area.
                    } else if (y <= top + oneThirdCropHeight) {
                        // Top right handle.
                        result = HANDLE_TOP_RIGHT;
                    } else if (y <= top + 2 * oneThirdCropHeight) {
                        // Right handle.
                        result = HANDLE_RIGHT;
                    } else if (y <= top + 3 * oneThirdCropHeight + touchTolerance) {
                        // Bottom right handle.
                        result = HANDLE_BOTTOM_RIGHT;
                    } else {
                        // Touch was below the cropping area.
                    }
                } else {
                    // Touch was right of the cropping area.
                }

                // Stays set until the next touch down or setCropMode, including after the finger
                // lifts.
                activeHandle = result;

                break;
            case MotionEvent.ACTION_MOVE:

                float currX = event.getX();
                float currY = event.getY();
                // Because touchStartX and touchStartY are reset at the end of each move, these
                // deltas are per event, not per gesture.
                float deltaX = currX - touchStartX;
                float deltaY = currY - touchStartY;


                switch (activeHandle) {
                    case HANDLE_INSIDE:

                        // Dragging inside shifts the whole crop and keeps it within the bitmap.
                        moveCropRect(deltaX, deltaY);
                        break;

                    case HANDLE_TOP_LEFT:

                        // Free mode moves both dragged edges, pushes them back out to minCropSize,
                        // and then clampToBitmap may pull edges in again.
                        if (cropMode == FREE) {

                            cropRect.left += deltaX;
                            cropRect.top += deltaY;

                            if (isWidthBelowMin()) {
                                cropRect.left -= (minCropSize - cropRect.width());
                            }
                            if (isHeightBelowMin()) {
                                cropRect.top -= (minCropSize - cropRect.height());
                            }


                            clampToBitmap();
                        } else {

                            float ratio;

                            // The ratio is height per unit of width, or width per height in
                            // portrait. For example, mode 8 in landscape gives 9/16 = 0.5625.
                            if (portrait) {
                                ratio = getRatioWidth(cropMode) / getRatioHeight(cropMode);
                            } else {
                                ratio = getRatioHeight(cropMode) / getRatioWidth(cropMode);
                            }

                            // Only deltaX drives a ratio-keeping corner. With ratio 0.5625, dx =
                            // 32 moves left by 32 and top by 18, so the crop shrinks 32 by 18 and
                            // stays 16:9.
                            cropRect.left += deltaX;
                            cropRect.top += (deltaX * ratio);


                            // Each shortfall is undone along the same ratio. For example, a width
                            // of 230 against a minimum of 240 moves left back by 10 and top by
                            // 5.625.
                            if (isWidthBelowMin()) {
                                float shortfall = minCropSize - cropRect.width();
                                cropRect.left -= shortfall;
                                cropRect.top -= (shortfall * ratio);
                            }

                            if (isHeightBelowMin()) {
                                float shortfall = minCropSize - cropRect.height();
                                cropRect.top -= shortfall;
                                cropRect.left -= (shortfall / ratio);
                            }

                            // An edge outside the bitmap is pulled back, and the other edge is
                            // moved by the matching ratio amount. For example, left at 30 against
                            // a bitmap left of 40 moves left by 10 and top by 5.625.
                            if (!isXInBitmap(cropRect.left)) {
                                float overHeight = bitmapRect.left - cropRect.left;
                                cropRect.left += overHeight;
                                cropRect.top += (overHeight * ratio);
                            }

                            if (!isYInBitmap(cropRect.top)) {
                                float overTop = bitmapRect.top - cropRect.top;
                                cropRect.top += overTop;
                                cropRect.left += (overTop / ratio);
                            }

                        }
                        break;
                    case HANDLE_TOP_RIGHT:

                        // Top-right corner: right follows dx, and top moves the opposite way, so
                        // dragging right by 32 with ratio 0.5625 grows the crop by 32 by 18.
                        if (cropMode == FREE) {

                            cropRect.right += deltaX;
                            cropRect.top += deltaY;

                            if (isWidthBelowMin()) {
                                cropRect.right += (minCropSize - cropRect.width());

                            }

                            if (isHeightBelowMin()) {
                                cropRect.top -= (minCropSize - cropRect.height());

                            }
                            clampToBitmap();
                        } else {

                            float ratio;

                            if (portrait) {
                                ratio = getRatioWidth(cropMode) / getRatioHeight(cropMode);

                            } else {
                                ratio = getRatioHeight(cropMode) / getRatioWidth(cropMode);

                            }

                            // Here top moves by -dx * ratio, because widening on the right must
                            // raise the top to keep the ratio.
                            cropRect.right += deltaX;
                            cropRect.top -= (deltaX * ratio);

                            if (isWidthBelowMin()) {
                                float shortfall = minCropSize - cropRect.width();
                                cropRect.right += shortfall;
                                cropRect.top -= (shortfall * ratio);

                            }

                            if (isHeightBelowMin()) {
                                float shortfall = minCropSize - cropRect.height();
                                cropRect.top -= shortfall;
                                cropRect.right += (shortfall / ratio);

                            }

                            if (!isXInBitmap(cropRect.right)) {
                                float overHeight = cropRect.right - bitmapRect.right;
                                cropRect.right -= overHeight;
                                cropRect.top += (overHeight * ratio);
                            }
                            if (!isYInBitmap(cropRect.top)) {
                                float overTop = bitmapRect.top - cropRect.top;
                                cropRect.top += overTop;
                                cropRect.right -= (overTop / ratio);
                            }

                        }

                        break;
                    case HANDLE_BOTTOM_LEFT:
                        // Bottom-left corner: left follows dx, and bottom moves by -dx * ratio, so
                        // a move to the left grows both sides.
                        if (cropMode == FREE) {

                            cropRect.left += deltaX;
                            cropRect.bottom += deltaY;

                            if (isWidthBelowMin()) {
                                cropRect.left -= (minCropSize - cropRect.width());

                            }

                            if (isHeightBelowMin()) {
                                cropRect.bottom += (minCropSize - cropRect.height());

                            }

                            clampToBitmap();
                        } else {

                            float ratio;

                            if (portrait) {
                                ratio = getRatioWidth(cropMode) / getRatioHeight(cropMode);
                            } else {
                                ratio = getRatioHeight(cropMode) / getRatioWidth(cropMode);
                            }

                            cropRect.left += deltaX;
                            cropRect.bottom -= (deltaX * ratio);

                            if (isWidthBelowMin()) {
                                float shortfall = minCropSize - cropRect.width();
                                cropRect.left -= shortfall;
                                cropRect.bottom += (shortfall * ratio);

                            }

                            if (isHeightBelowMin()) {
                                float shortfall = minCropSize - cropRect.height();
                                cropRect.bottom += shortfall;
                                cropRect.left -= (shortfall / ratio);

                            }

                            if (!isXInBitmap(cropRect.left)) {
                                float overHeight = bitmapRect.left - cropRect.left;
                                cropRect.left += overHeight;
                                cropRect.bottom -= (overHeight * ratio);
                            }
                            if (!isYInBitmap(cropRect.bottom)) {
                                float overBottom = cropRect.bottom - bitmapRect.bottom;
                                cropRect.bottom -= overBottom;
                                cropRect.left += (overBottom / ratio);
                            }

                        }
                        break;

                    case HANDLE_BOTTOM_RIGHT:
                        // Bottom-right corner: both dragged edges move in the same direction as
                        // dx, so dx and dx * ratio grow or shrink the crop together.
                        if (cropMode == FREE) {

                            cropRect.right += deltaX;
                            cropRect.bottom += deltaY;

                            if (isWidthBelowMin()) {
                                cropRect.right += (minCropSize - cropRect.width());

                            }

                            if (isHeightBelowMin()) {
                                cropRect.bottom += (minCropSize - cropRect.height());

                            }
                            clampToBitmap();
                        } else {


                            float ratio;

                            if (portrait) {
                                ratio = getRatioWidth(cropMode) / getRatioHeight(cropMode);
                            } else {
                                ratio = getRatioHeight(cropMode) / getRatioWidth(cropMode);
                            }

                            cropRect.right += deltaX;
                            cropRect.bottom += (deltaX * ratio);

                            if (isWidthBelowMin()) {
                                float shortfall = minCropSize - cropRect.width();
                                cropRect.right += shortfall;
                                cropRect.bottom += (shortfall * ratio);

                            }

                            if (isHeightBelowMin()) {
                                float shortfall = minCropSize - cropRect.height();
                                cropRect.bottom += shortfall;
                                cropRect.right += (shortfall / ratio);
                            }


                            if (!isXInBitmap(cropRect.right)) {
                                float overHeight = cropRect.right - bitmapRect.right;
                                cropRect.right -= overHeight;
                                cropRect.bottom -= (overHeight * ratio);
                            }

                            if (!isYInBitmap(cropRect.bottom)) {
                                float overBottom = cropRect.bottom - bitmapRect.bottom;
                                cropRect.bottom -= overBottom;
                                cropRect.right -= (overBottom / ratio);
                            }
                        }

                        break;

                    // Edge handles resize only in free mode. With a fixed ratio they move the
                    // whole crop, exactly as HANDLE_INSIDE does.
                    case HANDLE_LEFT:

                        if (cropMode == FREE) {

                            cropRect.left += deltaX;

                            if (isWidthBelowMin()) {
                                cropRect.left -= (minCropSize - cropRect.width());
                            }
                            clampToBitmap();
                        } else {
                            moveCropRect(deltaX, deltaY);
                        }

                        break;

                    case HANDLE_TOP:
                        if (cropMode == FREE) {

                            cropRect.top += deltaY;

                            if (isHeightBelowMin()) {
                                cropRect.top -= (minCropSize - cropRect.height());
                            }
                            clampToBitmap();
                        } else {
                            moveCropRect(deltaX, deltaY);
                        }

                        break;

                    case HANDLE_RIGHT:
                        if (cropMode == FREE) {

                            cropRect.right += deltaX;

                            if (isWidthBelowMin()) {
                                cropRect.right += (minCropSize - cropRect.width());
                            }

                            clampToBitmap();
                        } else {
                            moveCropRect(deltaX, deltaY);
                        }
                        break;

                    case HANDLE_BOTTOM:
                        if (cropMode == FREE) {

                            cropRect.bottom += deltaY;

                            if (isHeightBelowMin()) {
                                cropRect.bottom += (minCropSize - cropRect.height());
                            }
                            clampToBitmap();
                        } else {
                            moveCropRect(deltaX, deltaY);
                        }
                        break;

                    default:
                        break;
                }

                // Resetting the base point makes the next move apply only its own delta.
                touchStartX = event.getX();
                touchStartY = event.getY();

                // While a handle is held, the parent cannot intercept, so a scrolling container
                // does not steal the drag.
                if (activeHandle != HANDLE_NONE) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                postInvalidateOnAnimation();

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Reposting after a remove leaves one pending hide, due 1500 ms after the last
                // lift.
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, 1500);

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        postInvalidateOnAnimation();
        return true;
    }

    /**
     * initialCropRect must be set before the image because resetCropRect reads it. The mode is
     * then applied with no animation, which keeps the crop just placed. If the view has no size
     * yet, setCropMode stops early because bitmapRect is still null.
     */
    public final void setBitmap(ImageSize mWorkingBitmapWrapper, int cropMode, RectF initialCropRect) {

        this.initialCropRect = initialCropRect;
        setBitmapWrapperInternal(mWorkingBitmapWrapper);
        setCropMode(cropMode, false);

    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    /**
     * Needs bitmapRect, so it has an effect only after the crop has been placed once.
     */
    public final void setImageSize(int mImageWidth, int mImageHeight) {

        if (bitmapRect == null)
            return;

        this.imageWidth = mImageWidth;
        this.imageHeight = mImageHeight;


        // scale is view pixels per image pixel. For example, 1000 view px for a 4000 px image
        // gives 0.25 and a minimum of 60 view px. A 500 px image gives 2, so a minimum of 200 view
        // px, which is 100 image px, matching the threshold in checkCropSize.
        float scale = 1.0f * bitmapRect.width() / mImageWidth;

        if (scale > 1) {
            minCropSize = scale * 100;
        } else {
            minCropSize = scale * defaultMinSize;
        }

        postInvalidateOnAnimation();
    }

    /**
     * Centers the image in the view with no scaling, then places the crop from initialCropRect or
     * from the mode's fitted rect. It does nothing until the view has a size and an image.
     */
    public final void resetCropRect() {

        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        if (bitmapWrapper == null) {
            Logger2.log(3, "CropImageView", "mDrawableWrapper: null ");
            return;
        }

        // Example: a 1080x1920 view and a 1000x800 image give offsets 40 and 560, so bitmapRect is
        // (40, 560, 1040, 1360).
        float xOffset = (getWidth() - bitmapWrapper.width) / 2f;
        float yOffset = (getHeight() - bitmapWrapper.height) / 2f;
        Matrix imageMatrix = this.imageMatrix;
        imageMatrix.reset();
        imageMatrix.setTranslate(xOffset, yOffset);
        bitmapRect = mapRectTruncated(new RectF(0, 0, bitmapWrapper.width,
                bitmapWrapper.height), imageMatrix);

        Logger2.log(3, "CropImageView", "mBitmapRect: " + bitmapRect);

        // The stored crop is copied, moved by the bitmap origin and clipped to the bitmap, while
        // initialCropRect itself stays unchanged for later resets.
        if (initialCropRect != null) {
            RectF get = initialCropRect;
            RectF newScale = new RectF();
            newScale.set(get.left, get.top, get.right, get.bottom);
            newScale.offset(bitmapRect.left, bitmapRect.top);
            newScale.set(Math.max(bitmapRect.left, newScale.left),
                    Math.max(bitmapRect.top, newScale.top),
                    Math.min(bitmapRect.right, newScale.right),
                    Math.min(bitmapRect.bottom, newScale.bottom));
            cropRect = newScale;

        } else {
            cropRect = fitRectToAspect(bitmapRect);

        }

        postInvalidateOnAnimation();
    }


    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }
}

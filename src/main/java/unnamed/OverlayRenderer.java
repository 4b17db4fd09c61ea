/*
 * Bundles three unrelated roles in one object, chosen by constructor and by the type field; each
 * role gives the fields source, current, data and scale a different meaning. The Context
 * constructor either builds two stroke paints and a guide length for drawHorizontalGuides and
 * drawVerticalGuides, or, for type 2, stores the context, the activity manager and display metrics
 * with a scale of 1, or 0 on a low-RAM device. The sticker constructor stores an item, a reusable
 * Matrix and shared CanvasResources, so that draw can place the canvas and paint either a bitmap
 * sticker (type 3) or a text item through drawItem. The List constructor holds Lottie keyframes
 * and answers progress queries through findSegment, isWithin, contains and getRange, keeping the
 * keyframe last found in current.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.LruCache;

import com.example.libtextsticker.data.PresetItem;
import com.example.libtextsticker.data.TimeItem;
import com.bramerel.baseutils.utils.ImageUtils;
import com.airbnb.lottie.value.Keyframe;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

/**
 * Every caller must pair a constructor with the methods that match its field layout. draw and
 * drawItem cast data to Matrix and current to CanvasResources, which only the sticker constructor
 * sets. The guide methods cast current to Paint, which only the Context constructor's default
 * branch sets. The keyframe methods cast data to List and current to Keyframe, which only the List
 * constructor sets.
 */
public final class OverlayRenderer implements FloatRange, DrawTarget {
    /**
     * Chooses the behaviour: in the Context constructor, 2 selects the device-info branch and any
     * other value selects the guide paints; in draw, 3 selects the bitmap sticker and anything
     * else the text item. The List constructor always uses 0.
     */
    public final int type;

    /**
     * Holds the Context (guide mode), the DisplayMetrics (type 2), the item being drawn (sticker
     * mode), or the keyframe remembered by contains, which starts as null (keyframe mode).
     */
    public Object source;
    /**
     * Holds the white outline Paint (guide mode), the ActivityManager (type 2), the
     * CanvasResources (sticker mode), or the keyframe that covers the latest progress (keyframe
     * mode).
     */
    public Object current;
    /**
     * Holds the dashed accent Paint (guide mode), the Context (type 2), the reusable Matrix
     * (sticker mode), or the keyframe List (keyframe mode); it is final, so each constructor
     * branch assigns it exactly once.
     */
    public final Object data;
    /**
     * Holds the guide length in pixels (45 dp), 1 or 0 for type 2, the renderer-wide scale in
     * sticker mode, or the last progress passed to contains, which starts at -1 so the first check
     * cannot match.
     */
    public float scale;

    /**
     * Both branches assign data exactly once because the field is final; every value other than 2
     * falls into the default branch.
     */
    public OverlayRenderer(Context context, int type) {
        this.type = type;

        switch (type) {
            default:
                source = context;

                // Builds a 2 dp white stroke with a grey shadow of radius 5 and no offset, which
                // gives a soft halo so the line stays visible on both light and dark images.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                current = paint;
                paint.setStyle(Paint.Style.STROKE);
                ((Paint) current).setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
                ((Paint) current).setColor(-1);
                ((Paint) current).setShadowLayer(5.0f, 0.0f, 0.0f, -7829368);

                // Builds the second paint: a 2 dp accent-coloured dashed stroke with 8 px dashes,
                // 4 px gaps and a phase of 10. Nothing in the guide methods below uses it.
                this.data = new Paint(Paint.ANTI_ALIAS_FLAG);
                ((Paint) this.data).setStyle(Paint.Style.STROKE);
                ((Paint) this.data).setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
                ((Paint) this.data).setColor(context.getColor(R.color.colorAccent));
                ((Paint) this.data).setPathEffect(new DashPathEffect(new float[]{8.0f, 4.0f}, 10.0f));
                // Sets the length of each guide segment, for example 135 px on a screen where 1 dp
                // is 3 px.
                scale = DensityUtils.dpToPx(context, 45.0f);
                break;
            case 2:
                scale = 1.0f;
                this.data = context;

                // Keeps the ActivityManager so the low-RAM check below can run, and stores it for
                // later use of current.
                current = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                source = context.getResources().getDisplayMetrics();

                // no scaling on low-memory devices
                if (((ActivityManager) current).isLowRamDevice()) {
                    // A low-RAM device gets a scale of 0 instead of 1.
                    scale = 0.0f;
                }
                break;
        }
    }

    // Draws the text item held in source with this renderer's transform.
    private void drawItem(Canvas canvas) {
        // The canvas size turns the item's normalised translation into pixels.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Reuses the shared Matrix instead of allocating one per frame; reset clears the previous
        // frame's transform first.
        Matrix matrix = (Matrix) this.data;
        matrix.reset();
        CurvedTextItem curvedTextItem = (CurvedTextItem) this.source;
        // The translation is a fraction of the canvas size, for example 0.5 and 0.25 on a
        // 1080x1920 canvas move the item to (540, 480). Because each later call pre-concatenates,
        // points are rotated first, then item-scaled, then renderer-scaled, and finally
        // translated.
        matrix.preTranslate(width * curvedTextItem.mTranslateX, height * curvedTextItem.mTranslateY);
        float rendererScale = this.scale;
        // Applies the renderer-wide scale before the item's own scale, so both multiply, for
        // example 2 times 0.75 gives 1.5.
        matrix.preScale(rendererScale, rendererScale);
        float itemScale = curvedTextItem.mScale;
        // Scales about the point stored at indices 6 and 7 of mSrcPosition, so that point stays
        // fixed while the item grows or shrinks.
        matrix.preScale(itemScale, itemScale, curvedTextItem.mSrcPosition[6], curvedTextItem.mSrcPosition[7]);
        // The angle is negated and turns about the same pivot as the scale, so scaling and
        // rotation share one fixed point.
        matrix.preRotate(-curvedTextItem.mRotateAngle, curvedTextItem.mSrcPosition[6], curvedTextItem.mSrcPosition[7]);
        // setMatrix replaces the canvas matrix rather than adding to it, so anything set on the
        // canvas before this call is discarded.
        canvas.setMatrix(matrix);
        // The shared paints and context come from CanvasResources, so each drawing path resets or
        // overwrites whatever paint state the previous item left.
        CanvasResources canvasResources = (CanvasResources) this.current;
        Context context = canvasResources.context;
        // Overwrites the shared width and height with this item's margins; the plain background
        // path at the end uses them to inset the round rectangle.
        canvasResources.width = curvedTextItem.mMarginStartAndEnd;
        canvasResources.height = curvedTextItem.mMarginTopAndBottom;
        // Time items take their own path and return early, so none of the preset or plain drawing
        // below applies to them.
        if (curvedTextItem instanceof TimeItem) {
            TimeItem timeItem = (TimeItem) curvedTextItem;
            Paint paint = canvasResources.fillPaint;
            int mode = TextStickerRenderer.DEFAULT_MODE;
            // Both shared paints are reset so the previous item's shader, shadow or style does not
            // leak into the time layout.
            paint.reset();
            paint.setAntiAlias(true);
            TextPaint textPaint = canvasResources.textPaint;
            textPaint.reset();
            textPaint.setAntiAlias(true);
            // The outer save brackets the optional rotation and everything drawn afterwards; it is
            // balanced by the final restore before the return.
            canvas.save();
            // Rotates about the centre of the item's bounds, for example (200, 100) for a 400x200
            // item, and only when an angle is set.
            int canvasRotate = timeItem.mCanvasRotate;
            if (canvasRotate != 0) {
                canvas.rotate(canvasRotate, timeItem.mBoundWidth / 2.0f, timeItem.mBoundHeight / 2.0f);
            }
            // The preset background bitmap is drawn first, and only when mBgFgStatus is 0, so the
            // text lands on top of it.
            if (timeItem.mBgFgStatus == 0 && !TextUtils.isEmpty(timeItem.mPresetBg)) {
                TextStickerRenderer.drawBitmapSticker(context, canvas, paint, timeItem, timeItem.mPresetBg, timeItem.mBgColor);
            }
            // The "time_grizzly" preset draws its extra bitmap and then fills the text area with
            // the background colour. For bounds of 400x200 with area percentages 0.8 and 0.5, the
            // rectangle is 320x100 with its top left corner at (40, 50).
            boolean isGrizzly = timeItem.mPresetId.equals("time_grizzly");
            if (isGrizzly) {
                TextStickerRenderer.drawBitmapSticker(context, canvas, paint, timeItem, timeItem.mExtend, 0);
                paint.setColor(timeItem.mBgColor);
                float rectWidth = timeItem.mBoundWidth * timeItem.mAreaWidthPercent;
                float rectHeight = timeItem.mBoundHeight * timeItem.mAreaHeightPercent;
                float rectLeft = (timeItem.mBoundWidth - rectWidth) / 2.0f;
                float rectTop = (timeItem.mBoundHeight - rectHeight) / 2.0f;
                canvas.drawRect(rectLeft, rectTop, rectLeft + rectWidth, rectHeight + rectTop, paint);
            }
            // Computes the same centred text area again; the translate below moves the origin to
            // the area's top left corner, so text coordinates are measured from there.
            float areaWidth = timeItem.mBoundWidth * timeItem.mAreaWidthPercent;
            float areaHeight = timeItem.mBoundHeight * timeItem.mAreaHeightPercent;
            // The inner save limits the area translation to the text passes and is balanced before
            // the "time_freshness" overlay is drawn.
            canvas.save();
            canvas.translate((timeItem.mBoundWidth - areaWidth) / 2.0f, (timeItem.mBoundHeight - areaHeight) / 2.0f);
            // Fill style and text size are applied once before the colour loop; the size is the
            // base size times mScaleSize, for example 40 times 0.5 gives 20.
            AppUtils6.applyFillStyle(context, textPaint, timeItem);
            textPaint.setTextSize(timeItem.mTextSize * timeItem.mScaleSize);
            // Draws one full copy of every text bean per entry in mColors, each shifted by that
            // entry's offset, to build layered coloured copies under the final text.
            int colorIndex = 0;
            while (true) {
                int[] colors = timeItem.mColors;
                if (colorIndex >= colors.length) {
                    break;
                }
                textPaint.setColor(colors[colorIndex]);
                float[] xOffsets = timeItem.xOffset;
                // An index with no matching xOffset or yOffset entry keeps the offset the previous
                // pass left, so shorter offset arrays reuse their last value.
                if (xOffsets != null && xOffsets.length > colorIndex) {
                    timeItem.hOffset = xOffsets[colorIndex];
                }
                float[] yOffsets = timeItem.yOffset;
                if (yOffsets != null && yOffsets.length > colorIndex) {
                    timeItem.vOffset = yOffsets[colorIndex];
                }
                // applyPaint runs for each bean before it is drawn, so each bean's settings apply
                // on top of the shared colour and size.
                for (TextStickerData textStickerData : timeItem.mItemTextBeans) {
                    textStickerData.applyPaint(context, textPaint, timeItem);
                    TextStickerRenderer.drawTextSticker(canvas, textPaint, timeItem, textStickerData);
                }
                colorIndex++;
            }
            // Clears the offsets so the final pass draws at the unshifted position and the item is
            // not left holding the last layer's shift.
            timeItem.hOffset = 0.0f;
            timeItem.vOffset = 0.0f;
            // The top pass reapplies fill style and size for each bean, because the beans'
            // applyPaint calls in the loop above may have changed the paint.
            for (TextStickerData textStickerData : timeItem.mItemTextBeans) {
                AppUtils6.applyFillStyle(context, textPaint, timeItem);
                textPaint.setTextSize(timeItem.mTextSize * timeItem.mScaleSize);
                textStickerData.applyPaint(context, textPaint, timeItem);
                TextStickerRenderer.drawTextSticker(canvas, textPaint, timeItem, textStickerData);
            }
            // Ends the area translation; the overlay below is drawn in the rotated but
            // untranslated space.
            canvas.restore();
            // The "time_freshness" preset draws its extra bitmap after the text, so it covers the
            // text instead of sitting under it.
            if (timeItem.mPresetId.equals("time_freshness")) {
                TextStickerRenderer.drawBitmapSticker(context, canvas, paint, timeItem, timeItem.mExtend, 0);
            }
            // Ends the optional rotation that the first save began.
            canvas.restore();
            return;
        }
        // Every remaining path starts from the fill style on the shared text paint; the preset
        // branches and the plain path below build on it.
        AppUtils6.applyFillStyle(context, canvasResources.textPaint, curvedTextItem);
        // Preset type 5 skips this block and is drawn by the plain path at the end, like an
        // ordinary item.
        if (curvedTextItem instanceof PresetItem) {
            PresetItem presetItem = (PresetItem) curvedTextItem;
            if (presetItem.mPresetType != 5) {
                Context presetContext = canvasResources.context;
                TextPaint textPaint = canvasResources.textPaint;
                Paint fillPaint = canvasResources.fillPaint;
                Paint sharedPaint = PresetChecker.sharedPaint;
                TextPaint strokePaint = PresetChecker.strokePaint;
                ContextServiceProvider contextServiceProvider = com.bravonex.pridavio.AppApplication.defaultSettings;
                // Type 0 decides both halves below, background shapes and fitted text, and it
                // takes precedence over the nine-patch check in both chains.
                boolean isDefaultType = presetItem.mPresetType == 0;
                // Decided once and reused twice, for the nine-patch background and later for the
                // nine-patch text layout.
                boolean isNinePatch = PresetChecker.isNinePatchPreset(presetItem);
                if (isDefaultType) {
                    Path sharedPath = PresetChecker.sharedPath;
                    // an invalid background bitmap skips the preset shapes
                    drawShapes:
                    {
                        // With no background name the shapes are still drawn. Any text below is
                        // drawn whether or not the shapes are.
                        if (!TextUtils.isEmpty(presetItem.mPresetBg)) {
                            // The bitmap is drawn scaled only by mScaleSize from the canvas
                            // origin, so the preset art and the shape coordinates below share one
                            // unit system.
                            Bitmap presetBitmap = ImageLoadUtils.loadBitmap(presetContext, presetItem.mPresetBg, false, true, presetItem.mLocalType, 0);
                            if (ImageUtils.isBitmapValid(presetBitmap)) {
                                Matrix bitmapMatrix = new Matrix();
                                float scaleSize = presetItem.mScaleSize;
                                bitmapMatrix.preScale(scaleSize, scaleSize);
                                canvas.drawBitmap(presetBitmap, bitmapMatrix, fillPaint);
                            } else {
                                break drawShapes;
                            }
                        }
                        String presetId = presetItem.mPresetId;
                        // Shape coordinates are fixed preset units multiplied by mScaleSize, while
                        // stroke widths are in dp and stay unscaled. For example, a scale of 0.5
                        // places the "happy" oval from (36, 13.5) to (214.5, 87).
                        if ("happy".equals(presetId)) {
                            float scaleSize = presetItem.mScaleSize;
                            strokePaint.reset();
                            strokePaint.setAntiAlias(true);
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setStrokeWidth(DensityUtils.dpToPx(contextServiceProvider.context, 4));
                            strokePaint.setColor(-16777216);
                            canvas.drawOval(new RectF(72.0f * scaleSize, 27.0f * scaleSize, 429.0f * scaleSize, scaleSize * 174.0f), strokePaint);
                        } else if ("pizza".equals(presetItem.mPresetId)) {
                            strokePaint.reset();
                            strokePaint.setAntiAlias(true);
                            sharedPath.reset();
                            sharedPaint.reset();
                            sharedPaint.setAntiAlias(true);
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setStrokeWidth(DensityUtils.dpToPx(contextServiceProvider.context, 4));
                            int bgColor = presetItem.mBgColor;
                            strokePaint.setColor(bgColor);
                            sharedPaint.setColor(bgColor);
                            // The outer circle is drawn at alpha 178, about 70 percent, as a halo;
                            // alpha is then set back to 255 for the solid inner dot.
                            sharedPaint.setAlpha(178);
                            float scaleSize = presetItem.mScaleSize;
                            float lineStartX = scaleSize * 350.0f;
                            float lineY = 80.0f * scaleSize;
                            sharedPath.moveTo(lineStartX, lineY);
                            sharedPath.lineTo(440.0f * scaleSize, lineY);
                            float dotX = 460.0f * scaleSize;
                            float dotY = 53.0f * scaleSize;
                            sharedPath.lineTo(dotX, dotY);
                            canvas.drawPath(sharedPath, strokePaint);
                            canvas.drawCircle(dotX, dotY, 20.0f * scaleSize, sharedPaint);
                            sharedPaint.setAlpha(255);
                            canvas.drawCircle(dotX, dotY, 8.0f * scaleSize, sharedPaint);
                        } else if ("check2".equals(presetItem.mPresetId)) {
                            float scaleSize = presetItem.mScaleSize;
                            strokePaint.reset();
                            strokePaint.setAntiAlias(true);
                            sharedPath.reset();
                            sharedPaint.reset();
                            sharedPaint.setAntiAlias(true);
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setStrokeWidth(DensityUtils.dpToPx(contextServiceProvider.context, 3));
                            strokePaint.setColor(-1);
                            sharedPaint.setStyle(Paint.Style.STROKE);
                            sharedPaint.setStrokeWidth(DensityUtils.dpToPx(contextServiceProvider.context, 5));
                            sharedPaint.setColor(-1);
                            float boxTop = 77.0f * scaleSize;
                            canvas.drawRect(36.0f * scaleSize, boxTop, 82.0f * scaleSize, scaleSize * 123.0f, strokePaint);
                            sharedPath.moveTo(41.0f * scaleSize, 98.0f * scaleSize);
                            sharedPath.lineTo(49.0f * scaleSize, 95.0f * scaleSize);
                            sharedPath.lineTo(58.0f * scaleSize, scaleSize * 114.0f);
                            sharedPath.lineTo(boxTop, 66.0f * scaleSize);
                            canvas.drawPath(sharedPath, sharedPaint);
                        } else if ("planner".equals(presetItem.mPresetId)) {
                            float scaleSize = presetItem.mScaleSize;
                            strokePaint.reset();
                            strokePaint.setAntiAlias(true);
                            sharedPath.reset();
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setStrokeWidth(DensityUtils.dpToPx(contextServiceProvider.context, 3));
                            strokePaint.setColor(-1);
                            float left = 35.0f * scaleSize;
                            float top = 29.0f * scaleSize;
                            sharedPath.moveTo(left, top);
                            float right = 449.0f * scaleSize;
                            sharedPath.lineTo(right, top);
                            sharedPath.lineTo(394.0f * scaleSize, scaleSize * 81.0f);
                            float bottom = scaleSize * 121.0f;
                            sharedPath.lineTo(right, bottom);
                            sharedPath.lineTo(left, bottom);
                            sharedPath.close();
                            canvas.drawPath(sharedPath, strokePaint);
                        }
                    }
                } else if (isNinePatch) {
                    // The nine-patch background is found by resource name in the app's drawable
                    // folder and is only drawn when that name is set.
                    if (!TextUtils.isEmpty(presetItem.mPresetBg)) {
                        String presetBg = presetItem.mPresetBg;
                        Bitmap bitmap = null;
                        int drawableId = -1;
                        try {
                            drawableId = presetContext.getResources().getIdentifier(presetBg, "drawable", presetContext.getPackageName());
                        } catch (Exception ignored) {
                        }
                        if (drawableId != -1) {
                            // Decoded nine-patches are cached by resource id. Only valid bitmaps
                            // are stored, so a failed decode is tried again on the next draw.
                            LruCache<Integer, Bitmap> lruCache = PresetChecker.ninePatchCache;
                            Bitmap cachedBitmap = lruCache.get(drawableId);
                            if (ImageUtils.isBitmapValid(cachedBitmap)) {
                                Logger2.log(4, "TextPresetDrawUtils", "loadNinePatchBitmap: cache hit for drawableId=" + drawableId);
                                bitmap = cachedBitmap;
                            } else {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // inScaled false keeps the decoded bitmap at the resource's
                                    // own pixel size, which the centring for types 7 and 8 below
                                    // depends on.
                                    options.inScaled = false;
                                    bitmap = BitmapFactory.decodeResource(presetContext.getResources(), drawableId, options);
                                    if (ImageUtils.isBitmapValid(bitmap)) {
                                        lruCache.put(drawableId, bitmap);
                                    }
                                } catch (Exception ex) {
                                    Logger2.error("TextPresetDrawUtils", "loadNinePatchBitmap error: " + ex.getMessage());
                                    bitmap = null;
                                }
                            }
                        }
                        if (ImageUtils.isBitmapValid(bitmap)) {
                            // The patch is drawn only when the decoded bitmap carries a valid
                            // nine-patch chunk; otherwise no background is drawn.
                            byte[] ninePatchChunk = bitmap.getNinePatchChunk();
                            if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                                int lineCount = presetItem.mTextString.split(System.getProperty("line.separator", "\n")).length;
                                float marginH;
                                float marginV;
                                // Cached margins are used only when a layout cache key exists and
                                // the cached horizontal margin is positive. Otherwise they come
                                // from the line height: 50 px gives 15 px horizontally and 5 px
                                // vertically.
                                if (presetItem.mLayoutCacheKey != null && presetItem.mCachedMarginH > 0.0f) {
                                    marginH = presetItem.mCachedMarginH;
                                    marginV = presetItem.mCachedMarginV;
                                } else {
                                    float lineHeight = CoroutineDelay.lineHeight(textPaint);
                                    marginH = lineHeight * 0.3f;
                                    marginV = lineHeight * 0.1f;
                                }
                                // The patch rectangle is inset by the horizontal margin on both
                                // left and right, and by the vertical margin on both top and
                                // bottom.
                                float right = presetItem.mBoundWidth - marginH;
                                float bottom = presetItem.mBoundHeight - marginV;
                                int presetType = presetItem.mPresetType;
                                // Type 7 keeps the bitmap's own height centred vertically and
                                // stretches only the width: a 300 px bound with a 100 px bitmap
                                // gives a top of 100 and a bottom of 200. Type 8 does the same
                                // horizontally.
                                if (presetType == 7) {
                                    marginV = (presetItem.mBoundHeight - bitmap.getHeight()) / 2.0f;
                                    bottom = marginV + bitmap.getHeight();
                                } else if (presetType == 8) {
                                    marginH = (presetItem.mBoundWidth - bitmap.getWidth()) / 2.0f;
                                    right = marginH + bitmap.getWidth();
                                }
                                RectF patchRect = new RectF(marginH, marginV, right, bottom);
                                new NinePatch(bitmap, ninePatchChunk, null).draw(canvas, patchRect);
                            }
                        }
                    }
                } else if (presetItem.mPresetType == 3) {
                    if ("amazing".equals(presetItem.mPresetId)) {
                        float lineHeight = CoroutineDelay.lineHeight(textPaint);
                        fillPaint.setColor(presetItem.mBgColor);
                        Path tailPath = new Path();
                        // For a 40 px line height, an extend of 0.5 and bounds of 200x100, the
                        // tail is 20 px, the bubble spans 0 to 80, the corner radius is min(28,
                        // 66.7) = 28, and the tail runs 40 px wide.
                        float tailHeight = (presetItem.mExtendHeightPercent * lineHeight) / 1.0f;
                        float bubbleBottom = presetItem.mBoundHeight - tailHeight;
                        RectF bubbleRect = new RectF(0.0f, 0.0f, presetItem.mBoundWidth, bubbleBottom);
                        float cornerRadius = Math.min(0.7f * lineHeight, bubbleRect.width() / 3.0f);
                        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, fillPaint);
                        float tailDepth = presetItem.mExtendHeightPercent * lineHeight;
                        float tailWidth = (1.0f * tailDepth * 2.0f) / 1.0f;
                        tailPath.moveTo(cornerRadius, bubbleBottom - 2.0f);
                        float negTailWidth = -tailWidth;
                        // Relative curves starting at (28, 78): the first goes down and left to
                        // (12, 98), the second back up and right to (52, 78), and close returns to
                        // the start. Starting 2 px above the bubble's bottom overlaps the seam.
                        tailPath.rQuadTo(0.1f * negTailWidth, tailDepth * 0.7f, 0.4f * negTailWidth, tailDepth);
                        tailPath.rQuadTo(0.75f * tailWidth, 0.0f, tailWidth, -tailDepth);
                        tailPath.close();
                        canvas.drawPath(tailPath, fillPaint);
                    } else if ("night".equals(presetItem.mPresetId)) {
                        float lineHeight = CoroutineDelay.lineHeight(textPaint);
                        fillPaint.setColor(presetItem.mBgColor);
                        float tailHeight = (presetItem.mExtendHeightPercent * lineHeight) / 1.0f;
                        Path tailPath = new Path();
                        float bubbleBottom = presetItem.mBoundHeight - tailHeight;
                        RectF bubbleRect = new RectF(0.0f, 0.0f, presetItem.mBoundWidth, bubbleBottom);
                        float cornerRadius = Math.min(0.7f * lineHeight, bubbleRect.width() / 3.0f);
                        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, fillPaint);
                        float tailStartX = presetItem.mBoundWidth - cornerRadius;
                        float tailDepth = presetItem.mExtendHeightPercent * lineHeight;
                        float tailWidth = Math.min((1.0f * tailDepth * 2.0f) / 1.0f, bubbleRect.width() / 4.0f);
                        tailPath.moveTo(tailStartX, bubbleBottom - 2.0f);
                        tailPath.rQuadTo(0.1f * tailWidth, tailDepth * 0.7f, 0.4f * tailWidth, tailDepth);
                        float negTailWidth = -tailWidth;
                        tailPath.rQuadTo(0.75f * negTailWidth, 0.0f, negTailWidth, -tailDepth);
                        tailPath.close();
                        canvas.drawPath(tailPath, fillPaint);
                    } else {
                        float lineHeight = CoroutineDelay.lineHeight(textPaint);
                        float extendHeight = (presetItem.mExtendHeightPercent * lineHeight) / 1.0f;
                        // A background colour of 0 skips the rectangle. Otherwise the rectangle is
                        // inset by half the extend at top and bottom: height 100 with an extend of
                        // 20 gives y from 10 to 90. The radius is in dp.
                        if (presetItem.mBgColor != 0) {
                            fillPaint.setColor(presetItem.mBgColor);
                            float halfExtend = extendHeight / 2.0f;
                            RectF bgRect = new RectF(0.0f, halfExtend, presetItem.mBoundWidth, presetItem.mBoundHeight - halfExtend);
                            float radius = DensityUtils.dpToPx(contextServiceProvider.context, presetItem.mRadius);
                            canvas.drawRoundRect(bgRect, radius, radius, fillPaint);
                        }
                        if (!TextUtils.isEmpty(presetItem.mPresetBg)) {
                            Bitmap presetBitmap = ImageLoadUtils.loadBitmap(contextServiceProvider.context, presetItem.mPresetBg, false, true, presetItem.mLocalType, 0);
                            if (ImageUtils.isBitmapValid(presetBitmap)) {
                                // A decoration taller than one line plus the extend is scaled down
                                // with its aspect ratio kept: 200x100 with a limit of 50 becomes
                                // 100x50. Smaller bitmaps are never scaled up.
                                float maxHeight = lineHeight + extendHeight;
                                if (presetBitmap.getHeight() > maxHeight) {
                                    presetBitmap = Bitmap.createScaledBitmap(presetBitmap, (int) ((presetBitmap.getWidth() * maxHeight) / presetBitmap.getHeight()), (int) maxHeight, true);
                                }
                                float bitmapLeft = 0.0f;
                                // Vertical gravity 2 centres the bitmap, 1 puts it at the bottom,
                                // and any other value at the top; the horizontal gravity below
                                // maps 2 to centre, 1 to the right and anything else to the left.
                                float bitmapTop = presetItem.mExtendGravityV == 2 ? (presetItem.mBoundHeight - presetBitmap.getHeight()) / 2.0f : presetItem.mExtendGravityV == 1 ? presetItem.mBoundHeight - presetBitmap.getHeight() : 0.0f;
                                if (presetItem.mExtendGravityH == 2) {
                                    bitmapLeft = (presetItem.mBoundWidth - presetBitmap.getWidth()) / 2.0f;
                                } else if (presetItem.mExtendGravityH == 1) {
                                    bitmapLeft = presetItem.mBoundWidth - presetBitmap.getWidth();
                                }
                                sharedPaint.setFilterBitmap(true);
                                sharedPaint.setAntiAlias(true);
                                canvas.drawBitmap(presetBitmap, bitmapLeft, bitmapTop, sharedPaint);
                            }
                        }
                        // The shared paint is reset so that the bitmap filtering set above does
                        // not carry into later use of the same paint.
                        sharedPaint.reset();
                        sharedPaint.setAntiAlias(true);
                    }
                }
                // The text chain runs after the background chain, so text is always drawn over the
                // background, shapes or bubble.
                if (isDefaultType) {
                    String[] lines = presetItem.mTextString.split(System.getProperty("line.separator", "\n"));
                    // Starts from the scaled size and measures the whole string and all lines;
                    // note that the starting height uses CoroutineDelay.lineHeight, while the
                    // shrink loop below uses the metrics' bottom minus top.
                    float textSize = presetItem.mTextSize * presetItem.mScaleSize;
                    textPaint.setTextSize(textSize);
                    float initialWidth = PresetChecker.measureTextWidth(textPaint, presetItem.mTextString);
                    int lineCount = lines.length;
                    float initialHeight = CoroutineDelay.lineHeight(textPaint) * lineCount;
                    float areaWidth = presetItem.mBoundWidth * presetItem.mAreaWidthPercent;
                    float areaHeight = presetItem.mBoundHeight * presetItem.mAreaHeightPercent;
                    float textWidth = initialWidth;
                    float textHeight = initialHeight;
                    // shrink the text until it fits the preset area
                    while (textSize > 3.0f && (textHeight > areaHeight || textWidth > areaWidth)) {
                        // Each step drops 2 px until the text fits the area or the size is 3 or
                        // less, so the smallest result is 2 or 3 depending on whether the start is
                        // even: 40 stops at 2, 41 at 3.
                        textSize -= 2.0f;
                        textPaint.setTextSize(textSize);
                        textWidth = PresetChecker.measureTextWidth(textPaint, presetItem.mTextString);
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        textHeight = (((float) lineCount) * (fontMetrics.bottom - fontMetrics.top)) / 1.0f;
                    }
                    // Line height is re-read at the final size, so the vertical placement matches
                    // the text that is actually drawn.
                    float boxHeight = presetItem.mBoundHeight * presetItem.mAreaHeightPercent;
                    Paint.FontMetrics lineMetrics = textPaint.getFontMetrics();
                    float lineHeight = (lineMetrics.bottom - lineMetrics.top) / 1.0f;
                    float blockHeight = lines.length * lineHeight;
                    int gravity = presetItem.mGravity;
                    float originX;
                    float originY;
                    // Gravity below 10 centres the block vertically in the area and then adds the
                    // start offset: an area of 200 with two 40 px lines gives 60 plus mTextStartY
                    // times the bound height. Gravity 10 and above starts at the offset. x uses
                    // mTextStartX only for gravity 0 or 10.
                    if (gravity < 10) {
                        originX = gravity == 0 ? presetItem.mTextStartX * presetItem.mBoundWidth : 0.0f;
                        originY = (boxHeight - blockHeight) / 2.0f + presetItem.mTextStartY * presetItem.mBoundHeight;
                    } else {
                        originX = gravity == 10 ? presetItem.mTextStartX * presetItem.mBoundWidth : 0.0f;
                        originY = presetItem.mTextStartY * presetItem.mBoundHeight;
                    }
                    // The first baseline sits 0.75 of a line height below the top of the block,
                    // which puts a line's ascent inside the block.
                    PointF origin = new PointF(originX, lineHeight * 0.75f + originY);
                    strokePaint.reset();
                    strokePaint.setAntiAlias(true);
                    // Three passes are drawn in order: a shadow copy when a shadow colour is set,
                    // a stroke copy when a stroke colour is set, and the fill on top. Later passes
                    // cover earlier ones.
                    if (presetItem.mShadowColor != 0) {
                        PresetChecker.applyShadow(presetItem, strokePaint, textPaint);
                        PresetChecker.drawLines(presetItem, textPaint, canvas, origin.x, origin.y, lines);
                    }
                    if (presetItem.mStrokeColor != 0) {
                        Context strokeContext = contextServiceProvider.context;
                        strokePaint.setShader(null);
                        strokePaint.setMaskFilter(null);
                        AppUtils6.applyStrokeStyle(strokeContext, strokePaint, presetItem);
                        strokePaint.setTextSize(textPaint.getTextSize());
                        PresetChecker.drawLines(presetItem, strokePaint, canvas, origin.x, origin.y, lines);
                    }
                    // The fill pass clears any shadow layer on the text paint and restores the
                    // fill, so the shadow is not drawn a second time under the top text.
                    textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    PresetChecker.restoreFill(presetItem, textPaint);
                    PresetChecker.drawLines(presetItem, textPaint, canvas, origin.x, origin.y, lines);
                } else {
                    int presetType = presetItem.mPresetType;
                    if (presetType == 2) {
                        textPaint.getTextSize();
                        Context styleContext = contextServiceProvider.context;
                        // Writes a stroke colour of 1 into the item itself; the value stays after
                        // drawing, so later mStrokeColor checks on this item see it as non-zero.
                        presetItem.mStrokeColor = 1;
                        float ascentHeight = -textPaint.getFontMetrics().top;
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        float lineHeight = fontMetrics.bottom - fontMetrics.top;
                        PointF textOrigin = PresetChecker.getTextOrigin(presetItem, lineHeight);
                        presetItem.hOffset = textOrigin.x;
                        presetItem.vOffset = textOrigin.y;
                        // gradient runs along the canvas rotation
                        double radians = Math.toRadians(presetItem.mCanvasRotate);
                        float halfWidth = presetItem.mBoundWidth / 2.0f;
                        float halfAscent = ascentHeight / 2.0f;
                        double halfWidthD = halfWidth;
                        // The gradient axis turns with mCanvasRotate. At 0 degrees it runs from x
                        // equal to the bound width to x = 0 along centerY; at 90 degrees both ends
                        // sit at half the width, half an ascent above and below centerY.
                        float startX = (float) (Math.cos(radians) * halfWidthD + halfWidthD);
                        double centerY = (lineHeight - ascentHeight) / 2.0f + halfAscent;
                        double halfAscentD = halfAscent;
                        double sinOffset = Math.sin(radians) * halfAscentD;
                        float endX = (float) (halfWidthD - Math.cos(radians) * halfWidthD);
                        float endY = (float) (Math.sin(radians) * halfAscentD + centerY);
                        LinearGradient linearGradient = new LinearGradient(startX, (float) (centerY - sinOffset), endX, endY, presetItem.mColors, presetItem.mPositions, Shader.TileMode.CLAMP);
                        // A positive radius adds a blurred gradient stroke under the sharp one as
                        // a glow; then the sharp gradient stroke is drawn, then the styled fill on
                        // top, with a paint reset between passes.
                        if (presetItem.mRadius > 0.0f) {
                            textPaint.setShader(linearGradient);
                            AppUtils6.applyStrokeStyle(styleContext, textPaint, presetItem);
                            textPaint.setMaskFilter(new BlurMaskFilter(presetItem.mRadius, BlurMaskFilter.Blur.NORMAL));
                            MiscUtils.drawCurvedText(presetItem, canvas, textPaint);
                        }
                        textPaint.reset();
                        textPaint.setAntiAlias(true);
                        textPaint.setShader(linearGradient);
                        AppUtils6.applyStrokeStyle(styleContext, textPaint, presetItem);
                        MiscUtils.drawCurvedText(presetItem, canvas, textPaint);
                        textPaint.reset();
                        textPaint.setAntiAlias(true);
                        AppUtils6.applyFillStyle(styleContext, textPaint, presetItem);
                        AppUtils6.applyTextStyle(styleContext, textPaint, presetItem);
                        MiscUtils.drawCurvedText(presetItem, canvas, textPaint);
                        textPaint.reset();
                        textPaint.setAntiAlias(true);
                    } else if (presetType == 4) {
                        textPaint.getTextSize();
                        Context styleContext = contextServiceProvider.context;
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        // Character height is descent minus ascent; with 30 px, an xOffset of 0.1
                        // shifts that copy by 3 px.
                        float charHeight = (fontMetrics.descent - fontMetrics.ascent) / 1.0f;
                        Paint.FontMetrics lineMetrics = textPaint.getFontMetrics();
                        float lineHeight = (lineMetrics.bottom - lineMetrics.top) / 1.0f;
                        strokePaint.reset();
                        strokePaint.setAntiAlias(true);
                        PointF textOrigin = PresetChecker.getTextOrigin(presetItem, lineHeight);
                        int colorIndex = 0;
                        while (true) {
                            int[] colors = presetItem.mColors;
                            if (colorIndex >= colors.length) {
                                break;
                            }
                            textPaint.setColor(colors[colorIndex]);
                            presetItem.hOffset = textOrigin.x;
                            presetItem.vOffset = textOrigin.y;
                            float[] xOffsets = presetItem.xOffset;
                            if (xOffsets != null && xOffsets.length > colorIndex) {
                                presetItem.hOffset += presetItem.xOffset[colorIndex] * charHeight;
                            }
                            float[] yOffsets = presetItem.yOffset;
                            if (yOffsets != null && yOffsets.length > colorIndex) {
                                presetItem.vOffset += presetItem.yOffset[colorIndex] * charHeight;
                            }
                            MiscUtils.drawMultilineText(presetItem, canvas, textPaint, false);
                            colorIndex++;
                        }
                        // Offsets return to the plain origin before the optional stroke and the
                        // fill, which sit over the shifted copies.
                        presetItem.hOffset = textOrigin.x;
                        presetItem.vOffset = textOrigin.y;
                        if (presetItem.mStrokeColor != 0) {
                            AppUtils6.applyStrokeStyle(styleContext, strokePaint, presetItem);
                            MiscUtils.drawCurvedText(presetItem, canvas, strokePaint);
                        }
                        AppUtils6.applyFillStyle(styleContext, textPaint, presetItem);
                        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                        MiscUtils.drawCurvedText(presetItem, canvas, textPaint);
                    } else if (presetType == 6) {
                        textPaint.getTextSize();
                        Context styleContext = contextServiceProvider.context;
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        float charHeight = (fontMetrics.descent - fontMetrics.ascent) / 1.0f;
                        Paint.FontMetrics lineMetrics = textPaint.getFontMetrics();
                        float lineHeight = (lineMetrics.bottom - lineMetrics.top) / 1.0f;
                        strokePaint.reset();
                        strokePaint.setAntiAlias(true);
                        PointF textOrigin = PresetChecker.getTextOrigin(presetItem, lineHeight);
                        if (presetItem.compoundItems == null || presetItem.compoundItems.isEmpty()) {
                            Logger2.error("TextPresetDrawUtils", "drawCompoundText: bean.compoundItems==null||isEmpty()");
                        } else {
                            // each compound layer is drawn with its own paint setup
                            for (TextStyle textStyle : presetItem.compoundItems) {
                                // Every layer starts from a fully reset paint, so no shader, blend
                                // mode, blur or shadow carries over from the previous layer.
                                textPaint.reset();
                                textPaint.setShader(null);
                                textPaint.setXfermode(null);
                                textPaint.setMaskFilter(null);
                                textPaint.setAntiAlias(true);
                                textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                                // The item's text is saved here and put back at the end of each
                                // layer, because a layer may swap in its own text.
                                String srcText = presetItem.mTextString;
                                if (!TextUtils.isEmpty(textStyle.font)) {
                                    textPaint.setTypeface(FontFileUtils.createTypeface(styleContext, textStyle.font));
                                }
                                int compoundType = textStyle.compoundType;
                                // Compound types 1, 3 and 5 draw strokes and the rest draw fills.
                                // A positive thickness maps to thickness/8 + 2, so 16 gives a 4 px
                                // stroke.
                                if (compoundType == 1 || compoundType == 5 || compoundType == 3) {
                                    AppUtils6.applyStrokeStyle(styleContext, textPaint, presetItem);
                                    int strokeThickness = textStyle.strokeThickness;
                                    if (strokeThickness > 0) {
                                        textPaint.setStrokeWidth((((float) strokeThickness) / 8.0f) + 2.0f);
                                    }
                                    if (!TextUtils.isEmpty(textStyle.strokeJoin)) {
                                        // The join name is upper-cased to match Paint.Join
                                        // constants, for example "round" becomes ROUND;
                                        // Enum.valueOf throws IllegalArgumentException for any
                                        // name other than MITER, ROUND or BEVEL.
                                        textPaint.setStrokeJoin(Paint.Join.valueOf(textStyle.strokeJoin.toUpperCase()));
                                    }
                                } else {
                                    textPaint.setStyle(Paint.Style.FILL);
                                    AppUtils6.applyFillStyle(styleContext, textPaint, presetItem);
                                    textPaint.setStrokeWidth(0.0f);
                                }
                                if (!TextUtils.isEmpty(textStyle.textColor)) {
                                    int parsedColor = Color.parseColor(textStyle.textColor);
                                    textPaint.setColor(parsedColor);
                                    textPaint.setAlpha(Color.alpha(parsedColor));
                                }
                                int styleTextSize = textStyle.textSize;
                                if (styleTextSize > 0) {
                                    // A layer's own size is multiplied by the item scale: 40 times
                                    // 0.5 gives 20.
                                    textPaint.setTextSize(((float) styleTextSize) * presetItem.mScaleSize);
                                }
                                int letterSpace = textStyle.letterSpace;
                                if (letterSpace != 0) {
                                    AppUtils6.applyLetterSpacing(textPaint, letterSpace);
                                }
                                // Layer offsets are in character heights from the shared origin;
                                // shadow layers below add their own shift on top of this.
                                presetItem.hOffset = textOrigin.x + (textStyle.xOffset * charHeight);
                                presetItem.vOffset = textOrigin.y + (textStyle.yOffset * charHeight);
                                if (!TextUtils.isEmpty(textStyle.text)) {
                                    presetItem.mTextString = textStyle.text;
                                }
                                int layerType = textStyle.compoundType;
                                // Types 4 and 5 draw the layer through a linear gradient whose
                                // axis turns by the layer's own rotate value, computed as in type
                                // 2 but from the layer's metrics.
                                if (layerType == 4 || layerType == 5) {
                                    textPaint.getTextSize();
                                    float ascentHeight = -textPaint.getFontMetrics().top;
                                    Paint.FontMetrics styleMetrics = textPaint.getFontMetrics();
                                    float styleLineHeight = styleMetrics.bottom - styleMetrics.top;
                                    double radians = Math.toRadians(textStyle.rotate);
                                    float halfWidth = presetItem.mBoundWidth / 2.0f;
                                    float halfAscent = ascentHeight / 2.0f;
                                    double halfWidthD = halfWidth;
                                    double cosOffset = Math.cos(radians) * halfWidthD;
                                    double centerY = (styleLineHeight - ascentHeight) / 2.0f + halfAscent;
                                    float startX = (float) (cosOffset + halfWidthD);
                                    double halfAscentD = halfAscent;
                                    double sinOffset = Math.sin(radians) * halfAscentD;
                                    double endCosOffset = Math.cos(radians) * halfWidthD;
                                    float startY = (float) (centerY - sinOffset);
                                    float endX = (float) (halfWidthD - endCosOffset);
                                    float endY = (float) (Math.sin(radians) * halfAscentD + centerY);
                                    // Colour strings are parsed one by one with Color.parseColor.
                                    // LinearGradient needs positions to be null or the same length
                                    // as colors.
                                    int[] gradientColors = new int[textStyle.colors.length];
                                    for (int colorIndex = 0; colorIndex < textStyle.colors.length; colorIndex++) {
                                        gradientColors[colorIndex] = Color.parseColor(textStyle.colors[colorIndex]);
                                    }
                                    textPaint.setShader(new LinearGradient(startX, startY, endX, endY, gradientColors, textStyle.positions, Shader.TileMode.CLAMP));
                                    if (textStyle.radius > 0.0f) {
                                        textPaint.setMaskFilter(new BlurMaskFilter(textStyle.radius, BlurMaskFilter.Blur.NORMAL));
                                    }
                                    MiscUtils.drawMultilineText(presetItem, canvas, textPaint, textStyle.drawEmoji);
                                } else if (layerType == 2 || layerType == 3) {
                                    int shadowColor = TextUtils.isEmpty(textStyle.textColor) ? presetItem.mShadowColor : Color.parseColor(textStyle.textColor);
                                    int shadowOffset = textStyle.shadowOffset >= 0 ? textStyle.shadowOffset : presetItem.mShaderOffset;
                                    int shadowAngle = textStyle.shadowAngle >= 0 ? textStyle.shadowAngle : presetItem.mShadowAngle;
                                    int shadowBlur = textStyle.shadowBlur >= 0 ? textStyle.shadowBlur : presetItem.mShadowBlur;
                                    textPaint.setColor(shadowColor);
                                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                                    if (textStyle.compoundType == 3) {
                                        // Type 3 also strokes the shadow, with a width that grows
                                        // with the blur: blur 10 and thickness 16 give
                                        // (int)(1.2*16) = 19, then 19/8 + 2 = 4.375 dp.
                                        textPaint.setStrokeWidth(DensityUtils.dpToPx(styleContext, (int) ((shadowBlur * 2.0f / 100.0f + 1.0f) * textStyle.strokeThickness) / 8.0f + 2.0f));
                                    }
                                    // shadow angle is a 0..100 value mapped onto a full turn
                                    float distance = shadowOffset * 30 / 100.0f;
                                    // The offset maps to a 0 to 30 px distance and the angle to
                                    // 120 degrees minus 3.6 degrees per unit. An offset of 50 at
                                    // angle 0 gives 15 px at 120 degrees, so dx = 7.5 and dy ≈ 13:
                                    // right and down.
                                    float angle = (float) Math.toRadians(-shadowAngle * 3.6f + 120.0f);
                                    double distanceD = distance;
                                    double angleD = angle;
                                    double sin = Math.sin(angleD);
                                    float dx = (float) -(Math.cos(angleD) * distanceD);
                                    presetItem.vOffset += (float) (sin * distanceD);
                                    presetItem.hOffset += dx;
                                    // The blur radius is 0.7 of the blur value, so a blur of 10
                                    // softens the shadow by 7 px.
                                    textPaint.setMaskFilter(new BlurMaskFilter(shadowBlur * 0.7f, BlurMaskFilter.Blur.NORMAL));
                                    MiscUtils.drawMultilineText(presetItem, canvas, textPaint, textStyle.drawEmoji);
                                } else if (layerType == 6) {
                                    if (presetItem.mStrokeColor != 0) {
                                        strokePaint.setShader(null);
                                        strokePaint.setMaskFilter(null);
                                        AppUtils6.applyStrokeStyle(styleContext, strokePaint, presetItem);
                                        MiscUtils.drawCurvedText(presetItem, canvas, strokePaint);
                                    }
                                } else {
                                    MiscUtils.drawMultilineText(presetItem, canvas, textPaint, textStyle.drawEmoji);
                                }
                                // Puts back the text saved before this layer, so the next layer
                                // and the caller see the item's own string.
                                presetItem.mTextString = srcText;
                            }
                        }
                    } else if (isNinePatch) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        TextLayout textLayout;
                        // The cached size, line height and margins are reused only when a cache
                        // key exists and the cached size is positive; otherwise MultiLineLayout
                        // measures and applies the layout, and the string is split again
                        // afterwards.
                        if (presetItem.mLayoutCacheKey != null && presetItem.mCachedFinalTextSize > 0.0f) {
                            textPaint.setTextSize(presetItem.mCachedFinalTextSize);
                            String[] cachedLines = presetItem.mTextString.split(System.getProperty("line.separator", "\n"));
                            textLayout = new TextLayout(cachedLines, presetItem.mCachedOneLineHeight, presetItem.mCachedMarginH, presetItem.mCachedMarginV);
                        } else {
                            LayoutResult layoutResult = MultiLineLayout.measureLayout(presetItem, textPaint, presetItem.mTextString);
                            MultiLineLayout.applyLayout(presetItem, MultiLineLayout.wrapLines(presetItem, presetItem.mTextString, layoutResult.maxWidth), layoutResult, textPaint);
                            String[] measuredLines = presetItem.mTextString.split(System.getProperty("line.separator", "\n"));
                            textLayout = new TextLayout(measuredLines, layoutResult.lineHeight, layoutResult.marginH, layoutResult.marginV);
                        }
                        float lineCount = textLayout.lines.length;
                        float lineHeight = textLayout.lineHeight;
                        // The text box is the bounds minus the start and end insets and the patch
                        // margins on each side; availableHeight is what is left below the top.
                        float left = presetItem.mTextStartX + textLayout.marginH;
                        float top = presetItem.mTextStartY + textLayout.marginV;
                        float right = presetItem.mBoundWidth - presetItem.mTextEndX - textLayout.marginH;
                        float availableHeight = presetItem.mBoundHeight - presetItem.mTextEndY - textLayout.marginV - top;
                        int gravity = presetItem.mGravity;
                        // gravities 10 and 11 keep the text at the top, the others centre it vertically
                        float blockTop = gravity == 1 || gravity != 10 && gravity != 11 ? top + (availableHeight - lineCount * lineHeight) / 2.0f : top;
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        // Each line's baseline centres its glyphs in the line: with a line of 40,
                        // ascent -30 and descent 10, the first baseline is 20 + 10 = 30 below the
                        // top of the block.
                        float baseline = lineHeight / 2.0f - (fontMetrics.descent + fontMetrics.ascent) / 2.0f + blockTop;
                        String[] lines = presetItem.mTextString.split(System.getProperty("line.separator", "\n"));
                        int count = lines.length;
                        for (int index = 0; index < count; index++) {
                            String line = lines[index];
                            float measureText = textPaint.measureText(line);
                            int lineGravity = presetItem.mGravity;
                            // Gravity 2 aligns each line to the right, 1 or 11 centres it between
                            // left and right, and any other value aligns it to the left; each line
                            // is measured separately.
                            float lineX = lineGravity == 2 ? right - measureText
                                    : lineGravity != 1 && lineGravity != 11 ? left : (right - left - measureText) / 2.0f + left;
                            PointF position = new PointF(lineX, index * lineHeight + baseline);
                            canvas.drawText(line, position.x, position.y, textPaint);
                        }
                    } else {
                        // Unlike type 0, this path uses mTextSize without mScaleSize and does not
                        // shrink the text to fit.
                        textPaint.setTextSize(presetItem.mTextSize);
                        String[] lines = presetItem.mTextString.split(System.getProperty("line.separator", "\n"));
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        float lineHeight = (fontMetrics.bottom - fontMetrics.top) / 1.0f;
                        // The extend sizes are fractions of the line height: a 40 px line with a
                        // width percent of 0.5 gives 20 px.
                        float extendWidth = presetItem.mExtendWidthPercent * lineHeight;
                        float extendHeight = presetItem.mExtendHeightPercent * lineHeight;
                        // The wrap width is the bound width minus the extend and the horizontal
                        // padding: 300 - 20 - 0.25*40 = 270.
                        float maxWidth = (presetItem.mBoundWidth - extendWidth) - (presetItem.mAreaPaddingHPercent * lineHeight);
                        Paint.FontMetrics lineMetrics = textPaint.getFontMetrics();
                        float textLineHeight = (lineMetrics.bottom - lineMetrics.top) / 1.0f;
                        float textX = presetItem.mTextStartX * textLineHeight;
                        float textY = presetItem.mTextStartY * textLineHeight;
                        // x moves by the full extend when mExtendGravityH is 0 with gravity 0,
                        // when mExtendGravityH is 1 with gravity 2, or whenever gravity is 1. It
                        // moves by half the extend when mExtendGravityH is 2, and not at all
                        // otherwise.
                        if ((presetItem.mExtendGravityH == 0 && presetItem.mGravity == 0) || ((presetItem.mExtendGravityH == 1 && presetItem.mGravity == 2) || presetItem.mGravity == 1)) {
                            textX += extendWidth;
                        } else if (presetItem.mExtendGravityH == 2) {
                            textX += extendWidth / 2.0f;
                        }
                        // Vertical extend gravity 0 moves the text down by the full extend and 2
                        // by half; any other value leaves it where it is.
                        if (presetItem.mExtendGravityV == 0) {
                            textY += extendHeight;
                        } else if (presetItem.mExtendGravityV == 2) {
                            textY += extendHeight / 2.0f;
                        }
                        PointF origin = new PointF(textX, textLineHeight * 0.75f + textY);
                        strokePaint.reset();
                        strokePaint.setAntiAlias(true);
                        // Same shadow, stroke and fill order as type 0, but each pass wraps lines
                        // at maxWidth.
                        if (presetItem.mShadowColor != 0) {
                            PresetChecker.applyShadow(presetItem, strokePaint, textPaint);
                            PresetChecker.drawLinesInWidth(presetItem, textPaint, canvas, origin.x, origin.y, lines, maxWidth);
                        }
                        if (presetItem.mStrokeColor != 0) {
                            Context strokeContext = contextServiceProvider.context;
                            strokePaint.setShader(null);
                            strokePaint.setMaskFilter(null);
                            AppUtils6.applyStrokeStyle(strokeContext, strokePaint, presetItem);
                            strokePaint.setTextSize(textPaint.getTextSize());
                            PresetChecker.drawLinesInWidth(presetItem, strokePaint, canvas, origin.x, origin.y, lines, maxWidth);
                        }
                        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                        PresetChecker.restoreFill(presetItem, textPaint);
                        PresetChecker.drawLinesInWidth(presetItem, textPaint, canvas, origin.x, origin.y, lines, maxWidth);
                    }
                }
                // Every preset of a type other than 5 returns here with the text paint reset, so
                // none of them reaches the plain drawing below.
                textPaint.reset();
                textPaint.setAntiAlias(true);
                return;
            }
        }
        // Reached by items that are neither time nor preset items, and by preset type 5. A
        // background colour of 0 skips the background.
        if (curvedTextItem.mBgColor != 0) {
            Paint bgPaint = canvasResources.fillPaint;
            bgPaint.setColor(curvedTextItem.mBgColor);
            // setAlpha runs after setColor, so it replaces the colour's own alpha; mBgAlpha goes
            // from 0 to 100 to 0 to 255, so 40 gives 102.
            canvasResources.fillPaint.setAlpha((int) (curvedTextItem.mBgAlpha * 2.55d));
            float[] srcPosition = curvedTextItem.mSrcPosition;
            // The rectangle is the item's source box inset by half the margins: a box of
            // 0,0,300,100 with margins of 20 and 10 gives 10,5,290,95.
            RectF bgRect = new RectF((canvasResources.width / 2.0f) + srcPosition[0], (canvasResources.height / 2.0f) + srcPosition[1], srcPosition[2] - (canvasResources.width / 2.0f), srcPosition[3] - (canvasResources.height / 2.0f));
            float[] bounds = curvedTextItem.mSrcPosition;
            // The corner is half the smaller inner side, 45 for 280x90, passed to
            // ArrayHelper.scale together with mBgRound, 100 and 0.55.
            float corner = ArrayHelper.scale(Math.min((bounds[2] - bounds[0]) - canvasResources.width, (bounds[3] - bounds[1]) - canvasResources.height) / 2.0f, curvedTextItem.mBgRound, 100.0f, 0.55f);
            canvas.drawRoundRect(bgRect, corner, corner, canvasResources.fillPaint);
        }
        // applyShadow prepares the shadow on the label and text paints, then the text paint draws
        // the shadow pass.
        PresetChecker.applyShadow(curvedTextItem, canvasResources.labelPaint, canvasResources.textPaint);
        MiscUtils.drawCurvedText(curvedTextItem, canvas, canvasResources.textPaint);
        TextPaint labelPaint = canvasResources.labelPaint;
        // The stroke pass clears any shader and mask filter on the label paint before applying the
        // stroke style, and runs only for a non-zero stroke colour.
        if (curvedTextItem.mStrokeColor != 0) {
            labelPaint.setShader(null);
            labelPaint.setMaskFilter(null);
            AppUtils6.applyStrokeStyle(context, labelPaint, curvedTextItem);
            MiscUtils.drawCurvedText(curvedTextItem, canvas, labelPaint);
        }
        // The fill pass clears the shadow so it is not drawn twice, restores the fill, and draws
        // on top of the stroke.
        canvasResources.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        PresetChecker.restoreFill(curvedTextItem, canvasResources.textPaint);
        MiscUtils.drawCurvedText(curvedTextItem, canvas, canvasResources.textPaint);
    }

    /**
     * Type 3 draws a bitmap sticker through the same translate, scale and rotate chain as
     * drawItem; every other type hands off to drawItem.
     */
    @Override
    public void draw(Canvas canvas) {
        switch (this.type) {
            case 3:
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                Matrix matrix = (Matrix) this.data;
                matrix.reset();
                BitmapHolder bitmapHolder = (BitmapHolder) this.source;
                matrix.preTranslate(width * bitmapHolder.mTranslateX, height * bitmapHolder.mTranslateY);
                float rendererScale = this.scale;
                matrix.preScale(rendererScale, rendererScale);
                // A horizontal flip makes the x scale negative, for example 0.8 becomes -0.8. The
                // rotation is negated as well, so a mirrored sticker still turns the way it looks
                // on screen.
                float flipScale = bitmapHolder.mScale * (bitmapHolder.mIsHFlip ? -1 : 1);
                float[] srcPosition = bitmapHolder.mSrcPosition;
                matrix.preScale(flipScale, bitmapHolder.mScale, srcPosition[6], srcPosition[7]);
                matrix.preRotate((-bitmapHolder.mRotateAngle) * (bitmapHolder.mIsHFlip ? -1 : 1), bitmapHolder.mSrcPosition[6], bitmapHolder.mSrcPosition[7]);
                canvas.setMatrix(matrix);
                CanvasResources canvasResources = (CanvasResources) this.current;
                Context context = canvasResources.context;
                Matrix bitmapMatrix = canvasResources.matrix;
                Paint paint = canvasResources.bitmapPaint;
                Bitmap bitmap = bitmapHolder.bitmap;
                if (bitmap == null) {
                    // With no bitmap held, one is loaded at a size of at least 500: a 300x200
                    // container asks for 500, a 1200x800 container for 1200.
                    bitmap = ImageLoadUtils.loadBitmap(context, bitmapHolder.sourcePath, bitmapHolder.mEncry, true, bitmapHolder.mLocalType, Math.max(Math.max(bitmapHolder.mDealContainerWidth, bitmapHolder.mDealContainerHeight), 500));
                }
                // Only an error is logged when no valid bitmap is available, and nothing is drawn
                // for this sticker.
                if (!ImageUtils.isBitmapValid(bitmap)) {
                    Logger2.error("StickerDrawUtils", "drawSticker bitmap null");
                    return;
                }
                // mAlpha goes from 0 to 100 to 0 to 255, so 50 gives 127.
                paint.setAlpha((int) (bitmapHolder.mAlpha * 2.55f));
                int bitmapWidth = bitmap.getWidth();
                bitmap.getHeight();
                // One ratio scales both axes so the bitmap fills the bound width with its aspect
                // ratio kept: a 600 px wide bitmap in a 300 px bound gives 0.5.
                float ratio = bitmapHolder.mBoundWidth * 1.0f / bitmapWidth;
                bitmapMatrix.reset();
                bitmapMatrix.postScale(ratio, ratio);
                canvas.drawBitmap(bitmap, bitmapMatrix, paint);
                return;
            default:
                drawItem(canvas);
                return;
        }
    }

    /**
     * Draws a guide segment of length scale inward from each side edge at half the image height: a
     * width of 1080 with a length of 135 gives 0 to 135 and 945 to 1080.
     */
    public void drawHorizontalGuides(ImageSize imageSize, Canvas canvas) {
        float centerY = imageSize.height / 2.0f;
        canvas.drawLine(0.0f, centerY, this.scale, centerY, (Paint) this.current);
        int imageWidth = imageSize.width;
        canvas.drawLine(imageWidth - this.scale, centerY, imageWidth, centerY, (Paint) this.current);
    }

    public void drawVerticalGuides(ImageSize imageSize, Canvas canvas) {
        // The width is an int, so this division drops the remainder before the float conversion:
        // 1081 gives 540.
        float centerX = imageSize.width / 2;
        canvas.drawLine(centerX, 0.0f, centerX, this.scale, (Paint) this.current);
        int imageHeight = imageSize.height;
        canvas.drawLine(centerX, imageHeight - this.scale, centerX, imageHeight, (Paint) this.current);
    }

    /**
     * Sets up sticker mode: the item, a Matrix reused on every draw, the renderer-wide scale and
     * CanvasResources that may be shared with other renderers.
     */
    public OverlayRenderer(StickerItem stickerItem, Matrix matrix, float scale, CanvasResources canvasResources, int type) {
        this.type = type;
        this.source = stickerItem;
        this.data = matrix;
        this.scale = scale;
        this.current = canvasResources;
    }

    // True when the cached value for this progress is still the one last seen.
    @Override
    public boolean contains(float progress) {
        // Caches by identity and exact value: true only if the current keyframe is the same object
        // as at the last call and the progress is equal. A miss records both, so a repeated call
        // then returns true. On the first call source is null, so it returns false.
        if (this.source == this.current && this.scale == progress) {
            return true;
        }
        this.source = this.current;
        this.scale = progress;
        return false;
    }

    /**
     * Sets up keyframe mode; scale starts at -1 and source at null, so the first contains call
     * cannot match.
     */
    public OverlayRenderer(List list) {
        this.type = 0;
        this.source = null;
        this.scale = -1.0f;
        this.data = list;
        // current is still null here, so findSegment skips nothing while picking the starting
        // keyframe for progress 0.
        this.current = findSegment(0.0f);
    }

    // Finds the keyframe that covers the given progress.
    public Keyframe findSegment(float progress) {
        // Checks the last keyframe first, then scans from the second-to-last down to index 1, and
        // falls back to index 0. For [0,0.3), [0.3,0.6), [0.6,1]: 0.7 returns the last, 0.45 the
        // middle, and 0.1 or anything below 0 the first.
        List list = (List) this.data;
        // Takes the keyframe that ArrayHelper.getFromEnd(1, list) returns, which this method
        // treats as the last; any progress at or past its start selects it without a scan.
        Keyframe lastKeyframe = (Keyframe) ArrayHelper.getFromEnd(1, list);
        if (progress >= lastKeyframe.getStartProgress()) {
            return lastKeyframe;
        }
        for (int index = list.size() - 2; index >= 1; index--) {
            Keyframe keyframe = (Keyframe) list.get(index);
            // The current keyframe is skipped, because isWithin only calls this after current has
            // failed to cover the progress; a range includes its start and excludes its end.
            if (this.current != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return (Keyframe) list.get(0);
    }

    /**
     * Returns the keyframe last chosen by the constructor or by isWithin; nothing is searched
     * here.
     */
    @Override
    public Keyframe getRange() {
        return (Keyframe) this.current;
    }

    /**
     * Returns false only when the progress is still inside the current keyframe and that keyframe
     * is static, meaning nothing changed. Moving to another keyframe always returns true.
     */
    @Override
    public boolean isWithin(float progress) {
        Keyframe keyframe = (Keyframe) this.current;
        if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
            return !((Keyframe) this.current).isStatic();
        }
        // A progress outside the current range picks a new keyframe, which later getRange calls
        // return.
        this.current = findSegment(progress);
        return true;
    }

    /**
     * Always false in keyframe mode, whatever the list holds.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Returns the end progress of the keyframe that getFromEnd(1) picks.
     */
    @Override
    public float getMin() {
        return ((Keyframe) ArrayHelper.getFromEnd(1, (List) this.data)).getEndProgress();
    }

    /**
     * Returns the start progress of the keyframe at index 0.
     */
    @Override
    public float getMax() {
        return ((Keyframe) ((List) this.data).get(0)).getStartProgress();
    }
}

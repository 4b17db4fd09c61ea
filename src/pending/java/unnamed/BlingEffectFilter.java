/*
 * Draws sparkle stickers at the bright edges of the current frame and registers them as an overlay
 * texture, next to an optional blurred copy of the frame. Each onDraw captures the input texture
 * into a bitmap and finds edge pixels by comparing each pixel's brightness with its four
 * neighbours. It then picks which candidates to show, sizes and tints them, and paints them onto a
 * shared canvas that is uploaded as a texture. When animated, candidates are rebuilt every frame,
 * and sparkles already shown are snapped to nearby edges so they stay put. Otherwise results are
 * reused until the timestamp, progress or mode changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.stackblur.inner.StackBlurer;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class BlingEffectFilter extends BaseGlFilter {
    /**
     * Frame captured from the input texture. It is cleared whenever the timestamp changes or the
     * filter is animated, which forces a fresh capture in the next onDraw.
     */
    public Bitmap sourceBitmap;
    public BitmapBlur blurHelper;
    /**
     * Blurred copy of sourceBitmap, bound to texture unit 6. It is rebuilt only when type is
     * non-zero and either the progress changed or the texture is not ready.
     */
    public TextureInfo blurredTexture;
    /**
     * Progress of the last draw that had a valid capture. It is compared with params.progress to
     * decide whether the blur and the still-frame selection must be redone.
     */
    public int lastProgress;
    /**
     * Receives the finished sticker canvas each draw and is then passed to setOverlayTexture.
     */
    public TextureInfo sourceTexture;
    public int blurTextureLocation;
    public int secondProgressLocation;
    public int thirdProgressLocation;
    /**
     * sparkles holds every edge candidate found in the frame. keptSparkles is the subset actually
     * drawn, and in animated mode it survives across frames so the same sparkles can be tracked.
     */
    public ArrayList sparkles, keptSparkles;
    public int typeLocation;
    /**
     * Compared with params.type; a difference triggers reselection of keptSparkles.
     */
    public int lastMode;
    /**
     * Sticker string seen by the last assignStickers call. A different string in animated mode
     * discards the tracked sparkles.
     */
    public String lastStickerList;
    /**
     * Created the first time random fallback sparkles are needed.
     */
    public Random random;

    public BlingEffectFilter(Context context, String attribute) {
        super(context, attribute);
        sparkles = new ArrayList();
        keptSparkles = new ArrayList();
        blurredTexture = new TextureInfo();
        sourceTexture = new TextureInfo();
    }
    
    /**
     * Only stores the value; the animated size and alpha curves in onDraw read this field.
     */
    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final void onInit() {
        super.onInit();
        typeLocation = GLES20.glGetUniformLocation(program, "type");
        blurTextureLocation = GLES20.glGetUniformLocation(program, "blurTexture");
        secondProgressLocation = GLES20.glGetUniformLocation(program, "secondProgress");
        thirdProgressLocation = GLES20.glGetUniformLocation(program, "thirdProgress");
    }

    @Override
    public final void onUpdateParams(RenderState params, int glHandle) {
        super.onUpdateParams(params, glHandle);
        setInteger(typeLocation, params.type);
    }

    @Override
    public final void onBindTextures() {
        super.onBindTextures();
        // Binding is skipped until the blurred texture has been built in onDraw and reports ready.
        if (ModelUtils.isReady(blurredTexture)) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurredTexture.texId);
            GLES20.glUniform1i(blurTextureLocation, 6);
        }
    }

    @Override
    public final void setTimestamp(long timestamp) {
        // A new timestamp means a new frame, so the cached capture and blur are dropped and the
        // next onDraw rebuilds both. Repeating the same timestamp keeps them.
        if (this.timestamp != timestamp) {
            sourceBitmap = null;
            ModelUtils.recycleIfReady(blurredTexture);
        }
        this.timestamp = timestamp;
    }

    @Override
    public final void onDrawFrame(RenderState params, TextureInfo texture) {
        super.onDrawFrame(params, texture);
        // secondProgress receives params.progress and thirdProgress receives params.rotation,
        // alongside the type uniform also set in onUpdateParams.
        setProgressUniform(params.progress, secondProgressLocation);
        setProgressUniform(params.rotation, thirdProgressLocation);
        setInteger(typeLocation, params.type);
    }

    @Override
    public final void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Animated mode rebuilds from scratch each frame: the capture is dropped and the candidate
        // list emptied, so the edge scan below always runs.
        if (animated) {
            sourceBitmap = null;
            if (sparkles != null) {
                sparkles.clear();
            }
        }
        if (!ImageUtils.isBitmapValid(sourceBitmap)) {
            GaussianBlurHelper captureHelper = GaussianBlurHelper.getInstance(context);
            // The helper is resized for the current output before the texture is read back into a
            // bitmap.
            captureHelper.updateSize(outputWidth, outputHeight, 360);
            sourceBitmap = captureHelper.captureBitmap(textureId);
        }

        boolean isSparkleNeedUpdate = false;
        if (ImageUtils.isBitmapValid(sourceBitmap)) {
            // Blur radius grows in steps of 20 progress because the division is integer. Progress
            // 50 gives 50 / 20 = 2, so radius 4; progress 19 gives radius 2.
            if (params.type != 0 && (!ModelUtils.isReady(blurredTexture) || lastProgress != params.progress)) {
                float radius = params.progress / 20 + 2;
                blurredTexture.uploadBitmap(new StackBlurer(sourceBitmap).blur(radius), true);
            }

            // A still frame that already has candidates only gets stickers reassigned, which picks
            // up a changed sticker list without rescanning pixels.
            if (sparkles != null && !sparkles.isEmpty() && !animated) {
                assignStickers(sparkles);
            } else {
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // brightness (HSV value, 0..255) of every pixel
                int[][] lum = new int[width][height];
                int[] pixels = new int[width * height];
                sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                float[] hsv = new float[3];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        Color.colorToHSV(pixels[y * width + x], hsv);
                        lum[x][y] = (int) (hsv[2] * 255);
                    }
                }

                // Two brightness values must differ by more than this to count as an edge. The
                // animated threshold is lower, so more edges qualify.
                byte search = 20;
                if (animated) {
                    search = 15;
                }

                boolean exist = false;
                if (animated) {
                    if (TextUtils.equals(lastStickerList, params.stickers)) {
                        if (!keptSparkles.isEmpty()) {
                            int count = 0;
                            for (int i = 0; i < keptSparkles.size(); i++) {
                                Sparkle sparkle = (Sparkle)keptSparkles.get(i);
                                if (!sparkle.isRandom) {
                                    count++;
                                }
                            }

                            // Tracking is tried only when at least 8 drawn sparkles came from
                            // edges. adjust is how many may be lost before a rebuild: 1 up to 10,
                            // count / 3 up to 30, and count / 4 above that. For example, 24 edge
                            // sparkles allow 8 losses and 40 allow 10.
                            if (count >= 8) {
                                int adjust = 1;
                                if (count > 30) {
                                    adjust = count / 4;
                                } else if (count > 10) {
                                    adjust = count / 3;
                                }

                                // try to keep the previous sparkles on nearby edges; rebuild if too many got lost
                                int notFound = 0;
                                for (int i = 0; i < count; i++) {
                                    Sparkle sparkle = (Sparkle)keptSparkles.get(i);
                                    if (!sparkle.isRandom) {
                                        int index = (int)(sparkle.x * width);
                                        int index2 = (int)(sparkle.y * height);
                                        if (!snapToEdge(sparkle, lum, index, index2, width, height)) {
                                            // Each sparkle is tested at its old pixel and then at
                                            // distances 1 to 4, in the order left, up, right,
                                            // down. A sparkle with no edge in that range counts as
                                            // lost.
                                            int j = 1;
                                            while (true) {
                                                if (j >= 5) {
                                                    notFound++;
                                                    break;
                                                }

                                                if (snapToEdge(sparkle, lum, index - j, index2, width, height)) {
                                                    break;
                                                }

                                                if (snapToEdge(sparkle, lum, index, index2 - j, width, height) ||
                                                    snapToEdge(sparkle, lum, index + j, index2, width, height)) {
                                                    break;
                                                }

                                                if (snapToEdge(sparkle, lum, index, index2 + j, width, height)) {
                                                    break;
                                                }

                                                j++;
                                            }
                                        }

                                        // Once losses exceed the tolerance, tracking is abandoned:
                                        // keptSparkles is emptied and the full scan below rebuilds
                                        // it.
                                        if (notFound > adjust) {
                                            keptSparkles.clear();
                                            exist = true;
                                            break;
                                        }
                                    }
                                }

                                // Every tracked sparkle stayed within tolerance, so the tracked
                                // set is reused as it stands and the pixel scan is skipped.
                                if (!exist) {
                                    assignStickers(keptSparkles);
                                    isSparkleNeedUpdate = true;
                                }
                            }
                        }
                    } else {
                        // A changed sticker list invalidates the tracked sparkles.
                        keptSparkles.clear();
                    }
                }

                if (!isSparkleNeedUpdate) {
                    // Rows and columns are sampled sparsely. After each row, y advances by y % 3 +
                    // 2 plus the loop increment, so y = 1 jumps to 5. After a hit, x skips x * 9 %
                    // 15 + 3 plus one, so x = 10 gives step 3 and resumes at 14. Border pixels are
                    // excluded so every neighbour lookup stays in range.
                    for (int y = 1; y < height; y++) {
                        int stride = y % 3 + 2;
                        for (int x = 1; x < width; x++) {
                            if (y <= height - 3 && x <= width - 3) {
                                int step = x * 9 % 15 + 3;
                                int l = lum[x][y];
                                // Only pixels brighter than 120 can host a sparkle, and at least
                                // three of the four neighbour differences must exceed the
                                // threshold.
                                if (l > 120) {
                                    int l_result = l - lum[x - 1][y];
                                    int t_result = l - lum[x][y - 1];
                                    int r_result = l - lum[x + 1][y];
                                    int b_result = l - lum[x][y + 1];

                                    int edge = 0;
                                    if (Math.abs(l_result) > search) {
                                        edge++;
                                    }

                                    if (Math.abs(t_result) > search) {
                                        edge++;
                                    }

                                    if (Math.abs(r_result) > search) {
                                        edge++;
                                    }

                                    if (Math.abs(b_result) > search) {
                                        edge++;
                                    }

                                    if (edge >= 3) {
                                        Sparkle sparkle = new Sparkle();
                                        sparkle.color = pixels[y * width + x];
                                        sparkle.x = x * 1.0f / width;
                                        sparkle.y = y * 1.0f / height;
                                        int lv = lum[x][y];
                                        // Brighter edges get larger sparkles: brightness 200 gives
                                        // scale 200 / 500 + 0.7 = 1.1, and brightness 150 gives
                                        // 0.6 + 0.3 = 0.9. Dimmer hits also shorten the skip to 80
                                        // percent, truncated by the compound assignment, so they
                                        // sit closer together.
                                        if (lv > 190) {
                                            sparkle.scale = (lv / 500f + 0.7f);
                                        } else {
                                            sparkle.scale = (0.6f + lv / 500f);
                                            step *= 0.8;
                                        }

                                        // Edge sparkles start fully opaque; only the random
                                        // fallback ones take their alpha from brightness.
                                        sparkle.baseAlpha = 255;
                                        sparkles.add(sparkle);
                                        x += step;
                                    }
                                }
                            }
                        }

                        y += stride;
                    }

                    // With fewer than 5 edge hits, 5 random positions are added so a flat frame
                    // still shows sparkles. Their alpha is the local brightness, and their scale
                    // is brightness / 500 plus 0.7 for even indices or 0.6 for odd ones.
                    if (sparkles.size() < 5) {
                        if (random == null) {
                            random = new Random();
                        }

                        for (int i = 0; i < 5; i++) {
                            Sparkle sparkle = new Sparkle();
                            sparkle.x = random.nextFloat();
                            sparkle.y = random.nextFloat();
                            int px = (int)(sparkle.x * width);
                            int py = (int)(sparkle.y * height);
                            int index = pixels[py * width + px];
                            float sc = 0.6f;
                            if (i % 2 == 0) {
                                sc = 0.7f;
                            }

                            sparkle.color = index;
                            sparkle.isRandom = true;
                            sparkle.baseAlpha = lum[px][py];
                            sparkle.scale = (sparkle.baseAlpha / 500f + sc);
                            sparkles.add(sparkle);
                        }
                    } else if (sparkles.size() > 80 && !animated) {
                        Collections.shuffle(sparkles);
                        ArrayList list = new ArrayList();
                        for (int i = 0; i < 80; i++) {
                            list.add(sparkles.get(i));
                        }

                        sparkles = list;
                    }

                    assignStickers(sparkles);
                    // In animated mode the tracked set is discarded when it holds 10 or more
                    // sparkles, or when its size differs from the new candidate count by 3 or
                    // more.
                    if (animated && (keptSparkles.size() >= 10 || Math.abs(sparkles.size() - keptSparkles.size()) >= 3)) {
                        keptSparkles.clear();
                    }
                }
            }

            // Selection of the drawn subset runs only when the mode differs from lastMode.
            // Otherwise an empty drawn set is simply filled with every candidate.
            if (params.type != lastMode) {
                if (animated) {
                    // Animated: a fresh drawn set is a random sample of at most
                    // params.sparkleCount candidates, while a tracked set that survived is kept as
                    // it is.
                    if (keptSparkles.isEmpty()) {
                        Collections.shuffle(sparkles);
                        int length = Math.min(params.sparkleCount, sparkles.size());
                        for (int i = 0; i < length; i++) {
                            Sparkle sparkle = (Sparkle)sparkles.get(i);
                            keptSparkles.add(sparkle);
                        }
                    }
                } else if (keptSparkles.isEmpty() || params.progress != lastProgress) {
                    keptSparkles.clear();
                    int size = sparkles.size();
                    // Still frame: the drawn count rises linearly from 8 at progress 0 to every
                    // candidate at 100. For example, 80 candidates at progress 50 give 50 * 72 /
                    // 100 + 8 = 44.
                    int length = Math.min((int)(params.progress * ((sparkles.size() - 8) / 100f)) + 8, size);
                    // The stride starts at progress + 1 and is bumped, at most six times, while it
                    // divides the count or the count divides it. This spreads the picks instead of
                    // landing repeatedly on the same few indices.
                    int step = params.progress + 1;
                    int err_count = 0;
                    while (step % length == 0 || length % step == 0) {
                        err_count++;
                        step++;
                        if (err_count > 5) {
                            break;
                        }
                    }

                    for (int i = 0; i < length; i++) {
                        // Indices start at offset 8 and wrap around the list. A repeat is replaced
                        // by its neighbour, but the neighbour is added only when it lies strictly
                        // between 0 and length, so the drawn set can end up smaller than length.
                        int idx = (step * i + 8) % size;
                        Sparkle sparkle = (Sparkle)sparkles.get(idx);
                        if (keptSparkles.contains(sparkle)) {
                            if (idx == length - 1) {
                                idx--;
                            } else {
                                idx++;
                            }

                            if (idx > 0 && idx < length) {
                                keptSparkles.add((Sparkle)sparkles.get(idx));
                            }
                        } else {
                            keptSparkles.add(sparkle);
                        }
                    }
                }
            } else if (keptSparkles.isEmpty()) {
                keptSparkles.addAll(sparkles);
            }

            // Each drawn sparkle falls into one of four groups by index modulo 4, and each group
            // has its own size and alpha multiplier. Outside animation all multipliers are 1.
            float percentX0 = 1f;
            float percentY0 = 1f;
            float percentX1 = 1f;
            float percentY1 = 1f;
            float alphaX0 = 1f;
            float alphaY0 = 1f;
            float alphaX1 = 1f;
            float alphaY1 = 1f;
            float size = 5f;
            // Animated multipliers follow a 5000 ms wall-clock cycle. halfPhase rises from 0 to
            // 2500 and back, so percentX1 = (int)(halfPhase / 25) / 200 + 0.35 moves between 0.35
            // and 0.85. The Y groups use wavePercent over 2500 and 2000 ms, and the X0 group
            // follows the stored progress field.
            if (animated) {
                size = 10f;
                int duration = 5000;
                long time = System.currentTimeMillis();
                int phase = (int)(time % duration);
                int halfPhase = phase > duration / 2 ? duration - phase : phase;
                percentX0 = progress / 180f + 0.2f;
                percentY0 = wavePercent(duration / 2, time) / 150f + 0.3f;
                percentX1 = (int)(halfPhase / (duration / 200f)) / 200f + 0.35f;
                percentY1 = wavePercent(duration * 2 / 5, time) / 180f + 0.3f;
                alphaX0 = progress / 200f + 0.5f;
                alphaY0 = wavePercent(duration / 2, time) / 180f + 0.45f;
                alphaX1 = (int)(halfPhase / (duration / 200f)) / 301f + 0.6f;
                alphaY1 = wavePercent(duration * 2 / 5, time) / 400f + 0.75f;
            } else {
                // Still size is 5 plus sizeLevel / 10, halved whenever type is non-zero, the case
                // that also builds the blur. For example, sizeLevel 50 gives 10, or 5 with a
                // non-zero type.
                size += params.sizeLevel / 10f;
                if (params.type != 0) {
                    size /= 2f;
                }
            }

            for (int i = 0; i < keptSparkles.size(); i++) {
                Sparkle sparkle = (Sparkle)keptSparkles.get(i);
                int type = i % 4;
                if (type == 0) {
                    sparkle.size = sparkle.scale * size * percentX0 * params.scale;
                    sparkle.alpha = (int)(sparkle.baseAlpha * alphaX0 * params.opacity);
                } else if (type == 1) {
                    sparkle.size = sparkle.scale * size * percentY0 * params.scale;
                    sparkle.alpha = (int)(sparkle.baseAlpha * alphaY0 * params.opacity);
                } else if (type == 2) {
                    sparkle.size = sparkle.scale * size * percentX1 * params.scale;
                    sparkle.alpha = (int)(sparkle.baseAlpha * alphaX1 * params.opacity);
                } else {
                    sparkle.size = sparkle.scale * size * percentY1 * params.scale;
                    sparkle.alpha = (int)(sparkle.baseAlpha * alphaY1 * params.opacity);
                }
            }

            // The canvas long side is max(long side / 3, 1080) with integer division, so any frame
            // up to 3240 px is drawn on a 1080 px canvas. For example, 1920x1080 gives ratio 1080
            // / 1920 = 0.5625 and a 1080x608 canvas.
            float maxLength = Math.max(Math.max(outputWidth, outputHeight) / 3, 1080);
            // The holder is a static instance created on first use and then reused, so its matrix,
            // paint, canvas and bitmap carry over between frames.
            if (MultiRoleHolder.instance == null) {
                MultiRoleHolder.instance = new MultiRoleHolder(context, 10);
            }
            MultiRoleHolder roleHolder = MultiRoleHolder.instance;
            Matrix matrix = (Matrix) roleHolder.matrix;
            float ratio = maxLength / Math.max(outputWidth, outputHeight);
            int canvasWidth = Math.round(outputWidth * ratio);
            int canvasHeight = Math.round(outputHeight * ratio);
            Bitmap filterBitmap = (Bitmap) roleHolder.bitmap;
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                if (roleHolder.canvas != null) {
                    // A bitmap of the right size is reused after being wiped with a CLEAR paint; a
                    // bitmap of any other size is recycled and replaced.
                    if (filterBitmap.getHeight() == canvasHeight && filterBitmap.getWidth() == canvasWidth) {
                        Paint clearPaint = new Paint();
                        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        ((Canvas) roleHolder.canvas).drawPaint(clearPaint);
                    } else {
                        ImageUtils.recycleBitmap(filterBitmap);
                        roleHolder.createBitmap(canvasWidth, canvasHeight);
                    }
                }
            } else {
                roleHolder.createBitmap(canvasWidth, canvasHeight);
            }

            Paint paint = (Paint) roleHolder.paint;
            matrix.reset();
            // Filters left from the previous frame are removed once here; with tinting enabled,
            // each sparkle sets its own.
            paint.setColorFilter(null);
            paint.setXfermode(null);
            for (int i = 0; i < keptSparkles.size(); i++) {
                matrix.reset();
                Sparkle sparkle = (Sparkle)keptSparkles.get(i);
                String path = sparkle.stickerPath;
                Bitmap bitmap = BitmapLoader.loadBitmap((Context) roleHolder.context, path, false, path, true);
                if (bitmap != null) {
                    int rawWidth = bitmap.getWidth();
                    int rawHeight = bitmap.getHeight();
                    // The raw width cancels out, so size2 is sparkle.size * 0.15. A sparkle of
                    // size 10 therefore draws its sticker at 1.5 times the sticker's pixel size.
                    float size2 = 1f * sparkle.size * 15f * (rawWidth / 100f) / rawWidth;

                    // tint the sticker with the color of the pixel it sits on
                    if (params.tintEnabled) {
                        int gtp = sparkle.color;
                        paint.setColorFilter(new PorterDuffColorFilter(gtp, PorterDuff.Mode.SRC_ATOP));
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                    }

                    // Alpha is clamped to 255 because baseAlpha times the group multiplier and
                    // opacity can exceed it.
                    paint.setAlpha(sparkle.alpha > 255 ? 255 : sparkle.alpha);
                    float mx = sparkle.x * canvasWidth;
                    float my = sparkle.y * canvasHeight;
                    // Operations are post-applied. The sticker's centre is moved onto the sparkle
                    // position, then rotated by rotation * 3.6 degrees (0 to 100 maps to a full
                    // turn) and scaled, both about that position.
                    matrix.postTranslate(mx - rawWidth / 2, my - rawHeight / 2);
                    matrix.postRotate(params.rotation * 3.6f, mx, my);
                    matrix.postScale(size2, size2, mx, my);
                    ((Canvas) roleHolder.canvas).drawBitmap(bitmap, matrix, paint);
                }
            }

            // The finished canvas becomes the overlay texture. lastProgress is updated only on
            // this path, after a valid capture.
            sourceTexture.loadBitmap((Bitmap) roleHolder.bitmap);
            setOverlayTexture(sourceTexture.texId, true);
            lastProgress = params.progress;
        }

        // This runs even when the capture failed, so the frame is still drawn, just without a
        // fresh overlay.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * Cycles through the comma-separated sticker paths in params.stickers and records the string
     * in lastStickerList as a side effect. The counter is increased before use, so with three
     * paths the sparkles get entries 1, 2, 0, 1 and so on. An empty sticker string leaves paths
     * unchanged. The built-in path is used only when splitting yields no entries, as with a string
     * of only commas.
     */
    public final void assignStickers(ArrayList list) {
        if (!TextUtils.isEmpty(lastStickerList = params.stickers)) {
            String[] str = params.stickers.split(",");
            int length = str.length;
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                Sparkle sparkle = (Sparkle)list.get(i);
                index++;
                if (length <= 0) {
                    sparkle.stickerPath = "effect/bling/star3.webp";
                } else {
                    sparkle.stickerPath = str[index % length];
                }
            }
        }
    }

    /**
     * Returns true when (x, y) is an interior pixel with brightness of at least 50 and more than
     * two of its four neighbours differ by over 8. On success, the sparkle moves to that pixel's
     * normalized position only if it is more than 0.008 away, so tiny shifts leave it in place.
     * Coordinates outside the interior return false.
     */
    public static boolean snapToEdge(Sparkle sparkle, int[][] color, int x, int y, int width, int height) {
        boolean result = false;
        if (x - 1 >= 0 && x + 1 < width && y - 1 >= 0 && y + 1 < height) {
            int t = color[x][y];
            if (t >= 50) {
                int l = color[x - 1][y];
                int t1 = color[x][y - 1];
                int r = color[x + 1][y];
                int b = color[x][y + 1];
                int point = t - l;
                int point1 = t - t1;
                int point2 = t - r;
                int point3 = t - b;
                int index = 0;
                if (Math.abs(point) > 8) {
                    index++;
                }

                if (Math.abs(point1) > 8) {
                    index++;
                }

                if (Math.abs(point2) > 8) {
                    index++;
                }

                if (Math.abs(point3) > 8) {
                    index++;
                }

                if (index > 2) {
                    float a = x * 1.0f / width;
                    float b1 = y * 1.0f / height;
                    if (DistanceUtil.distance(sparkle.x, sparkle.y, a, b1) > 0.008) {
                        sparkle.x = a;
                        sparkle.y = b1;
                    }

                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Triangle wave in percent: 100 at the start of each period, 0 at half the period, and back to
     * 100 at the end. For example, duration 2500 with time % 2500 = 625 gives 625 / 12.5 = 50, so
     * the result is 50.
     */
    public static int wavePercent(int duration, long time) {
        int index0 = (int)(time % duration);
        int index1 = index0;
        if (index0 > duration / 2) {
            index1 = duration - index0;
        }

        return 100 - (int)(index1 / (duration / 200f));
    }

    /**
     * Frees the overlay and blur textures and the captured frame; the holder's canvas bitmap is
     * left in place.
     */
    @Override
    public final void clearResources() {
        ModelUtils.recycleIfReady(sourceTexture);
        ModelUtils.recycleIfReady(blurredTexture);
        ImageUtils.recycleBitmap(sourceBitmap);
    }

    @Override
    public final void destroy() {
        super.destroy();

        // The same three releases as clearResources follow the base teardown.
        ModelUtils.recycleIfReady(sourceTexture);
        ModelUtils.recycleIfReady(blurredTexture);
        ImageUtils.recycleBitmap(sourceBitmap);
    }
}

/*
 * Renders a chosen background into the filter's framebuffer, in a mode taken from
 * SelfBackground.gradientType. Mode 1 draws a colour gradient from shader uniforms. Mode 2 draws
 * the input photo or a loaded image, optionally blurred. Mode 4 draws a loaded pattern image,
 * either fitted or tiled, and any other value clears to transparent and draws the input texture.
 * setParams does the CPU-side work of loading bitmaps into primaryTexture and setting uniforms and
 * the MVP matrix, and onDraw picks the texture to draw from that state. secondaryTexture caches
 * the blurred image, lastBlurRadius tells onDraw when that cache is stale, and setParams writes
 * through uniform handles that onInitialized looks up, so onInitialized has to run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.stackblur.inner.StackBlurer;

import java.nio.FloatBuffer;

public final class GradientBackgroundFilter extends BaseFilter {
    /**
     * Copy of config.gradientType set in setParams; onDraw branches on it as 2, 4, 8 or any other
     * value.
     */
    public int backgroundType;
    public int bgTypeHandle;
    /**
     * Last SelfBackground passed to setParams; onDraw reads its alpha as the blur radius in mode
     * 2.
     */
    public SelfBackground config;
    /**
     * Name (mode 2) or image path (mode 4) last given to setParams; a match while primaryTexture
     * is valid skips reloading the bitmap. In mode 2 an empty value or the SelfBg_Pridavio prefix
     * means the input photo is used.
     */
    public String backgroundPath;
    public int degreeHandle;
    public int endPointHandle;
    public int gradientColorHandle;
    public int gradientCountHandle;
    public int heightHandle;
    /**
     * Radius the cached blur in secondaryTexture was made with; onDraw blurs again when
     * config.alpha differs.
     */
    public int lastBlurRadius;
    public int locationsHandle;

    public BitmapBlur blurHelper;
    /**
     * Input photo size from setParams, used in mode 2 as the capture size when the input texture
     * is blurred.
     */
    public int photoHeight;
    public int photoWidth;
    /**
     * Image loaded from the mode 2 name or the mode 4 path; recycled when a load fails.
     */
    public TextureInfo primaryTexture;
    public String logTag;
    public int repeatCountHandle;
    /**
     * Blurred copy of the mode 2 background; setParams recycles it whenever the source image
     * changes, so that onDraw rebuilds it.
     */
    public TextureInfo secondaryTexture;
    public int startPointHandle;
    public int widthHandle;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        ModelUtils.recycleIfReady(this.primaryTexture);
        ModelUtils.recycleIfReady(this.secondaryTexture);
    }

    /**
     * i is the input texture id; in mode 2 it may be replaced by the loaded or blurred texture
     * before drawing. Mode 8 and the default branch are identical: clear the framebuffer to
     * transparent black, then draw the input.
     */
    @Override
    public final void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        Bitmap bitmapBlur;
        int imageWidth;
        int imageHeight;
        TextureInfo primaryTexture2 = this.primaryTexture;
        int backgroundType2 = this.backgroundType;
        if (backgroundType2 == 2) {
            TextureInfo secondaryTexture2 = this.secondaryTexture;
            // true unless a loaded photo texture is the background
            boolean isPatternBg = TextUtils.isEmpty(this.backgroundPath) || this.backgroundPath.startsWith("SelfBg_Pridavio") || !ModelUtils.isReady(primaryTexture2);
            // Size of the texture being blurred: the input photo's size from setParams, or the
            // loaded texture's own size.
            if (isPatternBg) {
                imageWidth = this.photoWidth;
            } else {
                imageWidth = primaryTexture2.width;
            }
            if (isPatternBg) {
                imageHeight = this.photoHeight;
            } else {
                imageHeight = primaryTexture2.height;
            }
            // config.alpha serves as the blur radius and 0 means no blur. Example: alpha 12 with a
            // ready secondaryTexture and lastBlurRadius 12 reuses the cached blur, while a new
            // alpha of 20 captures, blurs and uploads once, then caches 20.
            if (this.config.alpha != 0) {
                int textureId = isPatternBg ? i : primaryTexture2.texId;
                if (ModelUtils.isReady(secondaryTexture2) && this.lastBlurRadius == this.config.alpha) {
                    textureId = secondaryTexture2.texId;
                } else {
                    // Reads the source texture back into a bitmap through GaussianBlurHelper,
                    // sized with imageWidth, imageHeight and 480. It then blurs it on the CPU with
                    // StackBlurer and frees the capture before the result is uploaded into
                    // secondaryTexture.
                    GaussianBlurHelper helper = GaussianBlurHelper.getInstance(this.context);
                    helper.updateSize(imageWidth, imageHeight, 480);
                    Bitmap bitmapCapture = helper.captureBitmap(textureId);
                    BitmapBlur bitmapBlur2 = this.blurHelper;
                    float radius = this.config.alpha;
                    bitmapBlur2.getClass();
                    bitmapBlur = new StackBlurer(bitmapCapture).blur(radius);
                    ImageUtils.recycleBitmap(bitmapCapture);
                    secondaryTexture2.uploadBitmap(bitmapBlur, true);
                    textureId = secondaryTexture2.texId;
                    this.lastBlurRadius = this.config.alpha;
                }
                i = textureId;
            } else if (!isPatternBg) {
                i = primaryTexture2.texId;
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            super.onDraw(i, floatBuffer, floatBuffer2);
        } else if (backgroundType2 == 4) {
            // If the pattern bitmap failed to load, nothing is bound or drawn this frame.
            if (primaryTexture2.isValid()) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
                GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
                super.onDraw(primaryTexture2.texId, floatBuffer, floatBuffer2);
            }
        } else if (backgroundType2 == 8) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            // The draw starts from transparent black rather than from the framebuffer's previous
            // contents.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            super.onDraw(i, floatBuffer, floatBuffer2);
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            super.onDraw(i, floatBuffer, floatBuffer2);
        }
    }

    /**
     * Looks up the shader's uniform locations once the program exists; every setter in setParams
     * writes through these handles.
     */
    @Override
    public final void onInitialized() {
        super.onInitialized();
        this.gradientColorHandle = GLES20.glGetUniformLocation(this.programId, "gradientColor");
        this.gradientCountHandle = GLES20.glGetUniformLocation(this.programId, "gradientCount");
        this.degreeHandle = GLES20.glGetUniformLocation(this.programId, "degree");
        this.bgTypeHandle = GLES20.glGetUniformLocation(this.programId, "mBgType");
        this.repeatCountHandle = GLES20.glGetUniformLocation(this.programId, "repeatCount");
        this.widthHandle = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightHandle = GLES20.glGetUniformLocation(this.programId, "height");
        this.locationsHandle = GLES20.glGetUniformLocation(this.programId, "locations");
        this.startPointHandle = GLES20.glGetUniformLocation(this.programId, "startPoint");
        this.endPointHandle = GLES20.glGetUniformLocation(this.programId, "endPoint");
    }

    public GradientBackgroundFilter(Context context, String str, String str2) {
        super(context, str, str2);
    }

    /**
     * Scales the quad so that content of aspect ratio f (width/height) covers the whole output,
     * cropping its longer side. Example: output 1080×1920 (0.5625) with f = 1.0 gives x scale
     * 1.0/0.5625 ≈ 1.78 and y 1, while output 1.0 with f = 0.5 gives x 1 and y 2.
     */
    public final void setAspectRatio(float f) {
        float[] fArr = new float[16];
        float[] fArr2 = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(fArr, 0);
        float f2 = (((float) this.outputWidth) * 1.0f) / ((float) this.outputHeight);
        float f3 = 1.0f;
        if (f2 > f) {
            f3 = f2 / f;
            f = 1.0f;
        } else {
            f = f / f2;
        }
        MatrixUtils.scale(f, f3, fArr);
        this.setMvpMatrix(fArr);
    }

    /**
     * Applies a SelfBackground. i and i2 are the input photo's width and height, and z forces mode
     * 2 to use the input photo and drop the cached blur. Bitmaps are decoded here rather than in
     * onDraw, so a change of background costs one load.
     */
    public final void setParams(SelfBackground selfBackground, int i, int i2, boolean z) {
        String str = this.logTag;
        TextureInfo textureInfo = this.primaryTexture;
        this.config = selfBackground;
        int i3 = selfBackground.gradientType;
        this.backgroundType = i3;
        this.setInteger(this.bgTypeHandle, i3);
        int i4 = this.backgroundType;
        loadBackground:
        {
            // Gradient mode sets the colour count and RGB components, the radius value as the
            // degree uniform, the output size, and an identity MVP so the gradient fills the
            // output.
            if (i4 == 1) {
                int[] iArr = selfBackground.colors;
                int length = iArr.length;
                this.setInteger(this.gradientCountHandle, length);
                this.setFloatArray(this.gradientColorHandle, AbstractValueDecoder.toRgbComponents(iArr));
                this.setFloat(selfBackground.radius, this.degreeHandle);
                this.setFloat(this.outputWidth, this.widthHandle);
                this.setFloat(this.outputHeight, this.heightHandle);
                float[] fArr = this.mvpMatrix;
                float[] fArr2 = MatrixUtils.IDENTITY;
                Matrix.setIdentityM(fArr, 0);
                this.setMvpMatrix(this.mvpMatrix);
            } else if (i4 == 2) {
                this.photoWidth = i;
                this.photoHeight = i2;
                float f = (((float) i) * 1.0f) / ((float) i2);
                TextureInfo textureInfo2 = this.secondaryTexture;
                // Mode 2 never tiles.
                this.setFloatVec2(this.repeatCountHandle, new float[]{1.0f, 1.0f});
                photoBackground:
                {
                    // An empty name, the SelfBg_Pridavio prefix or z uses the input photo. Any other
                    // name is loaded into primaryTexture.
                    if (TextUtils.isEmpty(selfBackground.name) || selfBackground.name.startsWith("SelfBg_Pridavio") || z) {
                        setAspectRatio(f);
                        // Keeping the same name without z keeps the cached blur; a new name or z
                        // drops it.
                        if (!TextUtils.equals(this.backgroundPath, selfBackground.name) || z) {
                            ModelUtils.recycleIfReady(textureInfo2);
                        }
                    } else {
                        // Reloads only when the texture is not valid or the name changed, passing
                        // the larger output side as the last argument.
                        if (!textureInfo.isValid() || !TextUtils.equals(this.backgroundPath, selfBackground.name)) {
                            String str2 = selfBackground.name;
                            int i5 = selfBackground.colorMode;
                            Bitmap loadBitmap = ImageLoadUtils.loadBitmap(this.context, str2, false, false, i5, Math.max(this.outputWidth, this.outputHeight));
                            // A failed load logs, recycles both textures and falls back to the
                            // input photo's aspect; backgroundPath is still updated below.
                            if (!ImageUtils.isBitmapValid(loadBitmap) || loadBitmap.getWidth() <= 0 || loadBitmap.getHeight() <= 0) {
                                Logger2.log(str, "setOtherPhotoBackground bitmap  size error");
                                ModelUtils.recycleIfReady(textureInfo);
                                ModelUtils.recycleIfReady(textureInfo2);
                                setAspectRatio(f);
                                break photoBackground;
                            }
                            textureInfo.uploadBitmap(loadBitmap, true);
                            ModelUtils.recycleIfReady(textureInfo2);
                        }
                        // Fits the view to the loaded image's own aspect ratio.
                        if (textureInfo.isValid()) {
                            setAspectRatio((textureInfo.width * 1.0f) / textureInfo.height);
                        }
                    }
                }
                this.backgroundPath = selfBackground.name;
            } else if (i4 == 4) {
                String str3 = selfBackground.imagePath;
                // backgroundPath is set before the load. A failure recycles primaryTexture and
                // leaves the block by break loadBackground, skipping the sizing below.
                if (!textureInfo.isValid() || !TextUtils.equals(this.backgroundPath, str3)) {
                    this.backgroundPath = str3;
                    int i6 = selfBackground.colorMode;
                    Bitmap loadBitmap2 = ImageLoadUtils.loadBitmap(this.context, str3, false, false, i6, Math.max(this.outputWidth, this.outputHeight));
                    if (loadBitmap2 == null || loadBitmap2.getWidth() <= 0 || loadBitmap2.getHeight() <= 0) {
                        Logger2.log(str, "pattern bitmap  size error");
                        ModelUtils.recycleIfReady(textureInfo);
                        break loadBackground;
                    }
                    textureInfo.uploadBitmap(loadBitmap2, true);
                }
                if (textureInfo.isValid()) {
                    // Tiled: x repeats are min(output aspect, 1) × 1080 divided by the texture
                    // width, and y repeats are chosen so each tile keeps the texture's aspect.
                    // Example: output 1080×1920 with a 540×540 texture gives 0.5625 × 1080 / 540 =
                    // 1.125 across and (1920/540) / ((1080/1.125)/540) = 2.0 down, so each tile
                    // spans 960×960 output pixels. The MVP is reset to identity so the quad fills
                    // the output.
                    if (selfBackground.flipped) {
                        int i7 = this.repeatCountHandle;
                        float f2 = (float) this.outputWidth;
                        float f3 = (float) this.outputHeight;
                        float f5 = textureInfo.width;
                        float f7 = textureInfo.height;
                        float min = Math.min(f2 / f3, 1.0f) * 1080.0f / f5;
                        this.setFloatVec2(i7, new float[]{min, (f3 / f7) / ((f2 / min) / f5)});
                        float[] fArr5 = this.mvpMatrix;
                        float[] fArr6 = MatrixUtils.IDENTITY;
                        Matrix.setIdentityM(fArr5, 0);
                        this.setMvpMatrix(this.mvpMatrix);
                    } else {
                        setAspectRatio((textureInfo.width * 1.0f) / textureInfo.height);
                        this.setFloatVec2(this.repeatCountHandle, new float[]{1.0f, 1.0f});
                    }
                }
            }
        }
        float[] fArr7 = {0.0f, 0.0f};
        // Only the gradient mode uses these uniforms; every other mode sets them to zeros.
        if (this.backgroundType != 1) {
            this.setFloatArray(this.locationsHandle, fArr7);
            this.setFloatArray(this.startPointHandle, fArr7);
            this.setFloatArray(this.endPointHandle, fArr7);
            return;
        }
        float[] fArr9 = selfBackground.pointsA;
        if (fArr9 != null) {
            this.setFloatArray(this.locationsHandle, fArr9);
        } else {
            this.setFloatArray(this.locationsHandle, fArr7);
        }
        float[] fArr10 = selfBackground.pointsB;
        // Start and end points are set only as a pair; if either is null, both get zeros.
        if (fArr10 == null || selfBackground.pointsC == null) {
            this.setFloatArray(this.startPointHandle, fArr7);
            this.setFloatArray(this.endPointHandle, fArr7);
            return;
        }
        this.setFloatArray(this.startPointHandle, fArr10);
        this.setFloatArray(this.endPointHandle, selfBackground.pointsC);
    }
}

/*
 * GPU filter group that draws a cutout layer through up to three sub-filters: blend, outline
 * overlay and cutout. Each sub-filter is built and initialised the first time the parameters need
 * it. drawFrame stores the current ColorCloneable parameters, resizes each needed sub-filter and
 * uploads its uniforms, mostly inverted transform matrices fitted to the aspect ratio.
 * rebuildFilters uses the same stored parameters to choose which sub-filters form the chain, and
 * falls back to a plain BaseFilter when none qualifies. The overlay path also keeps per-frame
 * change flags in the shared RequestRegistry map, keyed by frame key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.renderscript.Matrix4f;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class CutoutRenderFilter extends BaseGpuFilter {
    public BlendFilter blendFilter;
    public CutoutBasicFilter cutoutFilter;
    public CutoutOutlineFilter overlayFilter;
    public BaseFilter blurFilter;
    /**
     * Parameters from create or the latest drawFrame; rebuildFilters reads them to pick the chain,
     * and release sets them to null.
     */
    public ColorCloneable sourceParams;
    /**
     * Passed to the CutoutOutlineFilter constructor when the overlay is first built in drawFrame.
     */
    public boolean useOffscreen;

    /**
     * Returns the given filter unchanged when ModelUtils.hasOption returns true for it; otherwise
     * builds and initialises a new instance with empty parameters and the given offscreen flag.
     */
    public static CutoutRenderFilter create(Context context, CutoutRenderFilter filter, boolean offscreen) {
        CutoutRenderFilter instance;
        if (ModelUtils.hasOption(filter)) {
            instance = filter;
        } else {
            CutoutRenderFilter cutoutRenderFilter = new CutoutRenderFilter(context);
            cutoutRenderFilter.sourceParams = new ColorCloneable();
            cutoutRenderFilter.useOffscreen = offscreen;
            cutoutRenderFilter.init();
            instance = cutoutRenderFilter;
        }
        return instance;
    }

    @Override
    public final void release() {
        // Disposes each sub-filter that was built and then drops the parameters.
        super.release();
        ModelUtils.disposeIfNotNull(blendFilter);
        ModelUtils.disposeIfNotNull(cutoutFilter);
        ModelUtils.disposeIfNotNull(overlayFilter);
        ModelUtils.disposeIfNotNull(blurFilter);
        sourceParams = null;
    }

    /**
     * Clears both lists and re-adds sub-filters in the fixed order blend, overlay, cutout,
     * skipping any that is not built yet or is switched off in sourceParams. sourceParams is
     * dereferenced whenever a sub-filter exists, so it must be non-null then.
     */
    public final void rebuildFilters() {
        ArrayList pending = mergedFilters;
        if (pending != null) {
            pending.clear();
        }
        ArrayList filters = this.filters;
        if (filters != null) {
            filters.clear();
        }
        if (!(blendFilter == null || sourceParams.isBlendNone())) {
            addFilter(blendFilter);
        }
        if (!(overlayFilter == null || sourceParams.isOverlayNone())) {
            addFilter(overlayFilter);
        }
        if (!(cutoutFilter == null || sourceParams.isCutoutNone())) {
            addFilter(cutoutFilter);
        }
        // When none of the three was added, a plain BaseFilter keeps the chain non-empty;
        // BaseFilter.create is given the previous blurFilter. The test uses the list reference
        // captured before the adds, so a null list also lands here.
        if (filters == null || filters.isEmpty()) {
            BaseFilter baseFilter = blurFilter;
            blurFilter = BaseFilter.create(context, baseFilter);
            addFilter(blurFilter);
        }
        updateMergedFilters();
    }

    /**
     * Stores params first so that the later blocks and rebuildFilters see the same values. ratio
     * is compared with the texture's width over height to choose which axis to scale. frameKey
     * selects the overlay's DecodedFrame entry, and timestamp is compared with the one stored
     * there.
     */
    public final void drawFrame(ImageRenderer imageRenderer, ColorCloneable params, long frameKey, float ratio, TextureInfo texture, long timestamp) {
        this.sourceParams = params;
        if (!params.isBlendNone()) {
            // Created once, on first need, with an identity matrix; that matrix is used whenever
            // the parameters are not transformed.
            if (this.blendFilter == null) {
                Context context = this.context;
                BlendFilter newBlendFilter = new BlendFilter(context, GPUImageNativeLibrary.a(context, 123));
                newBlendFilter.matrix = new float[16];
                float[] identity = MatrixUtils.IDENTITY;
                Matrix.setIdentityM(newBlendFilter.matrix, 0);
                this.blendFilter = newBlendFilter;
                newBlendFilter.init();
            }
            // Resized on every call so the sub-filter follows this filter's current output size.
            this.blendFilter.onOutputSizeChanged(this.width, this.height);
            BlendFilter blend = this.blendFilter;
            ColorCloneable blendParams = this.sourceParams;
            blend.sourceParams = blendParams;
            int blendIndex = blendParams.getBlendIndex();
            int blendLoc = blend.blendLoc;
            blend.setInteger(blendLoc, blendIndex);
            blend.setTexture(texture.texId, false);
            float[] blendMatrix;
            // Example: a 1000x500 texture gives textureRatio 2.0. With ratio 2.5 the x axis is
            // scaled by 0.4; with ratio 1.5 the y axis is scaled by 1.5. The matrix is then
            // translated to the centre and inverted before upload.
            if (blend.sourceParams.isTransformed()) {
                float textureRatio = (((float) texture.width) * 1.0f) / ((float) texture.height);
                float[] baseMatrix = new float[16];
                // Works on a copy, so the scale and translate below leave the array returned by
                // getBaseMatrix untouched.
                System.arraycopy(blendParams.getBaseMatrix(), 0, baseMatrix, 0, 16);
                if (ratio > textureRatio) {
                    MatrixUtils.scale(1.0f / ratio, 1.0f, baseMatrix);
                } else {
                    MatrixUtils.scale(1.0f, ratio, baseMatrix);
                }
                MatrixUtils.translate(blendParams.getCenterX(), blendParams.getCenterY(), baseMatrix);
                Matrix4f matrix4f = new Matrix4f(baseMatrix);
                matrix4f.inverse();
                blendMatrix = matrix4f.getArray();
            } else {
                blendMatrix = blend.matrix;
            }
            blend.setUniformMatrix4f(blend.matrixLoc, blendMatrix);
        }
        if (!this.sourceParams.isOverlayNone()) {
            if (this.overlayFilter == null) {
                this.overlayFilter = new CutoutOutlineFilter(this.context, this.useOffscreen);
                this.overlayFilter.init();
            }
            this.overlayFilter.onOutputSizeChanged(this.width, this.height);
            CutoutOutlineFilter overlay = this.overlayFilter;
            ColorCloneable overlayParams = this.sourceParams;
            TransformState2 transformState = overlayParams.getTransform();
            overlay.transform = transformState;
            overlay.maskTexture = texture;
            // Per-frame state lives in the shared registry map under frameKey, so it lasts across
            // calls. A new entry starts with isReady, isCancelled, isPaused and isLoaded all true
            // and an empty texture.
            HashMap cache = RequestRegistry.instance.requests;
            DecodedFrame decodedFrame = (DecodedFrame) cache.get(frameKey);
            if (decodedFrame == null) {
                decodedFrame = new DecodedFrame();
                decodedFrame.isReady = true;
                decodedFrame.isCancelled = true;
                decodedFrame.isPaused = true;
                decodedFrame.isLoaded = true;
                decodedFrame.texture = new TextureInfo();
                cache.put(frameKey, decodedFrame);
            }
            overlay.frame = decodedFrame;
            // Each flag keeps a true value and otherwise becomes true when something it depends on
            // changed since the last call. Those inputs are the timestamp, the stored parameter
            // snapshot (blend index, transformed flag, isSame) or one field of the colour point.
            boolean ready = decodedFrame.isReady || decodedFrame.timestamp != timestamp || decodedFrame.loader == null || decodedFrame.loader.getBlendIndex() != overlayParams.getBlendIndex() || decodedFrame.loader.isTransformed() != overlayParams.isTransformed();
            decodedFrame.isReady = ready;
            decodedFrame.isCancelled = decodedFrame.isCancelled || decodedFrame.request.cspFirst != overlayParams.getColorPoint().cspFirst;
            decodedFrame.isCached = decodedFrame.isCached || !overlayParams.isSame(decodedFrame.loader);
            boolean loaded = decodedFrame.isLoaded || decodedFrame.request == null || overlayParams.getColorPoint().cspThird != decodedFrame.request.cspThird;
            decodedFrame.isLoaded = loaded;
            decodedFrame.isPaused = decodedFrame.isPaused || decodedFrame.request.copSecond != overlayParams.getColorPoint().copSecond;
            decodedFrame.timestamp = timestamp;
            // The next call compares against a snapshot: a clone of the current parameters plus
            // its colour point. If cloning is refused, the previous snapshot stays in place.
            try {
                decodedFrame.loader = overlayParams.clone();
                decodedFrame.transform = imageRenderer.getPaintRenderer();
                decodedFrame.request = decodedFrame.loader.getColorPoint();
            } catch (CloneNotSupportedException ignored) {
            }
            TransformState2 overlayTransform = overlayParams.getTransform();
            float[] scaleMatrix = overlayTransform.getScaleMatrix();
            float[] overlayMatrix = overlay.matrix;
            System.arraycopy(scaleMatrix, 0, overlayMatrix, 0, 16);
            // Same aspect fit as the blend path, here applied to the transform's scale matrix and
            // pan. The result is written into overlay.matrix, which is overwritten on every call.
            if (ratio <= ((float) texture.width) / ((float) texture.height)) {
                MatrixUtils.scale(1.0f, ratio, overlayMatrix);
            } else {
                MatrixUtils.scale(1.0f / ratio, 1.0f, overlayMatrix);
            }
            MatrixUtils.translate(overlayTransform.getPanX(), overlayTransform.getPanY(), overlayMatrix);
            int overlayMatrixLoc = overlay.matrixLoc;
            Matrix4f overlayInverse = new Matrix4f(overlayMatrix);
            overlayInverse.inverse();
            overlay.setUniformMatrix4f(overlayMatrixLoc, overlayInverse.getArray());
            // alphaLoc receives the filter's flipped flag as 1 or 0.
            overlay.setInteger(overlay.alphaLoc, overlay.flipped ? 1 : 0);
        }
        if (!this.sourceParams.isCutoutNone()) {
            if (this.cutoutFilter == null) {
                this.cutoutFilter = new CutoutBasicFilter(this.context);
                this.cutoutFilter.init();
            }
            this.cutoutFilter.onOutputSizeChanged(this.width, this.height);
            CutoutBasicFilter cutout = this.cutoutFilter;
            ColorCloneable cutoutParams = this.sourceParams;
            // The fitted, inverted transform is used only when no overlay is drawn; with an
            // overlay active, the cutout gets the identity matrix.
            boolean isOverlayNone = cutoutParams.isOverlayNone();
            int type = cutoutParams.getType();
            cutout.setInteger(cutout.modeLoc, type);
            if (isOverlayNone) {
                TransformState2 cutoutTransform = cutoutParams.getTransform();
                float[] cutoutMatrix = new float[16];
                System.arraycopy(cutoutTransform.getScaleMatrix(), 0, cutoutMatrix, 0, 16);
                MatrixUtils.fitAspect(cutoutTransform.getWidth(), cutoutTransform.getHeight(), cutoutMatrix, true);
                MatrixUtils.translate(cutoutTransform.getPanX(), cutoutTransform.getPanY(), cutoutMatrix);
                Matrix4f cutoutInverse = new Matrix4f(cutoutMatrix);
                cutoutInverse.inverse();
                float[] array = cutoutInverse.getArray();
                cutout.setUniformMatrix4f(cutout.matrixLoc, array);
            } else {
                cutout.setUniformMatrix4f(cutout.matrixLoc, MatrixUtils.IDENTITY);
            }
            // Type 2 uploads the colour list converted to RGB components, plus alpha and output
            // size; type 4 uploads a pattern texture; other types need no setup in this block.
            patternSetup:
            if (type == 2) {
                TransformState2 colorTransform = cutoutParams.getTransform();
                int[] channelValues = colorTransform.getChannelValues();
                cutout.setInteger(cutout.colorCountLoc, channelValues.length);
                cutout.setFloatArray(cutout.colorsLoc, AbstractValueDecoder.toRgbComponents(channelValues));
                cutout.setFloat(colorTransform.getAlpha(), cutout.alphaLoc);
                cutout.setFloat((float) cutout.outputWidth, cutout.widthLoc);
                cutout.setFloat((float) cutout.outputHeight, cutout.heightLoc);
            } else if (type == 4) {
                TextureInfo patternTexture = cutout.patternTexture;
                TransformState2 patternTransform = cutoutParams.getTransform();
                String label = patternTransform.getLabel();
                // Without a pattern path, mode is set to 1 for this draw, replacing the type 4 set
                // above.
                if (TextUtils.isEmpty(label)) {
                    cutout.setInteger(cutout.modeLoc, 1);
                } else {
                    // The bitmap is reloaded only when the texture is invalid or the path changed.
                    // The larger of output width and height is passed as the size argument.
                    if (!patternTexture.isValid() || !TextUtils.equals(cutout.patternPath, label)) {
                        cutout.mirrored = patternTransform.isMirrored();
                        cutout.patternPath = label;
                        Bitmap loadBitmap = ImageLoadUtils.loadBitmap(cutout.context, label, false, true, patternTransform.getTypeIndex(), Math.max(cutout.outputWidth, cutout.outputHeight));
                        // A missing or empty bitmap leaves the pattern uniforms untouched and
                        // jumps to the tail uniforms below. patternPath has already been updated,
                        // but the invalid texture forces another load attempt next time.
                        if (loadBitmap == null || loadBitmap.getWidth() <= 0 || loadBitmap.getHeight() <= 0) {
                            Logger2.log("GPUCutoutBasicFilter", "pattern bitmap  size error");
                            break patternSetup;
                        }
                        patternTexture.uploadBitmap(loadBitmap, true);
                    }
                    if (patternTexture.isValid()) {
                        if (cutout.mirrored) {
                            float viewWidth = (float) cutout.outputWidth;
                            float viewHeight = (float) cutout.outputHeight;
                            float textureWidth = (float) patternTexture.width;
                            float textureHeight = (float) patternTexture.height;
                            // Example: a 1080x1920 output with a 960x960 pattern gives scaleX =
                            // min(0.5625, 1) * 1920 / 960 = 1.125. The y value is 1920 / 960
                            // divided by (1080 / 1.125 / 960), which is 2.0 / 1.0 = 2.0.
                            float scaleX = Math.min(viewWidth / viewHeight, 1.0f) * 1920.0f / textureWidth;
                            cutout.setFloatVec2(cutout.sizeLoc, new float[]{scaleX, viewHeight / textureHeight / (viewWidth / scaleX / textureWidth)});
                        } else {
                            cutout.setFloatVec2(cutout.sizeLoc, new float[]{1.0f, 1.0f});
                        }
                        cutout.setTexture(patternTexture.texId, true);
                        float[] rotationMatrix = patternTransform.getRotationMatrix();
                        float[] patternMatrix = cutout.patternMatrix;
                        System.arraycopy(rotationMatrix, 0, patternMatrix, 0, 16);
                        MatrixUtils.fitAspect(patternTransform.getWidth(), patternTransform.getBaseHeight(), patternMatrix, true);
                        MatrixUtils.translate(patternTransform.getTranslateX(), patternTransform.getTranslateY(), patternMatrix);
                        Matrix4f patternInverse = new Matrix4f(patternMatrix);
                        patternInverse.inverse();
                        cutout.setUniformMatrix4f(cutout.patternMatrixLoc, patternInverse.getArray());
                    }
                }
            }
            // Only type 2 uploads the overlay, background and filter arrays; every other type
            // zeroes all three and returns. Background and filter go together: if either array is
            // null, both are zeroed.
            TransformState2 tailTransform = cutoutParams.getTransform();
            float[] zero = {0.0f, 0.0f};
            if (type != 2) {
                cutout.setFloatArray(cutout.overlayLoc, zero);
                cutout.setFloatArray(cutout.backgroundLoc, zero);
                cutout.setFloatArray(cutout.filterLoc, zero);
                return;
            }
            float[] overlayValues = tailTransform.overlayMatrix;
            int overlayLoc = cutout.overlayLoc;
            if (overlayValues != null) {
                cutout.setFloatArray(overlayLoc, overlayValues);
            } else {
                cutout.setFloatArray(overlayLoc, zero);
            }
            float[] backgroundValues = tailTransform.backgroundMatrix;
            if (backgroundValues == null || tailTransform.filterMatrix == null) {
                cutout.setFloatArray(cutout.backgroundLoc, zero);
                cutout.setFloatArray(cutout.filterLoc, zero);
                return;
            }
            cutout.setFloatArray(cutout.backgroundLoc, backgroundValues);
            cutout.setFloatArray(cutout.filterLoc, tailTransform.filterMatrix);
        }
    }

    public CutoutRenderFilter(Context context) {
        super(context);
    }
}

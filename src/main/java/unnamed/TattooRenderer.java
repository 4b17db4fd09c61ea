/*
 * Composites cached sticker layers over an input texture with a blend shader program. supportsItem
 * rebuilds layerMap from layerList, reusing each previous entry's renderers and mask when its
 * transform and style are unchanged, and releases whatever the new map no longer references. It
 * then builds the optional edit layer for the current item and chains draw passes, each blending
 * one layer texture onto the running result in a pooled framebuffer until the last pass, which
 * targets the caller's framebuffer. render releases every cached resource and clears initialized,
 * so supportsItem returns false until initialized is true again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.Matrix;
import android.util.Size;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;
import kotlin.collections.CollectionsKt;

public final class TattooRenderer extends RenderableBase {
    /**
     * Shared texture slot handed to every setSecondTexture call; recycled by render.
     */
    public final TextureInfo textureState = new TextureInfo();
    /**
     * Blend program created lazily in supportsItem when ModelUtils.hasOption rejects the cached
     * one, and destroyed in render.
     */
    public ColorBlendFilter filterProgram;
    /**
     * Layer entries keyed by sticker mBoundId, rebuilt as a LinkedHashMap in list order on each
     * supportsItem call so passes follow list order; each old map is diffed against the new one to
     * release resources.
     */
    public Map layerMap;
    public ReadOnlyItemList layerList;
    /**
     * Scale stored in each entry and compared by hasChanged, so a different scale forces fresh
     * entries.
     */
    public float scale;
    /**
     * Edit entry for the layer list's current item; its texture joins the passes only while its
     * eraser is enabled and isTriShow is false.
     */
    public BlendLayer extraSticker;
    /**
     * Scratch matrices reset to identity on every pass and reused instead of allocated per pass.
     */
    public final float[] modelMatrix2;
    public final float[] inverseMatrix;
    /**
     * Bitmap pool handed to each newly created MultiRoleHolder; render recycles its bitmaps and
     * clears it.
     */
    public final BitmapPool2 bitmapPool;
    /**
     * When true, the edit layer's texture is left out of the draw passes.
     */
    public boolean isTriShow;
    /** The pipeline's preview mode for this draw (FilterPipeline sets it from session.previewMode). */
    public boolean hasPendingLayer;

    /**
     * Starts with no layers, unit scale and an empty bitmap pool; supportsItem returns false until
     * initialized is true and layerList holds items.
     */
    public TattooRenderer(Context context) {
        super(context);
        this.layerMap = java.util.Collections.EMPTY_MAP;
        this.layerList = new ReadOnlyItemList();
        this.scale = 1.0f;
        this.modelMatrix2 = new float[16];
        this.inverseMatrix = new float[16];
        this.bitmapPool = new BitmapPool2(0);
    }

    /**
     * Releases the old edit layer's Solver renderer unless the new layer holds the same Solver or
     * the old one has none; a null newLayer releases any old renderer, as render relies on.
     */
    public static void releaseReplacedLayer(BlendLayer newLayer, LayerItem oldLayer) {
        BlendLayer oldBlendLayer = oldLayer instanceof BlendLayer ? (BlendLayer) oldLayer : null;
        Solver oldSolver = oldBlendLayer != null ? oldBlendLayer.layer : null;
        Solver newSolver = newLayer != null ? newLayer.layer : null;
        if (oldSolver == newSolver || oldSolver == null) {
            return;
        }
        oldSolver.renderer.release();
    }

    /**
     * For each old entry, looks up the entry with the same id in map and releases the old objects
     * the new entry no longer holds. Example: a sticker dropped from the list has no new entry, so
     * both holder renderers and the mask helper are released and the mask bitmap recycled; an
     * entry carried over unchanged shares both objects and keeps them.
     */
    public static void releaseStaleEntries(Map map, Map checkMap) {
        Iterator iterator = checkMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            long id = ((Number) entry.getKey()).longValue();
            LayerItem oldInfo = (LayerItem) entry.getValue();
            LayerItem newInfo = (LayerItem) map.get(id);

            TransformChangeDetector qh = oldInfo instanceof TransformChangeDetector ? (TransformChangeDetector) oldInfo : null;
            TransformChangeDetector qh2 = newInfo instanceof TransformChangeDetector ? (TransformChangeDetector) newInfo : null;

            MultiRoleHolder h = qh != null ? qh.editor : null;
            MultiRoleHolder h2 = qh2 != null ? qh2.editor : null;

            // Reference comparison: a holder carried into the new entry under the same id stays
            // alive.
            if (h != h2 && h != null) {
                ((ImageRenderer) h.second).release();
                ((ImageRenderer) h.third).release();
            }
            RadialMaskRenderer params = qh != null ? qh.params : null;
            RadialMaskRenderer params2 = qh2 != null ? qh2.params : null;
            // The mask is released only when the new entry uses a different mask object or none.
            if ((params != params2 ? params : null) != null) {
                params.helper.release();
                if (ImageUtils.isBitmapValid(params.maskBitmap)) {
                    ImageUtils.recycleBitmap(params.maskBitmap);
                }
            }
        }
    }

    @Override
    public final boolean supportsItem(int inputTextureId, GlFramebuffer framebuffer) {
        ColorBlendFilter colorBlendFilter;
        if (!this.initialized) {
            return false;
        }
        StickerItem stickerItem = (StickerItem) CollectionsKt.firstOrNull(this.layerList);
        if (stickerItem == null) {
            return false;
        }

        // Every layer's renderers and mask are sized from the first item's source viewport.
        Size size = new Size(stickerItem.mSrcPortWidth, stickerItem.mSrcPortHeight);
        Map oldLayerMap = this.layerMap;
        ReadOnlyItemList list = this.layerList;
        float layerScale = this.scale;
        Map map = new LinkedHashMap();

        for (Object item : list.items) {
            StickerItem imageInfo = (StickerItem) item;
            // Looked up by id in the previous map; a missing pair or one reporting a change means
            // the entry is not reused.
            TransformChangeDetector pair = (TransformChangeDetector) oldLayerMap.get(imageInfo.mBoundId);

            TransformChangeDetector reusePair = null;
            if (pair != null && !pair.hasChanged(imageInfo, size, layerScale)) {
                reusePair = pair;
            }

            // The mask renderer is taken from the previous entry even when that entry changed, so
            // only its content is redrawn.
            RadialMaskRenderer oldParams = pair != null ? pair.params : null;

            StickerItem layerInfo = null;
            if (reusePair != null) {
                TextSticker oldTextLayer = reusePair.transform;
                layerInfo = oldTextLayer;
                // Only exact TextSticker instances can keep the old transform object; everything
                // else takes imageInfo.clone().
                if (imageInfo.getClass().equals(TextSticker.class)) {
                    StrokeSettings oldStroke = oldTextLayer.textStyle;
                    StrokeSettings newStroke = imageInfo instanceof TextSticker ? ((TextSticker) imageInfo).textStyle : null;

                    EffectConfig oldEffect = oldTextLayer.effectConfig;
                    EffectConfig newEffect = imageInfo instanceof TextSticker ? ((TextSticker) imageInfo).effectConfig : null;

                    // The old transform is kept only if bound index, effect count, intensity, type
                    // and version, stroke opacity and width, eraser flag, shadow, blend, layer
                    // style, eraser and color all match; any difference takes a clone.
                    if (layerInfo.mBoundIndex == imageInfo.mBoundIndex) {
                        Integer oldEffectSize = (oldEffect == null || (ArrayList) oldEffect.effects == null) ? null : ((ArrayList) oldEffect.effects).size();
                        Integer newEffectSize = (newEffect == null || (ArrayList) newEffect.effects == null) ? null : ((ArrayList) newEffect.effects).size();
                        if (!java.util.Objects.equals(oldEffectSize, newEffectSize)
                                || !java.util.Objects.equals(oldEffect != null ? Integer.valueOf(oldEffect.intensity) : null, newEffect != null ? Integer.valueOf(newEffect.intensity) : null)
                                || !java.util.Objects.equals(oldEffect != null ? Integer.valueOf(oldEffect.type) : null, newEffect != null ? Integer.valueOf(newEffect.type) : null)
                                || !java.util.Objects.equals(oldEffect != null ? Long.valueOf(oldEffect.version) : null, newEffect != null ? Long.valueOf(newEffect.version) : null)) {
                            layerInfo = imageInfo.clone();
                        } else {
                            // Opacity as a fraction of the alpha percent, so alpha 80 gives 0.8; a
                            // missing stroke or scale counts as 1.0.
                            float oldStrokeScale = (oldStroke == null || oldStroke.scale == null) ? 1.0f : oldStroke.scale.alpha / 100.0f;
                            float newStrokeScale = (newStroke == null || newStroke.scale == null) ? 1.0f : newStroke.scale.alpha / 100.0f;
                            if (!FloatUtil.isDifferentFloat(oldStrokeScale, newStrokeScale)) {
                                // Width factor is brightness*0.6/50, so brightness 50 gives 0.6
                                // and 100 gives 1.2; the same formula feeds the shader's
                                // brightness uniform.
                                float oldStrokeWidth = (oldStroke == null || oldStroke.scale == null) ? 1.0f : (oldStroke.scale.brightness * 0.6f) / 50.0f;
                                float newStrokeWidth = (newStroke == null || newStroke.scale == null) ? 1.0f : (newStroke.scale.brightness * 0.6f) / 50.0f;
                                if (!FloatUtil.isDifferentFloat(oldStrokeWidth, newStrokeWidth)
                                        && java.util.Objects.equals(oldStroke != null ? Boolean.valueOf(oldStroke.mEraser.isEnabled) : null, newStroke != null ? Boolean.valueOf(newStroke.mEraser.isEnabled) : null)
                                        && java.util.Objects.equals(oldStroke != null ? oldStroke.shadow : null, newStroke != null ? newStroke.shadow : null)
                                        && java.util.Objects.equals(oldStroke != null ? oldStroke.blend : null, newStroke != null ? newStroke.blend : null)
                                        && java.util.Objects.equals(oldStroke != null ? oldStroke.layerStyle : null, newStroke != null ? newStroke.layerStyle : null)
                                        && java.util.Objects.equals(oldStroke != null ? oldStroke.mEraser : null, newStroke != null ? newStroke.mEraser : null)
                                        && java.util.Objects.equals(oldStroke != null ? oldStroke.color : null, newStroke != null ? newStroke.color : null)) {
                                } else {
                                    layerInfo = imageInfo.clone();
                                }
                            } else {
                                layerInfo = imageInfo.clone();
                            }
                        }
                    } else {
                        layerInfo = imageInfo.clone();
                    }
                } else {
                    layerInfo = imageInfo.clone();
                }
            } else {
                layerInfo = imageInfo.clone();
            }

            LayerItem newEntry = null;
            if (layerInfo != null) {
                // The previous holder is offered whenever hasChanged found no change, even if the
                // transform was cloned for a style difference.
                MultiRoleHolder editor = reusePair != null ? reusePair.editor : null;

                BitmapPool2 poolSource = this.bitmapPool;

                // Only text stickers produce an entry; other item types stay out of layerMap and
                // so out of drawing.
                boolean isTextSticker = layerInfo instanceof TextSticker;
                if (isTextSticker) {
                    MultiRoleHolder holder;
                    // A holder is reused only while its second renderer's texture is ready;
                    // otherwise a new one is built with the shared bitmap pool and both renderers
                    // are initialized.
                    if (editor != null && ModelUtils.isReady(((ImageRenderer) editor.second).getCanvasFilter().texture)) {
                        holder = editor;
                    } else {
                        holder = new MultiRoleHolder(context, poolSource);
                        ((ImageRenderer) holder.second).init(context);
                        ((ImageRenderer) holder.third).init(context);
                    }
                    ImageRenderer secondRenderer = (ImageRenderer) holder.second;
                    int width = size.getWidth();
                    int height = size.getHeight();
                    secondRenderer.width = width;
                    secondRenderer.height = height;
                    // Both renderers are resized on every call so a viewport change also reaches
                    // reused holders.
                    secondRenderer.getCanvasFilter().resize(width, height);
                    ImageRenderer thirdRenderer = (ImageRenderer) holder.third;
                    thirdRenderer.width = width;
                    thirdRenderer.height = height;
                    thirdRenderer.getCanvasFilter().resize(width, height);
                    if (isTextSticker) {
                        // A freshly created holder still needs the tattoo bitmap drawn into it
                        boolean reused = holder == editor;

                        // A reused holder already holds the drawn tattoo, so only a new holder
                        // gets the bitmap drawn through TaggedCallback.
                        if (!reused) {
                            TextSticker imageLayer = (TextSticker) layerInfo;
                            Bitmap tattooBitmap = MultiRoleHolder.loadScaledBitmap(imageLayer, (Context) holder.primary, imageLayer.text);

                            boolean stillValid = true;

                            // An invalid bitmap is logged and nothing is drawn into the new
                            // holder.
                            if (!ImageUtils.isBitmapValid(tattooBitmap)) {
                                Logger2.log("drawTattoo", "drawTattoo bitmap null");
                                tattooBitmap = null;
                            } else {
                                if (tattooBitmap != null) {
                                    if (!ImageUtils.isBitmapValid(tattooBitmap)) {
                                        stillValid = false;
                                    }
                                }
                                if (!stillValid) {
                                    tattooBitmap = null;
                                }
                            }

                            if (tattooBitmap != null) {
                                secondRenderer.getCanvasFilter().drawTo(new TaggedCallback(4, holder, imageLayer, tattooBitmap));
                            }
                        }
                        // The mask renderer is replaced with a freshly initialized one when
                        // missing or when its texture is not ready.
                        if (oldParams == null || !ModelUtils.isReady(oldParams.helper.getCanvasFilter().texture)) {
                            RadialMaskRenderer maskRenderer = new RadialMaskRenderer(context);
                            maskRenderer.helper.init(context);
                            oldParams = maskRenderer;
                        }
                        ImageRenderer maskHelper = oldParams.helper;
                        int maskViewWidth = size.getWidth();
                        int maskViewHeight = size.getHeight();
                        maskHelper.width = maskViewWidth;
                        maskHelper.height = maskViewHeight;
                        maskHelper.getCanvasFilter().resize(maskViewWidth, maskViewHeight);
                        TextSticker tattooLayer = (TextSticker) layerInfo;
                        // Mask width is the shorter viewport side capped at three bound widths,
                        // and the height keeps the bound's aspect. Example: viewport 1080x1920
                        // with bound 200x100 gives min 1080, cap 600, so a 600x300 mask.
                        float widthLimit = Math.min((float) tattooLayer.mSrcPortWidth, (float) tattooLayer.mSrcPortHeight);
                        float maxWidth = 3.0f * tattooLayer.mBoundWidth;
                        if (widthLimit > maxWidth) {
                            widthLimit = maxWidth;
                        }
                        int maskWidth = (int) widthLimit;
                        float heightBase = Math.min((float) tattooLayer.mSrcPortWidth, (float) tattooLayer.mSrcPortHeight);
                        float maxHeightBase = 3.0f * tattooLayer.mBoundWidth;
                        if (heightBase > maxHeightBase) {
                            heightBase = maxHeightBase;
                        }
                        int maskHeight = (int) ((tattooLayer.mBoundHeight * heightBase) / tattooLayer.mBoundWidth);
                        Canvas canvas = oldParams.canvas;
                        Bitmap maskBitmap = oldParams.maskBitmap;
                        // Reallocated only on a size change: the old bitmap is recycled, the new
                        // one cleared, filled with -1 (opaque white) and marked dirty.
                        if (maskBitmap == null || maskBitmap.getWidth() != maskWidth || maskBitmap.getHeight() != maskHeight) {
                            if (ImageUtils.isBitmapValid(oldParams.maskBitmap)) {
                                ImageUtils.recycleBitmap(oldParams.maskBitmap);
                            }
                            oldParams.maskBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(oldParams.maskBitmap);
                            canvas.drawPaint(oldParams.clearPaint);
                            canvas.drawColor(-1);
                            oldParams.dirty = true;
                        }
                        long lastUpdate = oldParams.lastUpdate;
                        EffectConfig effectConfig = tattooLayer.effectConfig;
                        boolean skipMaskUpdate = false;
                        // A new effect version, or an intensity below the last drawn index, marks
                        // the mask dirty before RenderTask draws into the helper.
                        if (lastUpdate != effectConfig.version) {
                            oldParams.dirty = true;
                        } else {
                            int num = oldParams.lastIndex;
                            int index = effectConfig.intensity;
                            if (num > index) {
                                oldParams.dirty = true;
                            } else if (num == index && oldParams.maskBitmap == null && reused) {
                                skipMaskUpdate = true;
                            }
                        }
                        if (!skipMaskUpdate) {
                            maskHelper.getCanvasFilter().drawTo(new RenderTask(28, oldParams, tattooLayer));
                        }
                        // The entry bundles transform, scale, holder and mask so the next call can
                        // diff and reuse them.
                        newEntry = new TransformChangeDetector(tattooLayer, layerScale, holder, oldParams);
                    } else {
                        newEntry = new TransformChangeDetector((TextSticker) layerInfo, layerScale, holder, null);
                    }
                }
            }
            if (newEntry != null) {
                map.put(imageInfo.mBoundId, newEntry);
            }
        }

        // The new map is installed first, then releaseStaleEntries compares the old map against
        // it.
        this.layerMap = map;
        releaseStaleEntries(map, oldLayerMap);

        BlendLayer oldEditInfo = this.extraSticker;
        BlendLayer newEditInfo = null;
        // The edit layer is built for the current item when it is not a text sticker or its eraser
        // is on, and only if that item has an entry in layerMap.
        StickerItem currentLayer = this.layerList.getCurrentItem();
        if (currentLayer != null) {
            if ((!(currentLayer instanceof TextSticker) || ((TextSticker) currentLayer).textStyle.mEraser.isEnabled)) {
                TransformChangeDetector currentInfo = (TransformChangeDetector) this.layerMap.get(currentLayer.mBoundId);
                if (currentInfo != null) {
                    TextSticker textLayer = currentInfo.transform;
                    float currentScale = this.scale;
                    BlendLayer reusedEditInfo = null;
                    // The old edit layer is reused when unchanged for this transform, size and
                    // scale; its Solver is kept only while the texture is ready, else a new Solver
                    // is initialized.
                    if (oldEditInfo != null && !oldEditInfo.hasChanged(textLayer, size, currentScale)) {
                        reusedEditInfo = oldEditInfo;
                    }
                    Solver oldSolver = reusedEditInfo != null ? reusedEditInfo.layer : null;
                    Solver renderer;
                    if (oldSolver != null && ModelUtils.isReady(oldSolver.renderer.getCanvasFilter().texture)) {
                        renderer = oldSolver;
                    } else {
                        renderer = new Solver(context, 13);
                        renderer.renderer.init(context);
                    }
                    ImageRenderer renderer2 = renderer.renderer;
                    int width5 = size.getWidth();
                    int height5 = size.getHeight();
                    renderer2.width = width5;
                    renderer2.height = height5;
                    renderer2.getCanvasFilter().resize(width5, height5);
                    BlendLayer editInfo = new BlendLayer(currentScale, renderer, textLayer);

                    newEditInfo = editInfo;
                    // CropOverlayDrawer draws only into a new Solver; a reused one keeps its
                    // content.
                    if (renderer != oldSolver) {
                        renderer2.getCanvasFilter().drawTo(new CropOverlayDrawer(currentScale, renderer, textLayer));
                    }
                }
            }
        }
        this.extraSticker = newEditInfo;
        releaseReplacedLayer(newEditInfo, oldEditInfo);

        if (this.layerMap.isEmpty()) {
            return false;
        }
        Map layers = this.layerMap;
        BlendLayer currentEditInfo = this.extraSticker;

        // Ordered texture keys for the passes: the input texture first with a null value, then
        // each layer texture with its entry, then optionally the edit texture with a null value.
        // Equal ids collapse into one key.
        LinkedHashMap textureMap = new LinkedHashMap<>(layers.size() + 2);
        textureMap.put(inputTextureId, null);
        for (Object layerEntry : layers.entrySet()) {
            LayerItem layerItem = (LayerItem) ((Map.Entry) layerEntry).getValue();
            textureMap.put(layerItem.getLayerInfo().texId, layerItem);
        }
        if (currentEditInfo != null) {
            TextSticker textLayer2 = currentEditInfo.sticker;
            if (textLayer2.textStyle.mEraser.isEnabled && !this.isTriShow) {
                textureMap.put(currentEditInfo.getLayerInfo().texId, null);
            }
        }
        // Fewer than two keys leaves nothing to blend onto the input.
        if (textureMap.size() <= 1) {
            return false;
        }
        ColorBlendFilter program = this.filterProgram;
        // The program uses a vertex shader that applies uMVPMatrix and passes four texture
        // coordinate sets; it is built once and reused until ModelUtils.hasOption rejects it.
        boolean needsNewFilter = !ModelUtils.hasOption(program);

        if (needsNewFilter) {
            ColorBlendFilter blendFilter = new ColorBlendFilter(context,
                    "uniform mat4 uMVPMatrix;" +
                            "attribute vec4 position;\n" +
                            "            attribute vec4 inputTextureCoordinate;\n" +
                            "            attribute vec4 inputTextureCoordinate2;\n" +
                            "            attribute vec4 inputTextureCoordinate3;\n" +
                            "            attribute vec4 inputTextureCoordinate4;\n" +
                            "             \n" +
                            "            varying vec2 textureCoordinate;\n" +
                            "            varying vec2 textureCoordinate2;\n" +
                            "            varying vec2 textureCoordinate3;\n" +
                            "            varying vec2 textureCoordinate4;\n" +
                            "             \n" +
                            "            void main()\n" +
                            "            {\n" +
                            "                gl_Position = uMVPMatrix * position;\n" +
                            "                textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "                textureCoordinate2 =  inputTextureCoordinate2.xy;\n" +
                            "                textureCoordinate3 =  inputTextureCoordinate3.xy;\n" +
                            "                textureCoordinate4 =  inputTextureCoordinate4.xy;\n" +
                            "            }\n",
                    GPUImageNativeLibrary.a(context, 44));
            blendFilter.textureHandle = -1;
            blendFilter.init();
            colorBlendFilter = blendFilter;
        } else {
            colorBlendFilter = program;
        }
        int surfaceW = this.surfaceWidth;
        int surfaceH = this.surfaceHeight;
        // Resized only when the surface size differs from the program's current output size.
        if (colorBlendFilter.outputWidth != surfaceW || colorBlendFilter.outputHeight != surfaceH) {
            colorBlendFilter.onOutputSizeChanged(surfaceW, surfaceH);
        }
        colorBlendFilter.setMvpMatrix(MatrixUtils.IDENTITY);
        this.filterProgram = colorBlendFilter;
        program = colorBlendFilter;
        Set keySet = textureMap.keySet();
        ArrayList output = new ArrayList(keySet);
        GlFramebuffer previousFramebuffer = null;
        // Keys are consumed in pairs: the current input texture and the layer drawn over it
        while (!output.isEmpty()) {
            Object inputKey = output.remove(0);

            int ink = ((Number) inputKey).intValue();
            // Removing both keys from textureMap yields the layer entry; the input key's null
            // value is discarded.
            textureMap.remove(Integer.valueOf(ink));

            Object layerKey = output.remove(0);

            int tattooKey = ((Number) layerKey).intValue();
            LayerItem layer = (LayerItem) textureMap.remove(Integer.valueOf(tattooKey));

            GlFramebuffer target;
            // Every pass but the last renders into a pooled framebuffer whose texture is pushed
            // back as the next input. Example: keys [input, A, B] give input+A into a pooled
            // buffer, then its texture+B into framebuffer, two passes in all.
            if (!output.isEmpty()) {
                FrameBufferCache cache = FrameBufferCache.getInstance(context);
                target = cache.obtainFrameBuffer(program.outputWidth, program.outputHeight);
            } else {
                target = framebuffer;
            }
            float[] inverse = this.inverseMatrix;
            Matrix.setIdentityM(inverse, 0);
            float[] model = this.modelMatrix2;
            Matrix.setIdentityM(model, 0);
            StickerItem currentSticker = layer != null ? layer.getSticker() : null;
            TextSticker textSticker = currentSticker instanceof TextSticker ? (TextSticker) currentSticker : null;
            StrokeSettings textStyle = textSticker != null ? textSticker.textStyle : null;
            boolean isTransformLayer = layer instanceof TransformChangeDetector;
            // Style uniforms come only from entries with a text style; the input and edit keys
            // carry no entry and get the program defaults.
            if (isTransformLayer && textStyle != null) {
                SerializerRegistry effectStyle = textStyle.blend.mode;
                program.setInteger(program.blendModeLocation, effectStyle.value);
                float alpha = textStyle.scale.alpha;
                // Percent values become fractions: alpha 80 gives 0.8, and shadow offset 25 gives
                // 0.25.
                program.setFloat(alpha / 100.0f, program.alphaLocation);
                ShadowSettings shadowInfo = textStyle.shadow;
                float offset = shadowInfo != null ? shadowInfo.offset : 0.0f;
                program.setFloat((offset * 1.0f) / 100.0f, program.realisticLocation);
                ColorValue fillSource = textStyle.color;
                // A solid fill sends its value as color progress; a ColorInt sends -1 as progress
                // and its type as color. Any other fill type returns false from the draw.
                if (fillSource instanceof SolidFill) {
                    program.setColor(UnknownVersion.INSTANCE);
                    program.setFloat(((SolidFill) fillSource).color, program.colorProgressLocation);
                } else {
                    if (!(fillSource instanceof ColorInt)) {
                        Preconditions3.noWhenBranchMatched();
                        return false;
                    }
                    program.setFloat(-1.0f, program.colorProgressLocation);
                    program.setColor(((ColorInt) fillSource).type);
                }
                float strokeWidth = textStyle.scale.brightness;
                float brightness = (strokeWidth * 0.6f) / 50.0f;
                program.setFloat(brightness, program.brightnessLocation);
                // Both matrices are identity here, so the inverted matrix sent as uMVPMatrix is
                // identity too.
                Matrix.invertM(inverse, 0, model, 0);
                program.setUniformMatrix4f(program.mvpMatrixLocation, inverse);
            } else {
                program.initDefaults();
            }
            program.setTexture(tattooKey, false);
            TransformChangeDetector tattooColor = isTransformLayer ? (TransformChangeDetector) layer : null;
            Integer maskTextureId;
            if (tattooColor != null) {
                RadialMaskRenderer maskParams = tattooColor.params;
                TextureInfo maskTexture = maskParams != null ? maskParams.helper.getCanvasFilter().texture : null;
                // The mask sampler is enabled only for a valid texture whose id is not -1;
                // otherwise hasTexture3 is set to 0.
                if (maskTexture != null && !maskTexture.isValid()) {
                    maskTextureId = null;
                } else {
                    maskTextureId = maskTexture != null ? maskTexture.texId : null;
                    if (maskTextureId != null && maskTextureId.intValue() == -1) {
                        maskTextureId = null;
                    }
                }
            } else {
                maskTextureId = null;
            }
            if (maskTextureId != null) {
                program.setInteger(program.hasTexture3Location, 1);
                program.setTexture(maskTextureId, false);
            } else {
                program.setInteger(program.hasTexture3Location, 0);
            }
            // The holder's third renderer supplies the optional blend texture, bound through
            // textureHandle.
            TextureInfo blendTexture = tattooColor != null ? ((ImageRenderer) tattooColor.editor.third).getCanvasFilter().texture : null;
            if (blendTexture != null && blendTexture.isValid()) {
                program.setInteger(program.hasBlendLocation, 1);
                program.textureHandle = blendTexture.texId;
            } else {
                program.setInteger(program.hasBlendLocation, 0);
            }
            StickerItem styleSource = layer != null ? layer.getSticker() : null;
            if (styleSource instanceof TextSticker) {
                program.setSecondTexture(((TextSticker) styleSource).textStyle.layerStyle, this.textureState);
            } else {
                program.setSecondTexture(null, this.textureState);
            }
            TypedHolder2 textureRenderer = TypedHolder2.getInstance(context);
            // Queues the pass reading texture ink and writing into the target's first framebuffer,
            // using the shared quad buffers.
            textureRenderer.enqueueRender(program, ink, target.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            // The previous intermediate framebuffer goes to cancelIfNotNull only after the pass
            // reading its texture has been queued.
            ModelUtils.cancelIfNotNull(previousFramebuffer);

            // The final pass writes into the caller's framebuffer, which is never kept as
            // previousFramebuffer.
            if (!output.isEmpty()) {
                output.add(0, Integer.valueOf(target.textureIds[0]));
                previousFramebuffer = target;
            }
        }
        return true;
    }

    @Override
    public final void render() {
        // Tears down all cached resources rather than drawing anything: layers, the edit layer,
        // the blend program, the texture state and pooled bitmaps. The initialized flag is cleared
        // first.
        this.initialized = false;
        Map oldInfoMap = this.layerMap;
        this.layerMap = java.util.Collections.EMPTY_MAP;
        // Diffing the old map against an empty one releases every holder renderer and mask.
        releaseStaleEntries(java.util.Collections.EMPTY_MAP, oldInfoMap);

        BlendLayer oldEditInfo = this.extraSticker;
        this.extraSticker = null;
        // A null new layer releases the old edit Solver's renderer.
        releaseReplacedLayer(null, oldEditInfo);

        BaseFilter filter = this.filterProgram;
        if (filter != null) {
            filter.destroy();
        }
        ModelUtils.recycleIfReady(textureState);

        // Pooled bitmaps are recycled one entry at a time, then the pool is emptied.
        ArrayList entries = this.bitmapPool.entries;
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            ImageUtils.recycleAll(((CacheEntry) iterator.next()).bitmap);
        }

        entries.clear();
    }
}

/*
 * Assembles and runs a per-image GPU filter chain. process records the source texture size in
 * width and height, clears renderChain and calls buildPipeline. buildPipeline reuses or creates a
 * cached stage object for each edit the item carries and appends the stages in a fixed order:
 * body, draw, grid overlay, border overlay, mask, LUT and glow, then rotation and flip, then
 * filter, effect, edging, cutout, stickers, text, particles and tattoo. Stages that are no longer
 * needed are released. width and height are shared, mutable state: rotation, the flip framebuffer
 * and edging rewrite them, so every stage appended after those steps is sized to the new
 * dimensions. applyFilters then runs the chain, feeding each stage's output texture to the next
 * stage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.renderscript.Matrix4f;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;
import kotlin.collections.CollectionsKt;

/**
 * 图像处理流水线，负责将多个滤镜组件按固定顺序串联执行，
 * 并管理帧缓冲的获取、归还与释放。
 */
public final class FilterPipeline {

    /**
     * Working output size of the chain. process sets it from the input texture. It is swapped for
     * 90/270 degree rotations, replaced by flipState.getSize for the flip framebuffer, and
     * replaced by colorSettings.getOutputSize for edging. Each stage takes the value current at
     * the moment it is appended.
     */
    public int width;
    public int height;

    /**
     * Stage objects are cached here across builds. Each build reuses the cached object when
     * ModelUtils.hasFlag accepts it and otherwise constructs a new one, then stores it back in
     * this field. releaseAll closes every one of these fields.
     */
    public FilterHolder       overlayHolder;
    public ColorLutProcessor  lutFilter;
    public FilterWrapper      effectFilter;
    public FilterHolder       edgingHolder;
    public FlipRotateRenderer   transformFilter;
    public RotationFilter     rotationFilter;
    public FrameBufferFilter  frameFilter;
    public FilterHolder       cutoutHolder;
    public StickerFilterGroup stickerGroup;
    public MaskFilter         maskFilter;
    public DrawFilter         drawFilter;
    public EffectRenderer     overlayFilter;
    public EffectRenderer     secondOverlayFilter;
    public FilterWrapper      glowFilter;
    public FilterWrapper      textFilter;
    public ParticleFilter     particleFilter;
    public TattooRenderer     backgroundFilter;
    public FilterRenderer     bodyFilter;

    /**
     * Ordered stages for the current build, stored as a raw list of RenderableBase. It is cleared
     * at the start of process and in releaseAll, so the list only ever holds the stages of one
     * build. applyFilters casts each element to RenderableBase.
     */
    public final ArrayList renderChain = new ArrayList<>();
    /**
     * Scratch 4x4 matrix in the column-major layout android.opengl.Matrix uses. The rotation step
     * resets it to identity, rotates it and copies it into the rotation filter's model matrix.
     */
    public final float[] transformMatrix = new float[16];

    /**
     * The lastDrawTime of the item whose sourceBitmap was last uploaded into its maskTexture. It
     * stops the same bitmap from being uploaded on every build. It is reset to 0 whenever the
     * source bitmap is invalid.
     */
    public long lastTimestamp;

    /**
     * Copied onto the effect filter on every build. When true the effect is driven by frame index
     * (updateFrame); when false it is driven by the item's timestamp and properties.
     */
    public boolean legacyMode;

    /**
     * Context handed to the constructor of every stage this class creates.
     */
    public final Context context;

    public FilterPipeline(Context context) {
        this.context = context;
    }

    /**
     * Runs the stages in list order. Each stage draws from textureId into a pooled framebuffer. On
     * success, that framebuffer's texture becomes the next input and the previous output is handed
     * to cancelIfNotNull. On failure, the new buffer goes back to the pool and textureId is left
     * unchanged, so the next stage reads the same input. Example: stages A, B and C with B
     * failing. A writes buf1. B's buf2 is returned to the pool. C reads buf1 and writes buf3,
     * after which buf1 is let go and buf3 is returned. The result is null when the list is empty
     * or every stage fails.
     */
    public final GlFramebuffer applyFilters(int textureId, List filters) {
        RenderableBase filter;
        GlFramebuffer buffer = null;
        for (Iterator it = filters.iterator(); it.hasNext(); ) {
            filter = (RenderableBase) it.next();
            // Stages that size themselves (width/height) draw at that size.
            if (filter.width > 0 && filter.height > 0) {
                filter.surfaceWidth = filter.width;
                filter.surfaceHeight = filter.height;
            }
            // The framebuffer takes the stage's surface size. Stages that do not report their own
            // width and height keep whatever surface size they already had.
            GlFramebuffer cached = FrameBufferCache.getInstance(context)
                    .obtainFrameBuffer(filter.surfaceWidth, filter.surfaceHeight);
            // Pooled framebuffers can still hold an earlier frame. Clearing them keeps old pixels
            // from showing where a stage leaves areas undrawn.
            ModelUtils.clearFramebuffer(cached.framebufferIds[0]);
            // supportsItem renders the stage from textureId into cached and reports whether that
            // worked. The output texture is read from cached only when it returns true.
            boolean ok = filter.supportsItem(textureId, cached);
            if (ok) {
                textureId = cached.textureIds[0];
                // The previous output is let go only after this draw, because it was the input
                // texture the stage just sampled.
                ModelUtils.cancelIfNotNull(buffer);
                buffer = cached;
            } else {
                // The unused buffer is returned to the pool or released. buffer still points at
                // the last good output.
                cached.cacheOrRelease();
            }
        }
        return buffer;
    }

    /**
     * Clears the chain, then closes every cached stage field through closeIfNotNull, so null
     * fields are skipped. The fields keep their references afterwards. The next build creates a
     * fresh stage only where ModelUtils.hasFlag rejects the closed object.
     */
    public final void releaseAll() {
        renderChain.clear();
        ModelUtils.closeIfNotNull(backgroundFilter);
        ModelUtils.closeIfNotNull(overlayHolder);
        ModelUtils.closeIfNotNull(lutFilter);
        ModelUtils.closeIfNotNull(effectFilter);
        ModelUtils.closeIfNotNull(edgingHolder);
        ModelUtils.closeIfNotNull(transformFilter);
        ModelUtils.closeIfNotNull(rotationFilter);
        ModelUtils.closeIfNotNull(frameFilter);
        ModelUtils.closeIfNotNull(cutoutHolder);
        ModelUtils.closeIfNotNull(stickerGroup);
        ModelUtils.closeIfNotNull(maskFilter);
        ModelUtils.closeIfNotNull(drawFilter);
        ModelUtils.closeIfNotNull(overlayFilter);
        ModelUtils.closeIfNotNull(secondOverlayFilter);
        ModelUtils.closeIfNotNull(glowFilter);
        ModelUtils.closeIfNotNull(textFilter);
        ModelUtils.closeIfNotNull(particleFilter);
        ModelUtils.closeIfNotNull(bodyFilter);
    }

    /**
     * Entry point for one render: the working size starts at the texture's size and the chain is
     * built with frame index 0. The returned framebuffer holds the result of the last stage that
     * succeeded, or is null if none did.
     */
    public final GlFramebuffer process(TextureInfo texInfo, GridImageItem imageItem, VisualItem visualItem) {
        int textureId  = texInfo.texId;
        this.width  = texInfo.width;
        this.height = texInfo.height;
        // Without this clear, stages from the previous call would run again ahead of the new ones.
        renderChain.clear();
        buildPipeline(imageItem, 0, visualItem);
        return applyFilters(textureId, renderChain);
    }

    /** process for the renderer the item is drawn with (ContainerItem and GridImageItem hand in their ImageRenderer). */
    public final GlFramebuffer process(TextureInfo texInfo, GridImageItem imageItem, ImageRenderer renderer) {
        // Wraps the renderer in a VisualItem and delegates, so both overloads build the same
        // chain.
        return process(texInfo, imageItem, VisualItem.of(renderer));
    }

    /** buildPipeline for the renderer the item is drawn with (GridImageItem.drawToTarget). */
    public final void buildPipeline(GridImageItem imageItem, int frameIndex, ImageRenderer renderer) {
        // Same wrapping as the process overload above, with the caller's frame index passed
        // through unchanged.
        buildPipeline(imageItem, frameIndex, VisualItem.of(renderer));
    }

    /**
     * Tattoo stage. It is active only when the item's shapeConfig has items, and it is the last
     * stage buildPipeline appends. An empty list releases an initialized renderer and clears the
     * field, so no stage is added.
     */
    public final void updateBitmapFilter(GridImageItem item, VisualItem session) {
        ReadOnlyItemList readOnlyItemList = item.shapeConfig;
        if (!readOnlyItemList.items.isEmpty()) {
            TattooRenderer tattooRenderer = backgroundFilter;
            Context context = this.context;
            // A fresh renderer is marked initialized straight away, so the empty-list branch below
            // releases it once the list empties.
            if (tattooRenderer == null || !ModelUtils.hasFlag(tattooRenderer)) {
                tattooRenderer = new TattooRenderer(context);
                tattooRenderer.initialized = true;
            }
            this.backgroundFilter = tattooRenderer;
            int i = this.width;
            int i2 = this.height;
            tattooRenderer.surfaceWidth = i;
            tattooRenderer.surfaceHeight = i2;
            BaseFilter baseFilter = tattooRenderer.filterProgram;
            // The program is resized only when its output size differs from the working size, so
            // repeated builds at the same size skip onOutputSizeChanged.
            if (baseFilter != null && (baseFilter.outputWidth != i || baseFilter.outputHeight != i2)) {
                baseFilter.onOutputSizeChanged(i, i2);
            }
            TattooRenderer tattooRenderer2 = this.backgroundFilter;
            float f = item.mScale;
            boolean z = session.previewMode;
            Bitmap bitmap = item.previewBitmap;
            // The renderer gets its own list copy, so later edits to the item's shapeConfig do not
            // change what this build draws. The selected index is carried over on the next lines.
            ReadOnlyItemList readOnlyItemList2 = new ReadOnlyItemList(new ArrayList(readOnlyItemList));
            int i3 = readOnlyItemList.currentIndex;
            readOnlyItemList2.currentIndex = i3;
            tattooRenderer2.layerList = readOnlyItemList2;
            tattooRenderer2.scale = f;
            tattooRenderer2.hasPendingLayer = z;
            TextureInfo textureInfo = tattooRenderer2.textureState;
            // A valid preview bitmap is loaded only when the texture is not ready yet, so an
            // already loaded texture is kept as it is. An invalid bitmap recycles the texture.
            if (ImageUtils.isBitmapValid(bitmap)) {
                if (!ModelUtils.isReady(textureInfo)) {
                    textureInfo.loadBitmap(bitmap);
                }
            } else {
                ModelUtils.recycleIfReady(textureInfo);
            }
            renderChain.add(this.backgroundFilter);
        } else {
            TattooRenderer tattooRenderer3 = this.backgroundFilter;
            // Only an initialized renderer is released and dropped. The field is set to null, so
            // the next non-empty list builds a new one.
            if (tattooRenderer3 != null && tattooRenderer3.initialized) {
                tattooRenderer3.release();
                this.backgroundFilter = null;
            }
        }
    }

    /**
     * Appends up to three stages, in this order: a rotation stage, a flip/transform stage and a
     * framebuffer stage. Nothing is appended unless the item has a flip, a non-identity flipState
     * or a non-zero rotation. The rotation and framebuffer steps can change width and height for
     * every stage that follows.
     */
    public final void applyRotationAndFlip(final GridImageItem item) {
        FlipRotateRenderer matrixFilterHost;
        RotationFilter rotationFilter;
        FrameBufferFilter frameBufferFilter;
        // z covers horizontal and vertical flips and any non-identity flipState. The framebuffer
        // step below sits inside this check, so it needs one of these conditions or a rotation.
        boolean z = item.mIsHFlip || item.mIsVFlip || !item.flipState.isIdentity();
        if (z || (item.mRotation90 != 0)) {
            if ((item.mRotation90 != 0)) {
                RotationFilter rotationFilter2 = this.rotationFilter;
                Context context = this.context;
                // A RotationFilter that ModelUtils.hasFlag accepts is reused. Otherwise a new one
                // is built and initialised.
                if (ModelUtils.hasFlag(rotationFilter2)) {
                    rotationFilter = rotationFilter2;
                } else {
                    rotationFilter = new RotationFilter(context);
                    rotationFilter.init();
                }
                this.rotationFilter = rotationFilter;
                // 旋转 90/270 度时交换宽高
                if (item.mRotation90 % 180 != 0) {
                    // Example: a 1920x1080 texture rotated by 90 becomes 1080x1920 for every later
                    // stage. A rotation of 180 leaves the size alone, because 180 % 180 is 0.
                    int temp = this.width;
                    this.width = this.height;
                    this.height = temp;
                }
                float[] identity = MatrixUtils.IDENTITY;
                // The matrix is reset before rotating, so rotations from earlier builds do not
                // pile up in the shared scratch matrix.
                Matrix.setIdentityM(this.transformMatrix, 0);
                MatrixUtils.rotate(item.mRotation90, this.transformMatrix);
                float[] modelMatrix = this.rotationFilter.modelMatrix;
                // The filter's model matrix must hold at most 16 floats, because the copy length
                // is taken from it and the source has 16.
                System.arraycopy(this.transformMatrix, 0, modelMatrix, 0, modelMatrix.length);
                RotationFilter rotationFilter3 = this.rotationFilter;
                int i = this.width;
                int i2 = this.height;
                // Giving the rotation filter an explicit size makes applyFilters allocate its
                // framebuffer at the rotated dimensions.
                rotationFilter3.width = i;
                rotationFilter3.height = i2;
                this.renderChain.add(rotationFilter3);
            }
            // This stage needs an actual flip, either from flipState.hasFlip or from the
            // horizontal or vertical flags. A non-identity flipState with no flip adds nothing
            // here.
            if ((item.flipState.hasFlip() || item.mIsHFlip || item.mIsVFlip)) {
                FlipRotateRenderer matrixFilterHost2 = this.transformFilter;
                Context context2 = this.context;
                if (ModelUtils.hasFlag(matrixFilterHost2)) {
                    matrixFilterHost = matrixFilterHost2;
                } else {
                    matrixFilterHost = new FlipRotateRenderer(context2);
                    // A new renderer is set up inline: it is marked initialized, gets its own
                    // BaseFilter drawer if it lacks one, and gets a view matrix at the origin
                    // looking down -Z with +Y as up.
                    if (!matrixFilterHost.initialized) {
                        matrixFilterHost.initialized = true;
                        if (matrixFilterHost.drawer == null) {
                            matrixFilterHost.drawer = new BaseFilter(matrixFilterHost.context);
                            matrixFilterHost.drawer.init();
                        }
                        Matrix.setLookAtM(matrixFilterHost.viewMatrix2,
                                0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
                    }
                }
                this.transformFilter = matrixFilterHost;
                // Sized after any rotation swap above, so the flip is applied to the rotated
                // frame.
                matrixFilterHost.updateSize(this.width, this.height);
                this.transformFilter.applyImageSettings(item, item.flipState);
                // Zoom follows the item's ratio on every build.
                this.transformFilter.zoom = item.getRatio();
                item.getDealTextureScale();
                this.renderChain.add(this.transformFilter);
            }
            if (item.flipState.needsFrameBuffer()) {
                FrameBufferFilter frameBufferFilter2 = this.frameFilter;
                Context context3 = this.context;
                // FrameBufferFilter.obtain is given the cached filter and the result is stored
                // back. The stage then takes the size flipState.getSize computes from the current
                // working size.
                this.frameFilter = FrameBufferFilter.obtain(context3, frameBufferFilter2);
                ImageSize imageSize = item.flipState.getSize(this.width, this.height);
                // The computed size becomes the working size for every stage appended after this
                // one.
                int i = this.width = imageSize.width;
                int i2 = this.height = imageSize.height;
                frameBufferFilter = this.frameFilter;
                frameBufferFilter.flipState = item.flipState;
                frameBufferFilter.resize(i, i2);
                this.renderChain.add(this.frameFilter);
            }
        }
    }

    /**
     * Sticker stage. When the item has no pips, the group is released and nothing is appended.
     * Otherwise the group keeps one StickerItemFilter per sticker id (mBoundId), releases the
     * filters of ids that have disappeared, resizes its shared filters when the working size
     * changes, and is appended to the chain.
     */
    public final void updateStickers(final GridImageItem item, VisualItem visualItem) {
        if (item.isAllPipsEmpty()) {
            StickerFilterGroup stickerFilterGroup = this.stickerGroup;
            if (stickerFilterGroup != null) {
                stickerFilterGroup.release();
                this.stickerGroup = null;
            }
            return;
        }
        StickerFilterGroup stickerFilterGroup = this.stickerGroup;
        // A fresh group obtains its shared cutout, blend and output filters once. Per-sticker
        // filters are created in the loop below.
        if (!ModelUtils.hasFlag(stickerFilterGroup)) {
            stickerFilterGroup = new StickerFilterGroup(this.context);
            if (!stickerFilterGroup.initialized) {
                stickerFilterGroup.initialized = true;
                CutoutFilter cutoutFilter = stickerFilterGroup.cutoutFilter;
                Context groupContext = stickerFilterGroup.context;
                stickerFilterGroup.cutoutFilter = CutoutFilter.obtain(groupContext, cutoutFilter);
                stickerFilterGroup.blendFilter = StickerBlendFilter.obtain(stickerFilterGroup.blendFilter);
                stickerFilterGroup.outputFilter = StickerOutputFilter.obtain(groupContext, stickerFilterGroup.outputFilter);
            }
        }
        this.stickerGroup = stickerFilterGroup;
        // previousStickers maps mBoundId to the stickers of the item from the previous call. It is
        // filled before lastItem is replaced and emptied again within the same call.
        HashMap hashMap = stickerFilterGroup.previousStickers;
        LinkedHashMap linkedHashMap = stickerFilterGroup.itemFilters;
        stickerFilterGroup.visualItem = visualItem;
        ArrayList arrayList = stickerFilterGroup.activeFilters;
        // Active filters are rebuilt from scratch on every call. If the clone below fails, the
        // list stays empty, so this build applies no sticker filters.
        arrayList.clear();
        GridImageItem gridImageItem = stickerFilterGroup.lastItem;
        int i = 0;
        boolean z;
        if (gridImageItem != null) {
            // z is true when the group is switching to a different item id since the last call.
            z = gridImageItem.itemId != item.itemId;
            Iterator it = gridImageItem.getStickers().iterator();
            while (it.hasNext()) {
                EditableSticker boundItem = (EditableSticker) it.next();
                hashMap.put(boundItem.mBoundId, boundItem);
            }
        } else {
            z = false;
        }
        // 复制失败时只更新尺寸
        cloneItem:
        {
            try {
                // The snapshot taken here is what the next call compares against. If cloning
                // throws, lastItem keeps its old value and the labelled break jumps straight to
                // the size check.
                stickerFilterGroup.lastItem = item.clone();
            } catch (CloneNotSupportedException e) {
                break cloneItem;
            }
            ArrayList arrayList2 = new ArrayList<>(stickerFilterGroup.lastItem.getStickers());
            // Only on an item switch: a previous sticker with the same id but a different name has
            // its dealTexture recycled. Example: id 7 named heart becoming id 7 named star
            // recycles heart's texture.
            if (z) {
                for (EditableSticker sticker : (ArrayList<EditableSticker>) arrayList2) {
                    EditableSticker previous = (EditableSticker) hashMap.get(sticker.mBoundId);
                    if (previous != null && !previous.name.equals(sticker.name)) {
                        ModelUtils.recycleIfReady(previous.dealTexture);
                    }
                }
            }
            hashMap.clear();
            stickerFilterGroup.pipState = stickerFilterGroup.lastItem.getSelected();
            // Starts as the set of every id that has a filter. Each sticker visited removes its
            // own id, and the ids left over are stale and released after the loop. Example: keys
            // {1,2,3} with stickers 1 and 3 releases filter 2.
            HashSet hashSet = new HashSet<>(linkedHashMap.keySet());
            while (i < arrayList2.size()) {
                EditableSticker sticker = (EditableSticker) arrayList2.get(i);
                // Stickers with an empty name get no filter. Their id also stays in the stale set,
                // so any filter already made for that id is released below.
                if (!TextUtils.isEmpty(sticker.name)) {
                    StickerItemFilter t = (StickerItemFilter) linkedHashMap.get(sticker.mBoundId);
                    hashSet.remove(sticker.mBoundId);
                    Context context3 = stickerFilterGroup.context;
                    // The cached filter for this id is reused when ModelUtils.hasFlag accepts it.
                    // Otherwise a new one is made and stored under the same key.
                    if (!ModelUtils.hasFlag(t)) {
                        t = new StickerItemFilter(context3);
                        if (!t.initialized) {
                            t.initialized = true;
                        }
                    }
                    // This uses the group's stored size, which still dates from the previous call.
                    // If the working size changed, the resize block below updates every active
                    // filter.
                    t.setOutputSize(stickerFilterGroup.width, stickerFilterGroup.height);
                    CutoutFilter cutoutFilter = stickerFilterGroup.cutoutFilter;
                    StickerBlendFilter blendFilter = stickerFilterGroup.blendFilter;
                    t.update(sticker, visualItem, cutoutFilter, blendFilter, null);
                    arrayList.add(t);
                    // On a LinkedHashMap, putting an existing key keeps its original position. New
                    // ids go to the end.
                    linkedHashMap.put(sticker.mBoundId, t);
                }
                i++;
            }
            // Whatever ids remain had no named sticker this call, so their filters are removed and
            // released.
            for (Long l : (HashSet<Long>) hashSet) {
                StickerItemFilter t = (StickerItemFilter) linkedHashMap.remove(l);
                if (t != null) {
                    t.release();
                }
            }
        }
        StickerFilterGroup group = this.stickerGroup;
        int i2 = this.width;
        int i3 = this.height;
        Context context2 = group.context;
        // The shared filters are re-obtained and resized only when the working size changed. Every
        // per-sticker filter in activeFilters is resized with them.
        if (group.width != i2 || group.height != i3) {
            group.width = i2;
            group.height = i3;
            (group.blendFilter = StickerBlendFilter.obtain(group.blendFilter)).onOutputSizeChanged(i2, i3);
            group.cutoutFilter = CutoutFilter.obtain(context2, group.cutoutFilter);
            (group.outputFilter = StickerOutputFilter.obtain(context2, group.outputFilter)).onOutputSizeChanged(i2, i3);
            for (StickerItemFilter t : (ArrayList<StickerItemFilter>) group.activeFilters) {
                t.setOutputSize(i2, i3);
            }
        }
        // The group is appended even when the clone failed, carrying an empty active list.
        this.renderChain.add(this.stickerGroup);
    }

    /**
     * Builds the whole chain for one item. For a released item, only the rotation and flip step
     * runs. Otherwise each stage is appended only when the item carries the matching edit, and a
     * stage that is switched off is released or left idle. Stages before the rotation step are
     * sized to the pre-rotation dimensions, and stages after it to the rotated ones. frameIndex
     * reaches only the legacy effect path.
     */
    public final void buildPipeline(GridImageItem imageItem, int frameIndex, VisualItem render) {
        // Released items skip this whole first group of stages and also the second group after the
        // rotation step.
        if (!imageItem.released) {
            // While the body tool edits the item's body state (maskConfig), its step comes first.
            CropParams bodyConfig = imageItem.maskConfig;
            if (bodyConfig != null && !bodyConfig.reserved) {
                // A new body renderer is marked dirty when it is created. A reused one keeps its
                // own state.
                if (!ModelUtils.hasFlag(bodyFilter)) {
                    bodyFilter = new FilterRenderer(context);
                    bodyFilter.markDirty();
                }
                // Setting width makes applyFilters draw this stage at the working size rather than
                // at a previous surface size.
                bodyFilter.viewWidth = bodyFilter.width = width;
                bodyFilter.viewHeight = bodyFilter.height = height;
                bodyFilter.updateConfig(bodyConfig);
                renderChain.add(bodyFilter);
            }
            // The draw stage exists only while the item has a texture source. It gets a fresh
            // cache map on creation and the current render item on every build.
            if (imageItem.textureInfoSource != null) {
                Context context1 = this.context;
                DrawFilter drawFilter = this.drawFilter;
                if (!ModelUtils.hasFlag(drawFilter)) {
                    drawFilter = new DrawFilter(context1);
                    drawFilter.cache = new HashMap<>();
                    drawFilter.initialized = true;
                }
                this.drawFilter = drawFilter;
                int i11 = this.width;
                int i21 = this.height;
                drawFilter.width = i11;
                drawFilter.height = i21;
                drawFilter.source = imageItem.textureInfoSource;
                drawFilter.visualItem = render;
                this.renderChain.add(drawFilter);
            }
            FaceModel gridSettings = imageItem.gridStyle;
            // Grid overlay: it needs settings that are enabled and non-empty. While pendingRelease
            // is set, the existing overlay only has render() called and no stage is appended.
            if (gridSettings != null && gridSettings.isEnabled() && !gridSettings.isEmpty()) {
                if (gridSettings.pendingRelease) {
                    EffectRenderer overlayFilter = this.overlayFilter;
                    if (overlayFilter != null) {
                        overlayFilter.render();
                    }
                } else {
                    Context context = this.context;
                    EffectRenderer overlayFilter = this.overlayFilter;
                    if (!ModelUtils.hasFlag(overlayFilter)) {
                        overlayFilter = new EffectRenderer(context, 0);
                        // lastVersion is -1 on a new renderer. Below it is reset to -1 whenever
                        // the settings object differs by reference, so a changed input is not
                        // treated as already drawn.
                        overlayFilter.lastVersion = -1;
                        overlayFilter.initialized = true;
                    }
                    this.overlayFilter = overlayFilter;
                    int i1 = this.width;
                    int i2 = this.height;
                    overlayFilter.width = i1;
                    overlayFilter.height = i2;
                    if ((FaceModel) overlayFilter.input != gridSettings) {
                        overlayFilter.lastVersion = -1;
                    }
                    overlayFilter.input = gridSettings;
                    // The overlay draws toward the renderer carried by the current VisualItem.
                    overlayFilter.outputTarget = render.renderer;
                    this.renderChain.add(overlayFilter);
                }
            }
            EffectSettings effectSettings = imageItem.borderStyle;
            if (effectSettings != null) {
                // While the border is processing, the second overlay has render() called, both
                // bitmaps are recycled, and the item's borderStyle is cleared. The next build
                // therefore skips this block entirely, and no border stage is appended this time.
                if (effectSettings.isProcessing) {
                    EffectRenderer overlayFilter = this.secondOverlayFilter;
                    if (overlayFilter != null) {
                        overlayFilter.render();
                    }
                    Bitmap firstBitmap = effectSettings.firstBitmap;
                    if (firstBitmap != null && !firstBitmap.isRecycled()) {
                        firstBitmap.recycle();
                    }
                    Bitmap secondBitmap = effectSettings.secondBitmap;
                    if (secondBitmap != null && !secondBitmap.isRecycled()) {
                        secondBitmap.recycle();
                    }
                    effectSettings.firstBitmap = null;
                    effectSettings.secondBitmap = null;
                    imageItem.borderStyle = null;
                } else if (!effectSettings.isDefault() && effectSettings.areBitmapsValid()) {
                    Context context = this.context;
                    EffectRenderer overlayFilter = this.secondOverlayFilter;
                    if (!ModelUtils.hasFlag(overlayFilter)) {
                        overlayFilter = new EffectRenderer(context, 1);
                        overlayFilter.lastVersion = -1;
                        overlayFilter.initialized = true;
                    }
                    this.secondOverlayFilter = overlayFilter;
                    int i1 = this.width;
                    int i2 = this.height;
                    overlayFilter.width = i1;
                    overlayFilter.height = i2;
                    if ((EffectSettings) overlayFilter.input != effectSettings) {
                        overlayFilter.lastVersion = -1;
                    }
                    overlayFilter.input = effectSettings;
                    overlayFilter.outputTarget = render.renderer;
                    this.renderChain.add(overlayFilter);
                }
            }
            TaskGroup frameConfig = imageItem.frameConfig;
            if (frameConfig != null) {
                // A pending release clears the frame config and releases the mask filter. The
                // field is not set to null, and no stage is appended on this pass.
                if (frameConfig.pendingRelease) {
                    frameConfig.clear();
                    MaskFilter maskFilter = this.maskFilter;
                    if (maskFilter != null) {
                        maskFilter.release();
                    }
                } else if (!frameConfig.isDefault()) {
                    Context context = this.context;
                    MaskFilter maskFilter = this.maskFilter;
                    if (!ModelUtils.hasFlag(maskFilter)) {
                        maskFilter = new MaskFilter(context);
                        // A new MaskFilter is initialised here. A reused one is only resized.
                        maskFilter.init();
                    }
                    this.maskFilter = maskFilter;
                    maskFilter.setOutputSize(this.width, this.height);
                    MaskFilter maskFilter2 = this.maskFilter;
                    TaskGroup frameConfig1 = imageItem.frameConfig;
                    maskFilter2.visualItem = render;
                    maskFilter2.config = frameConfig1;
                    // The selected face drives everything below. hasFace depends on whether its
                    // faceShape texture is valid, and the face sub-filters are sized to the face
                    // rectangle rather than to the working size.
                    maskFilter2.hasFace = GlUtils.isTextureValid(
                            (maskFilter2.landmarkInfo = frameConfig1.getSelectedFace()).faceShape);
                    maskFilter2.maskWidth = maskFilter2.landmarkInfo.faceRect.width();
                    maskFilter2.maskHeight = maskFilter2.landmarkInfo.faceRect.height();
                    // Without a valid face shape, none of the face adjustments run. The mask
                    // filter is still appended, keeping whatever group settings it had before.
                    if (maskFilter2.hasFace) {
                        FilterGroupHolder filterGroupHolder = maskFilter2.adjustGroup;
                        FaceLandmarkInfo faceInfo = maskFilter2.landmarkInfo;
                        filterGroupHolder.landmarkInfo = faceInfo;
                        // The four adjust filters each take a level plus its matching map:
                        // tint/tone, contrast/filter, saturation/eye mask and shadow/skin mask.
                        FilterGroupHolder.applyOpacity(filterGroupHolder.filterA, faceInfo.tintLevel, faceInfo.toneMap);
                        FilterGroupHolder.applyOpacity(filterGroupHolder.filterB, faceInfo.contrastLevel, faceInfo.filterMap);
                        FilterGroupHolder.applyOpacity(filterGroupHolder.filterC, faceInfo.saturationLevel, faceInfo.eyeMask);
                        FilterGroupHolder.applyOpacity(filterGroupHolder.filterD, faceInfo.shadowLevel, faceInfo.skinMask);
                        FaceLandmarkInfo groupInfo = filterGroupHolder.landmarkInfo;
                        // The teeth tidy (the blend pass's openTidy) needs all three: its level
                        // exactly 100 (on), the teeth mask and a face that is not mirrored. The same
                        // test is repeated below to decide whether the blend filter joins the group.
                        boolean blendActive = groupInfo.highlightLevel == 100
                                && GlUtils.isTextureValid(groupInfo.teethMask)
                                && !groupInfo.mirrored;
                        GpuTextureCoordFilter thirdTextureFilter = filterGroupHolder.passThroughFilter;
                        if (blendActive) {
                            // The teeth mask is bound as the pass-through filter's second texture,
                            // and the face shape texture is recorded as its textureId2.
                            thirdTextureFilter.setSecondTexture(faceInfo.teethMask.textureIds[0], false);
                            GpuTextureCoordFilter thirdTextureFilter1 = filterGroupHolder.passThroughFilter;
                            int baseTextureId = faceInfo.faceShape.textureIds[0];
                            int previousTextureId = thirdTextureFilter1.textureId2;
                            // GL_TEXTURE5
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
                            thirdTextureFilter1.textureId2 = baseTextureId;
                            GpuTextureCoordFilter thirdTextureFilter2 = filterGroupHolder.passThroughFilter;
                            // Inside this branch highlightLevel is always 100, so this is 1.
                            int fullBlend = faceInfo.highlightLevel == 100 ? 1 : 0;
                            int modeLocation = thirdTextureFilter2.openTidyLocation;
                            if (modeLocation != -1) {
                                thirdTextureFilter2.setInteger(modeLocation, fullBlend);
                            }
                        } else {
                            // When the teeth tidy is off, its uniform is set to 0, but only if the
                            // shader exposes that location.
                            int modeLocation = thirdTextureFilter.openTidyLocation;
                            if (modeLocation != -1) {
                                thirdTextureFilter.setInteger(modeLocation, 0);
                            }
                        }
                        GpuTextureCoordFilter overlayPass = filterGroupHolder.passThroughFilter;
                        // Bright level is scaled from percent to 0..1: 50 gives an intensity of
                        // 0.5. This is set only when a glow map exists.
                        int overlayLevel = faceInfo.brightLevel;
                        GlFramebuffer overlayFramebuffer = faceInfo.glowMap;
                        if (overlayFramebuffer != null && overlayPass != null) {
                            overlayPass.setTexture(overlayFramebuffer.textureIds[0], false);
                            overlayPass.setIntensity(overlayLevel / 100.0f);
                        }
                        DualInputShaderFilter texturePass = filterGroupHolder.filterE;
                        int textureLevel = faceInfo.smoothLevel;
                        GlFramebuffer textureFramebuffer = faceInfo.blurMap;
                        if (textureFramebuffer != null && texturePass != null) {
                            texturePass.setTexture(textureFramebuffer.textureIds[0], false);
                            // Smooth level is scaled the same way: 80 gives an alpha of 0.8,
                            // applied only when a blur map exists.
                            texturePass.setAlpha(textureLevel / 100.0f);
                        }
                        DualInputShaderFilter grainPass = filterGroupHolder.overlayFilter;
                        int grainLevel = faceInfo.warmthLevel;
                        if (grainPass != null) {
                            // Warmth is divided by 600, not 100: 300 gives 0.5 and 600 gives 1.0.
                            grainPass.setAlpha(grainLevel / 600.0f);
                        }
                        FilterGroupHolder filterGroupHolder2 = maskFilter2.adjustGroup;
                        // Both lists are cleared so the group is rebuilt in a fixed order on every
                        // build: brightness, contrast, saturation, shadow, pass-through, smooth,
                        // warmth.
                        ArrayList arrayList1 = filterGroupHolder2.mergedFilters;
                        if (arrayList1 != null) {
                            arrayList1.clear();
                        }
                        ArrayList arrayList3 = filterGroupHolder2.filters;
                        if (arrayList3 != null) {
                            arrayList3.clear();
                        }
                        // Brightness is always included. Contrast, saturation and sharpness are
                        // left out at level 0, the presenter's neutral.
                        filterGroupHolder2.addFilter(filterGroupHolder2.filterA);
                        if (filterGroupHolder2.landmarkInfo.contrastLevel != 0) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.filterB);
                        }
                        if (filterGroupHolder2.landmarkInfo.saturationLevel != 0) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.filterC);
                        }
                        // Shadow also requires a valid skin mask. A non-zero level without the
                        // mask leaves the filter out.
                        if (filterGroupHolder2.landmarkInfo.shadowLevel != 0 && GlUtils.isTextureValid(filterGroupHolder2.landmarkInfo.skinMask)) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.filterD);
                        }
                        FaceLandmarkInfo blendInfo = filterGroupHolder2.landmarkInfo;
                        // && binds tighter than ||, so the pass-through filter joins when bright
                        // level is non-zero or the full teeth tidy test passes. Example: bright 0,
                        // highlight 100, valid teeth mask, not mirrored: it joins.
                        if (blendInfo.brightLevel != 0 || blendInfo.highlightLevel == 100
                                && GlUtils.isTextureValid(blendInfo.teethMask)
                                && !blendInfo.mirrored) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.passThroughFilter);
                        }
                        FaceLandmarkInfo textureInfo = filterGroupHolder2.landmarkInfo;
                        // Only positive smooth levels count, and they also need a valid blur map.
                        // A level of -10 is left out.
                        if (textureInfo.smoothLevel > 0 && GlUtils.isTextureValid(textureInfo.blurMap)) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.filterE);
                        }
                        // Warmth of any sign other than 0 adds the overlay pass, matching the
                        // signed division above.
                        if (filterGroupHolder2.landmarkInfo.warmthLevel != 0) {
                            filterGroupHolder2.addFilter(filterGroupHolder2.overlayFilter);
                        }
                        // Called after the list is rebuilt, so the merged list matches the filters
                        // just chosen.
                        filterGroupHolder2.updateMergedFilters();
                        maskFilter2.adjustGroup.onOutputSizeChanged(maskFilter2.maskWidth, maskFilter2.maskHeight);
                        maskFilter2.outputFilter.onOutputSizeChanged(maskFilter2.maskWidth, maskFilter2.maskHeight);
                    }
                    // The mask stage is appended for any non-default frame config, with or without
                    // a detected face.
                    this.renderChain.add(this.maskFilter);
                }
            }
            Track2 track2 = imageItem.blendConfig;
            // LUT/background stage: it exists for any non-default blend config and is appended
            // even when nothing changed.
            if (!track2.isDefault()) {
                if (!ModelUtils.hasFlag(this.lutFilter)) {
                    (this.lutFilter = new ColorLutProcessor(Objects.requireNonNull(this.context))).setUp();
                }
                this.lutFilter.setSize(this.width, this.height);
                ColorLutProcessor lutFilter = this.lutFilter;
                Track2 lutObj1 = lutFilter.lastConfig;
                // Textures are rebuilt only when the config differs from the copy stored last
                // time: state, blend mode, retries and strength within 0.0001, pending list, or
                // source id. Example: strength 0.50 against a stored 0.50005 counts as unchanged.
                if (lutObj1 == null || track2.state != lutObj1.state || track2.blendMode != lutObj1.blendMode
                        || !(Math.abs(0) <= 0.0001F)
                        || !(Math.abs(track2.retries - lutObj1.retries) <= 0.0001F)
                        || !(Math.abs(track2.strength - lutObj1.strength) <= 0.0001F)
                        || !Objects.equals(track2.pending, lutObj1.pending)
                        || track2.sourceId != lutObj1.sourceId) {
                    Track2 lutObj5 = lutFilter.lastConfig;
                    // sameSource lets a non-AI state keep its ready base texture when only other
                    // fields changed.
                    boolean sameSource = lutObj5 != null && track2.sourceId == lutObj5.sourceId;
                    BackgroundType backType = track2.state;
                    BackgroundType backType2 = BackgroundType.AI;
                    // Rebuilds lutFilter.texture. An invalid bitmap releases it and sets it to
                    // null. Otherwise a ready texture is released and reused, or a new TextureInfo
                    // is made, and the bitmap is uploaded into it.
                    if (backType != backType2 && (!sameSource || !ModelUtils.isReady(lutFilter.texture))) {
                        boolean validFlag = ImageUtils.isBitmapValid(null);
                        TextureInfo textureInfo2 = lutFilter.texture;
                        if (!validFlag) {
                            if (textureInfo2 != null) {
                                textureInfo2.release();
                            }
                            lutFilter.texture = null;
                        } else {
                            if (ModelUtils.isReady(textureInfo2)) {
                                TextureInfo textureObj2 = lutFilter.texture;
                                if (textureObj2 != null) {
                                    textureObj2.release();
                                }
                            } else {
                                lutFilter.texture = new TextureInfo();
                            }
                            TextureInfo textureObj1 = lutFilter.texture;
                            if (textureObj1 != null) {
                                textureObj1.uploadBitmap(null, false);
                            }
                        }
                    }
                    BackgroundType backType3 = track2.state;
                    BackgroundType backType4 = BackgroundType.LUT;
                    // LUT, BITMAP and AI states load the first path of the pending list. They
                    // reload only when that list differs from the stored one or the LUT texture is
                    // not ready.
                    if (backType3 == backType4 || backType3 == BackgroundType.BITMAP || backType3 == backType2) {
                        List lutList15 = track2.pending;
                        Track2 lutObj6 = lutFilter.lastConfig;
                        if (!Objects.equals(lutList15, lutObj6 != null ? lutObj6.pending : null)
                                || !ModelUtils.isReady(lutFilter.lutTexture)) {
                            // AI loads at the filter's larger side and the other states at 512.
                            // Example: a 1080x1920 AI background loads with 1920.
                            int lutInt3 = track2.state == backType2
                                    ? Math.max(lutFilter.width, lutFilter.height) : 512;
                            Bitmap lutBitmap1 = ImageLoadUtils.loadBitmap(lutFilter.context,
                                    (String) CollectionsKt.firstOrNull(track2.pending), track2.state == backType4, true, 1, lutInt3);
                            boolean lutValid = ImageUtils.isBitmapValid(lutBitmap1);
                            TextureInfo textureInfo1 = lutFilter.lutTexture;
                            // A load failure releases the LUT texture and sets it to null. A
                            // success either reuses a released, previously ready texture or
                            // creates a new TextureInfo.
                            if (!lutValid) {
                                if (textureInfo1 != null) {
                                    textureInfo1.release();
                                }
                                lutFilter.lutTexture = null;
                            } else {
                                if (ModelUtils.isReady(textureInfo1)) {
                                    TextureInfo textureObj5 = lutFilter.lutTexture;
                                    if (textureObj5 != null) {
                                        textureObj5.release();
                                    }
                                } else {
                                    lutFilter.lutTexture = new TextureInfo();
                                }
                                TextureInfo textureObj8 = lutFilter.lutTexture;
                                if (textureObj8 != null) {
                                    textureObj8.uploadBitmap(lutBitmap1, false);
                                }
                            }
                        }
                    }
                    // A copy is stored so that later changes to the item's config still compare as
                    // different on the next build.
                    lutFilter.lastConfig = track2.copy();
                }
                this.renderChain.add(this.lutFilter);
            }
            // The source bitmap is uploaded into the item's mask texture only when lastDrawTime
            // has moved. Example: lastTimestamp 100 with an item at 100 skips the upload, and an
            // item at 101 uploads.
            if (imageItem.lastDrawTime != this.lastTimestamp && ImageUtils.isBitmapValid(imageItem.sourceBitmap)) {
                Bitmap bitmap = imageItem.sourceBitmap;
                if (!ModelUtils.isReady(imageItem.maskTexture)) {
                    imageItem.maskTexture = new TextureInfo();
                }
                imageItem.maskTexture.uploadBitmap(bitmap, false);
                this.lastTimestamp = imageItem.lastDrawTime;
            }
            // With no valid source bitmap the stamp goes back to 0, so the next valid bitmap with
            // a non-zero draw time is uploaded again.
            if (!ImageUtils.isBitmapValid(imageItem.sourceBitmap)) {
                this.lastTimestamp = 0L;
            }
            MaskInfo maskInfo = imageItem.pipHighlight;
            // && binds first: the glow stage runs when a mask was updated and its bitmap is valid,
            // or when the highlight is simply enabled.
            if (maskInfo.updateTime != 0L && ImageUtils.isBitmapValid(maskInfo.maskBitmap) || maskInfo.enabled) {
                Context context = this.context;
                FilterWrapper filterWrapper = this.glowFilter;
                if (!ModelUtils.hasFlag(filterWrapper)) {
                    filterWrapper = new FilterWrapper(context, 1);
                    // A new glow wrapper gets its own TextureInfo as secondary. That texture holds
                    // the highlight mask.
                    filterWrapper.secondary = new TextureInfo();
                    filterWrapper.setUp();
                }
                this.glowFilter = filterWrapper;
                filterWrapper.setSize(this.width, this.height);
                FilterWrapper glowWrapper = this.glowFilter;
                MaskInfo maskInfo1 = imageItem.pipHighlight;
                TextureInfo sourceTexture = imageItem.sourceTexture;
                TextureInfo glowTex = (TextureInfo) glowWrapper.secondary;
                // The mask bitmap is loaded again on every build where the update condition holds.
                if (0L != maskInfo1.updateTime && ImageUtils.isBitmapValid(maskInfo1.maskBitmap)) {
                    glowTex.loadBitmap(maskInfo1.maskBitmap);
                }
                GlowEffectFilter glowEffect = (GlowEffectFilter) glowWrapper.primary;
                glowEffect.config = maskInfo1;
                glowEffect.sourceTexture = sourceTexture;
                int colorLocation = glowEffect.valueLocation;
                int maskColor = maskInfo1.maskColor;
                // The colour int is normalised to RGBA floats in 0..1. Example: 0x80FF0000 gives
                // (1, 0, 0, about 0.502).
                float[] colors = {Color.red(maskColor) / 255.0f, Color.green(maskColor) / 255.0f,
                        Color.blue(maskColor) / 255.0f, Color.alpha(maskColor) / 255.0f};
                if (colorLocation >= 0) {
                    // The uniform write is queued to run at draw time and is skipped when the
                    // shader lacks the location.
                    glowEffect.runOnDraw(new UniformVecTask(colorLocation, 4, colors));
                }
                glowEffect.setTexture(glowTex.texId, false);
                glowEffect.setUniformMatrix4f(glowEffect.matrixLocation, (float[]) glowEffect.extra);
                ((GlowEffectFilter) glowWrapper.primary).onOutputSizeChanged(glowWrapper.width, glowWrapper.height);
                this.renderChain.add(this.glowFilter);
            } else {
                // When the highlight is off, the wrapper is released but the field keeps it.
                FilterWrapper filterWrapper = this.glowFilter;
                if (filterWrapper != null) {
                    filterWrapper.release();
                }
            }
        }
        // This runs for released items too. It sits between the two groups of stages, so any size
        // change it makes applies only to the stages after it.
        applyRotationAndFlip(imageItem);
        if (!imageItem.released) {
            // Filter stage (holder kind 2): it is used whenever the item's filter chain has
            // properties.
            if (!imageItem.filterChain.isPropertiesEmpty()) {
                Context context = this.context;
                FilterHolder filterObj = this.overlayHolder;
                if (!ModelUtils.hasFlag(filterObj)) {
                    filterObj = new FilterHolder(context, 2);
                    filterObj.init();
                }
                this.overlayHolder = filterObj;
                filterObj.setOutputSize(this.width, this.height);
                FilterHolder filterUtil = this.overlayHolder;
                FilterProperty filterProperty = imageItem.filterChain;
                TextureInfo maskTexture = imageItem.maskTexture;
                String imgPath = imageItem.imagePath;
                ((Renderer2) filterUtil.filter).setFilterProperty(filterUtil.context, filterProperty, maskTexture, imgPath);
                ((Renderer2) filterUtil.filter).prepare();
                ((Renderer2) filterUtil.filter).onOutputSizeChanged(filterUtil.surfaceWidth, filterUtil.surfaceHeight);
                this.renderChain.add(this.overlayHolder);
            }
            // The effect stage is built from the item's mosaic settings and needs both a path and
            // an effect type.
            EffectProperty texSrc = EffectProperty.of(imageItem.mosaicSettings);
            if (!TextUtils.isEmpty(texSrc.path) && !TextUtils.isEmpty(texSrc.effectType)) {
                Context context = this.context;
                FilterWrapper filterWrapper = this.effectFilter;
                if (!ModelUtils.hasFlag(filterWrapper)) {
                    filterWrapper = new FilterWrapper(context, 0);
                    // On a new effect wrapper, primary holds this string. The effect filter itself
                    // lives in secondary.
                    filterWrapper.primary = "FilterTextureConverter";
                    filterWrapper.setUp();
                }
                this.effectFilter = filterWrapper;
                filterWrapper.setSize(this.width, this.height);
                FilterWrapper effectWrapper = this.effectFilter;
                TextureInfo mInfo = imageItem.maskTexture;
                boolean legacy = this.legacyMode;
                long imageTimeMs = imageItem.lastDrawTime;
                Context ctx = effectWrapper.context;
                BaseEffectFilter effect = (BaseEffectFilter) effectWrapper.secondary;
                // The effect object is rebuilt only when none exists or the effect name changed.
                // The old one is disposed first. The type is not compared, only the name.
                if (effect == null || !TextUtils.equals(effect.effectName, texSrc.effectName)) {
                    ModelUtils.disposeIfNotNull(effect);
                    Logger2.log("EffectFilterCreateUtils", " createEffectFilter " + texSrc.effectType);
                    if (TextUtils.isEmpty(texSrc.effectType)) {
                        Logger2.log("EffectFilterCreateUtils", " createEffectFilterIfNeed error mEffectType empty");
                        Analytics.recordException(new Throwable("createEffectFilterIfNeed error mEffectType empty"), null, "");
                        effect = null;
                    } else {
                        String creatorType = texSrc.effectType;
                        // The effect type picks the family and, within most families, the effect
                        // name picks the variant. An unknown type leaves effect null.
                        switch (creatorType) {
                            case "overlay": {
                                PatternOverlayFilter overlayEffect = new PatternOverlayFilter(ctx,
                                        "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}",
                                        GPUImageNativeLibrary.a(ctx, 49));
                                effect = overlayEffect;
                                overlayEffect.transformMatrix = new float[16];
                                overlayEffect.overlayTexture = new TextureInfo();
                                overlayEffect.maskTexture = new TextureInfo();
                                break;
                            }
                            case "cameraWeather": {
                                String effectName = texSrc.effectName;
                                // Within this family, only the name waterDrop selects mode 5.
                                // Every other name gets mode 4.
                                effect = !effectName.equals("waterDrop")
                                        ? new CameraWeatherFilter(ctx, 4, GPUImageNativeLibrary.a(ctx, 98))
                                        : new CameraWeatherFilter(ctx, 5, GPUImageNativeLibrary.a(ctx, 34));
                                break;
                            }
                            case "blur": {
                                // Two steps: the name maps to an index, and the index picks the
                                // construction. An unknown name keeps -1 and falls to the default
                                // branch. Example: Spin maps to 4, which builds a
                                // TwoPassBlurFilter in mode 3 with a RadialBlurProgram in mode 1.
                                int blurIndex = -1;
                                String effectName = texSrc.effectName;
                                switch (effectName) {
                                    case "Mosaic":
                                        blurIndex = 0;
                                        break;
                                    case "Motion":
                                        blurIndex = 1;
                                        break;
                                    case "Radial":
                                        blurIndex = 2;
                                        break;
                                    case "MosaicTriangles":
                                        blurIndex = 3;
                                        break;
                                    case "Spin":
                                        blurIndex = 4;
                                        break;
                                    case "Matte":
                                        blurIndex = 5;
                                        break;
                                    case "MosaicCircle":
                                        blurIndex = 6;
                                        break;
                                    case "Bokeh01":
                                        blurIndex = 7;
                                        break;
                                    case "Bokeh02":
                                        blurIndex = 8;
                                        break;
                                    case "Bokeh03":
                                        blurIndex = 9;
                                        break;
                                    case "Bokeh04":
                                        blurIndex = 10;
                                        break;
                                    case "Bokeh05":
                                        blurIndex = 11;
                                        break;
                                    case "Bokeh06":
                                        blurIndex = 12;
                                        break;
                                    case "Bokeh07":
                                        blurIndex = 13;
                                        break;
                                    default:
                                        break;
                                }
                                TwoPassBlurFilter twoPass;
                                switch (blurIndex) {
                                    case 0:
                                        effect = new CameraWeatherFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 38));
                                        break;
                                    case 1:
                                        twoPass = new TwoPassBlurFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 68));
                                        effect = twoPass;
                                        (twoPass.blurPass = new BlurPassFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 1))).init();
                                        break;
                                    case 2: {
                                        twoPass = new TwoPassBlurFilter(ctx, 2, GPUImageNativeLibrary.a(ctx, 68));
                                        effect = twoPass;
                                        RadialBlurProgram radialBlurProgram = new RadialBlurProgram(ctx, 0, GPUImageNativeLibrary.a(ctx, 114));
                                        // Radial and spin programs start with a two-float center
                                        // array.
                                        radialBlurProgram.center = new float[2];
                                        twoPass.blurPass = radialBlurProgram;
                                        radialBlurProgram.init();
                                        break;
                                    }
                                    case 3:
                                        effect = new CameraWeatherFilter(ctx, 2, GPUImageNativeLibrary.a(ctx, 31));
                                        break;
                                    case 4: {
                                        twoPass = new TwoPassBlurFilter(ctx, 3, GPUImageNativeLibrary.a(ctx, 68));
                                        effect = twoPass;
                                        RadialBlurProgram spinBlurProgram = new RadialBlurProgram(ctx, 1, GPUImageNativeLibrary.a(ctx, 14));
                                        spinBlurProgram.center = new float[2];
                                        twoPass.blurPass = spinBlurProgram;
                                        spinBlurProgram.init();
                                        break;
                                    }
                                    case 5:
                                        twoPass = new TwoPassBlurFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 68));
                                        effect = twoPass;
                                        (twoPass.blurPass = new BlurPassFilter(ctx, 0,
                                                "precision highp float;\nvarying  vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n uniform  float progress;\nconst float pi = 3.1415926;\n float rand(float id){\n     return fract(sin(id*400.) * 4375.5453);\n }\n  vec2 blur( vec2 u){\n     vec3 col = vec3(0.);\n    for (float i = 0.; i < 5.0; ++i) {\n        float rad = i/5.0 * 6.2832;\n         vec2 offset = vec2(cos(rad),sin(rad)) ;\n        offset *= rand(u.x+u.y);\n        u -= offset*0.015;\n    }\n    return u;\n}\nvec4 fun0(vec2 uv){\n     float time = (0.5 - abs(mod((progress+19.0)*0.005, 1.) - 0.5) - 0.1) * 30. + 5.;\n     for (float i = 0.; i < time; ++i) {\n         uv = blur(uv);\n     }\n    vec4 fragColor = texture2D(inputImageTexture,uv);\n    vec4 srcColor = texture2D(inputImageTexture, textureCoordinate);\n    return vec4(fragColor.rgb ,srcColor.a);\n}\nvoid main(){\n     vec4 blendCoor = vec4(textureCoordinate, 0.0, 1.0);\n     gl_FragColor = fun0(textureCoordinate);\n}"))
                                                .init();
                                        break;
                                    case 6:
                                        effect = new CameraWeatherFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 67));
                                        break;
                                    // Bokeh01–04, 06 and 07 share one BokehEffectFilter class.
                                    // Bokeh05 (index 11) gets its own two-stage build below.
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 12:
                                    case 13:
                                        effect = new BokehEffectFilter(ctx, GPUImageNativeLibrary.a(ctx, 68));
                                        break;
                                    case 11: {
                                        // Two inner programs, a working pass and an output pass,
                                        // are each initialised as soon as they are attached.
                                        BlurRenderFilter bokehBase = new BlurRenderFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 68));
                                        BaseFilter firstPass = new PatternOverlayFilter(ctx,
                                                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                                                GPUImageNativeLibrary.a(ctx, 87), 0);
                                        bokehBase.workingBuffer = firstPass;
                                        firstPass.init();
                                        BaseFilter secondPass = new DualInputShaderFilter(ctx);
                                        bokehBase.pipelineOutput = secondPass;
                                        secondPass.init();
                                        effect = bokehBase;
                                        break;
                                    }
                                    default: {
                                        // Unknown blur names end up here, with an 11-step bitmap
                                        // blur and a separate output TextureInfo.
                                        BlurRenderFilter pixelBase = new BlurRenderFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 72));
                                        effect = pixelBase;
                                        pixelBase.intermediateTexture = new BitmapBlur(11);
                                        pixelBase.pipelineOutput = new TextureInfo();
                                        break;
                                    }
                                }
                                break;
                            }
                            case "punk": {
                                String effectName = texSrc.effectName;
                                PatternEffectFilter patternEffect;
                                LineEffectFilter lineEffect;
                                // Punk variants are picked by name. Any name not listed falls back
                                // to PatternEffectFilter mode 0.
                                switch (effectName) {
                                    case "RGBStroke": {
                                        RgbStrokeFilter strokeFilter = new RgbStrokeFilter(ctx, GPUImageNativeLibrary.a(ctx, 105));
                                        effect = strokeFilter;
                                        strokeFilter.cachedWidth = -1;
                                        strokeFilter.cachedHeight = -1;
                                        break;
                                    }
                                    case "Sketch":
                                        patternEffect = new PatternEffectFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 55));
                                        effect = patternEffect;
                                        patternEffect.patternTexture = new TextureInfo();
                                        break;
                                    case "Rainbow": {
                                        RainbowFilter rainbowFilter = new RainbowFilter(ctx, GPUImageNativeLibrary.a(ctx, 108));
                                        effect = rainbowFilter;
                                        rainbowFilter.texture = new TextureInfo();
                                        break;
                                    }
                                    case "ShapeBlack": {
                                        BokehEffectFilter shapeFilter = new BokehEffectFilter(ctx,
                                                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                                                GPUImageNativeLibrary.a(ctx, 15));
                                        effect = shapeFilter;
                                        shapeFilter.blurFilter = new float[16];
                                        shapeFilter.overlayFilter = new float[]{0.5f, 0.5f};
                                        shapeFilter.filter = new TextureInfo();
                                        break;
                                    }
                                    case "Dot":
                                        effect = new CameraWeatherFilter(ctx, 7, GPUImageNativeLibrary.a(ctx, 43));
                                        break;
                                    case "P_B":
                                        effect = new NegativeFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 8));
                                        break;
                                    case "RGB":
                                        effect = new FisheyeFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 2));
                                        break;
                                    case "JPEG":
                                        effect = new CameraWeatherFilter(ctx, 8, GPUImageNativeLibrary.a(ctx, 112));
                                        break;
                                    case "Line":
                                        lineEffect = new LineEffectFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 50));
                                        effect = lineEffect;
                                        lineEffect.lineTexture = new TextureInfo();
                                        break;
                                    case "BadTv":
                                        effect = new CameraWeatherFilter(ctx, 6, GPUImageNativeLibrary.a(ctx, 121));
                                        break;
                                    case "Moire":
                                        effect = new CameraWeatherFilter(ctx, 9, GPUImageNativeLibrary.a(ctx, 11));
                                        break;
                                    // Twill differs from Line by its mode and by a second line
                                    // texture.
                                    case "Twill":
                                        lineEffect = new LineEffectFilter(ctx, 1, GPUImageNativeLibrary.a(ctx, 6));
                                        effect = lineEffect;
                                        lineEffect.lineTexture = new TextureInfo();
                                        lineEffect.secondLineTexture = new TextureInfo();
                                        break;
                                    case "Fisheye":
                                        effect = new FisheyeFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 35));
                                        break;
                                    case "Negative":
                                        effect = new NegativeFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 3));
                                        break;
                                    default:
                                        patternEffect = new PatternEffectFilter(ctx, 0, GPUImageNativeLibrary.a(ctx, 62));
                                        effect = patternEffect;
                                        patternEffect.patternTexture = new TextureInfo();
                                        break;
                                }
                                break;
                            }
                            case "blend": {
                                BlendEffectFilter blendEffect = new BlendEffectFilter(ctx,
                                        "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}",
                                        GPUImageNativeLibrary.a(ctx, 9));
                                effect = blendEffect;
                                blendEffect.transformMatrix = new float[16];
                                blendEffect.center = new float[]{0.5f, 0.5f};
                                blendEffect.blendTexture = new TextureInfo();
                                break;
                            }
                            case "bling": {
                                String effectName = texSrc.effectName;
                                switch (effectName) {
                                    case "GlowRadial":
                                        effect = new PatternEffectFilter(ctx, 2, GPUImageNativeLibrary.a(ctx, 131));
                                        break;
                                    case "GlowCross": {
                                        GlowCrossFilter crossFilter = new GlowCrossFilter(ctx, GPUImageNativeLibrary.a(ctx, 75));
                                        effect = crossFilter;
                                        // The last path starts empty, so the first real path
                                        // counts as a change.
                                        crossFilter.lastPath = "";
                                        crossFilter.glowTexture = new TextureInfo();
                                        break;
                                    }
                                    case "GlowPearl":
                                        effect = new GlowPearlFilter(ctx);
                                        break;
                                    default: {
                                        GlowFilter glow = new GlowFilter(ctx, GPUImageNativeLibrary.a(ctx, 64));
                                        effect = glow;
                                        glow.mode = 1;
                                        glow.glowPoints = new ArrayList<>();
                                        glow.glowSizes = new ArrayList<>();
                                        glow.lastPath = "";
                                        glow.glowTexture = new TextureInfo();
                                        glow.maskTexture = new TextureInfo();
                                        glow.blur = new BitmapBlur(11);
                                        break;
                                    }
                                }
                                break;
                            }
                            case "clone": {
                                String effectName = texSrc.effectName;
                                // Four names map to GradientPathRenderer modes 0 to 3. Every other
                                // clone name uses CloneFilter.
                                switch (effectName) {
                                    case "Circuit":
                                        effect = new GradientPathRenderer(ctx, 0, GPUImageNativeLibrary.a(ctx, 119));
                                        break;
                                    case "Sidelap":
                                        effect = new GradientPathRenderer(ctx, 1, GPUImageNativeLibrary.a(ctx, 95));
                                        break;
                                    case "Soul":
                                        effect = new GradientPathRenderer(ctx, 2, GPUImageNativeLibrary.a(ctx, 81));
                                        break;
                                    case "Split":
                                        effect = new GradientPathRenderer(ctx, 3, GPUImageNativeLibrary.a(ctx, 57));
                                        break;
                                    default:
                                        effect = new CloneFilter(ctx, GPUImageNativeLibrary.a(ctx, 17));
                                        break;
                                }
                                break;
                            }
                            case "split": {
                                String effectName = texSrc.effectName;
                                // Split names not listed give null, which is then logged and
                                // recorded as an error below.
                                switch (effectName) {
                                    case "SplitFour":
                                        effect = new SplitScreenFilter(ctx, GPUImageNativeLibrary.a(ctx, 89));
                                        break;
                                    case "SplitNine":
                                        effect = new SplitScreenFilter(ctx, GPUImageNativeLibrary.a(ctx, 122));
                                        break;
                                    case "SplitSix":
                                        effect = new SplitScreenFilter(ctx, GPUImageNativeLibrary.a(ctx, 41));
                                        break;
                                    case "splitExchangeLR":
                                        effect = new CameraWeatherFilter(ctx, 3, GPUImageNativeLibrary.a(ctx, 7));
                                        break;
                                    default:
                                        effect = null;
                                        break;
                                }
                                break;
                            }
                            default:
                                effect = null;
                                break;
                        }
                        // A null effect is logged and recorded. A constructed one is given its
                        // name before init.
                        if (effect == null) {
                            Logger2.log("EffectFilterCreateUtils", " createEffectFilterIfNeed error ");
                            Analytics.recordException(new Throwable("createEffectFilterIfNeed error  mEffectType : " + texSrc.effectType), null, "");
                            effect = null;
                        } else {
                            effect.setEffectName(texSrc.effectName);
                            effect.init();
                        }
                    }
                }
                // secondary is overwritten even with null. A failed creation therefore leaves no
                // effect, and the next build tries again.
                effectWrapper.secondary = effect;
                if (effect != null) {
                    // The effect takes the wrapper's working size and the mode flag on every
                    // build, not only when it is created.
                    effect.legacyMode = legacy;
                    effect.onOutputSizeChanged(effectWrapper.width, effectWrapper.height);
                    BaseEffectFilter currentEffect = (BaseEffectFilter) effectWrapper.secondary;
                    // The item's mask (its ground tab's), which the masked effects read.
                    currentEffect.maskTexture = mInfo;
                    // Legacy mode advances by frame index. Otherwise the effect takes the item's
                    // draw time and then the properties together with the mask.
                    if (legacy) {
                        currentEffect.updateFrame(texSrc, frameIndex);
                    } else {
                        currentEffect.setTimestamp(imageTimeMs);
                        ((BaseEffectFilter) effectWrapper.secondary).updateProperty(texSrc, mInfo);
                    }
                }
                // The wrapper is appended even when no effect could be built.
                this.renderChain.add(this.effectFilter);
            } else {
                // Turning the effect off destroys only the inner effect and clears secondary. The
                // wrapper stays cached.
                FilterWrapper filterWrapper = this.effectFilter;
                if (filterWrapper != null) {
                    BaseEffectFilter effect = (BaseEffectFilter) filterWrapper.secondary;
                    if (effect != null) {
                        effect.destroy();
                        filterWrapper.secondary = null;
                    }
                }
            }
            // Edging (holder kind 3) is driven by colorSettings.id. An empty id releases the
            // holder and appends nothing.
            if (TextUtils.isEmpty(imageItem.colorSettings.id)) {
                FilterHolder edgingHolder = this.edgingHolder;
                if (edgingHolder != null) {
                    edgingHolder.release();
                }
            } else {
                // Edging can change the canvas size, and the size it returns becomes the working
                // size for this stage and every one after it.
                ImageSize imageSize = imageItem.colorSettings.getOutputSize(this.width, this.height);
                this.width = imageSize.width;
                this.height = imageSize.height;
                Context context = this.context;
                FilterHolder edgingHolder = this.edgingHolder;
                if (!ModelUtils.hasFlag(edgingHolder)) {
                    edgingHolder = new FilterHolder(context, 3);
                    edgingHolder.init();
                }
                this.edgingHolder = edgingHolder;
                edgingHolder.setOutputSize(this.width, this.height);
                FilterHolder holder = this.edgingHolder;
                FrameProperty edging = imageItem.colorSettings;
                Context holderContext = holder.context;
                BaseFilter baseFilter = (EdgingFilter) holder.filter;
                // The holder's EdgingFilter is replaced when ModelUtils.hasOption rejects it.
                // Either way it is resized to the holder's surface.
                if (!ModelUtils.hasOption(baseFilter)) {
                    baseFilter = new EdgingFilter(holderContext);
                    baseFilter.init();
                }
                holder.filter = baseFilter;
                baseFilter.onOutputSizeChanged(holder.surfaceWidth, holder.surfaceHeight);
                EdgingFilter edgingFilter = (EdgingFilter) holder.filter;
                edgingFilter.property = edging;
                TextureInfo maskTexture = edgingFilter.maskTexture;
                TextureInfo patternTexture = edgingFilter.patternTexture;
                // The pattern is reloaded when its texture is invalid or the pattern path changed.
                // It is decoded with a bound of the larger output side.
                if (!patternTexture.isValid() || !TextUtils.equals(edgingFilter.patternPath, edging.patternPath)) {
                    String path = edgingFilter.patternPath = edging.patternPath;
                    Bitmap bitmap = ImageLoadUtils.loadBitmap(edgingFilter.context, path, false, false, edging.scaleType,
                            Math.max(edgingFilter.outputWidth, edgingFilter.outputHeight));
                    // A bad pattern bitmap is only logged. The mask setup below is skipped and the
                    // old pattern texture stays as it is.
                    if (!ImageUtils.isBitmapValid(bitmap)) {
                        Logger2.log("EdgingFilter", "pattern bitmap  size error");
                    } else {
                        // With a mask path, the mask becomes the second texture, the mask flag
                        // uniform is set to 1, and maskOffsets is made to hold exactly count
                        // floats. A new array starts at zero.
                        patternTexture.uploadBitmap(bitmap, true);
                        if (!TextUtils.isEmpty(edging.maskPath)) {
                            maskTexture.uploadBitmap(ImageLoadUtils.loadBitmap(edgingFilter.context, edging.maskPath, false, true,
                                    edging.scaleType, Math.max(edgingFilter.outputWidth, edgingFilter.outputHeight)), false);
                            edgingFilter.setSecondTexture(maskTexture.texId, false);
                            edgingFilter.setInteger(edgingFilter.maskEnabledLocation, 1);
                            if (edging.maskOffsets == null || edging.maskOffsets.length != edging.count) {
                                edging.maskOffsets = new float[edging.count];
                            }
                            edgingFilter.setFloatArray(edgingFilter.maskOffsetsLocation, edging.maskOffsets);
                        } else {
                            // Without a mask path, the mask texture is recycled and the mask flag
                            // uniform is set to 0.
                            ModelUtils.recycleIfReady(maskTexture);
                            edgingFilter.setInteger(edgingFilter.maskEnabledLocation, 0);
                        }
                    }
                }
                // Per-item matrices are written only with a valid pattern. Item i fills
                // inverseMatrices from i*16 and colors from i*4, so count 3 needs 48 and 12 floats
                // and at least three render items.
                if (patternTexture.isValid()) {
                    float spacing = edging.spacing;
                    float[] colors = edgingFilter.colors;
                    float[] inverseMatrices = edgingFilter.inverseMatrices;
                    float[] itemMatrix = edgingFilter.itemMatrix;
                    edgingFilter.setInteger(edgingFilter.countLocation, edging.count);
                    // The float multiply makes this a float division. Example: ratio 16:9 gives
                    // about 1.778, which scales the y axis in mode 1.
                    float aspect = edging.ratioWidth * 1.0f / edging.ratioHeight;
                    for (int index = 0; index < edging.count; index++) {
                        FrameRenderItem edgingItem = edging.renderItems.get(index);
                        // Non-zero modes scale y by the aspect before translating and set the mode
                        // and spacing uniforms inside the loop. Mode 0 instead folds spacing and
                        // aspect into scaleMatrix.
                        if (edging.mode != 0) {
                            edgingFilter.setFloatArray(edgingFilter.modeParamsLocation, edging.modeParams);
                            edgingFilter.setFloat(spacing, edgingFilter.spacingLocation);
                            System.arraycopy(edgingItem.matrix, 0, itemMatrix, 0, 16);
                            MatrixUtils.scale(1.0f, aspect, itemMatrix);
                            MatrixUtils.translate(edgingItem.translateX, edgingItem.translateY, itemMatrix);
                        } else {
                            System.arraycopy(edgingItem.matrix, 0, itemMatrix, 0, 16);
                            TransformUtils.scaleMatrix(spacing, aspect, true, itemMatrix);
                            MatrixUtils.translate(edgingItem.translateX, edgingItem.translateY, itemMatrix);
                        }
                        // The shader receives the inverse of each item matrix, computed here with
                        // Matrix4f.
                        Matrix4f matrix4f = new Matrix4f(itemMatrix);
                        matrix4f.inverse();
                        System.arraycopy(matrix4f.getArray(), 0, inverseMatrices, index * 16, 16);
                        System.arraycopy(edgingItem.color, 0, colors, index * 4, 4);
                    }
                    edgingFilter.setFloatArray(edgingFilter.matricesLocation, inverseMatrices);
                    edgingFilter.setFloatArray(edgingFilter.colorsLocation, colors);
                    edgingFilter.setTexture(patternTexture.texId, false);
                }
                // Mode, blend mode and alphas are set even when the pattern failed to load.
                edgingFilter.setInteger(edgingFilter.modeLocation, edging.mode);
                float[] alphas = edging.alphas;
                // The item's alphas array is replaced by a zeroed one whenever its length differs
                // from count.
                if (alphas == null || alphas.length != edging.count) {
                    edging.alphas = new float[edging.count];
                }
                edgingFilter.blendMode = edging.blendMode;
                edgingFilter.setFloatArray(edgingFilter.alphasLocation, edging.alphas);
                // Paths are comma-separated. With one path, the second colour path reuses the
                // first result. Example: "a.png" gives both slots a.png, and "a.png,b.png" loads
                // each into its own texture.
                if (!TextUtils.isEmpty(edging.colorPaths)) {
                    String[] paths = edging.colorPaths.split(",");
                    if (paths == null) {
                        Logger2.log("frameFilter", "setUpFilterInfo length error ");
                    } else {
                        String firstPath = paths[0];
                        String previousFirst = edgingFilter.firstColorPath;
                        // loadColorTexture receives the previously stored path. What it returns is
                        // stored for comparison on the next build.
                        String loadedFirst = edgingFilter.firstColorPath = edgingFilter.loadColorTexture(
                                edging.scaleType, edgingFilter.firstColorTexture, firstPath, previousFirst);
                        if (paths.length < 2) {
                            edgingFilter.secondColorPath = loadedFirst;
                        } else {
                            String secondPath = paths[1];
                            String previousSecond = edgingFilter.secondColorPath;
                            edgingFilter.secondColorPath = edgingFilter.loadColorTexture(
                                    edging.scaleType, edgingFilter.secondColorTexture, secondPath, previousSecond);
                        }
                    }
                }
                // sizes follows the same rule as alphas: it is replaced by a zeroed array of count
                // floats whenever its length does not match.
                float[] sizes = edging.sizes;
                if (sizes == null || sizes.length != edging.count) {
                    edging.sizes = new float[edging.count];
                }
                edgingFilter.setFloatArray(edgingFilter.sizesLocation, edging.sizes);
                this.renderChain.add(this.edgingHolder);
            }
            // The cutout stage needs a ready mask texture. Without one the state is only logged
            // and the stage is skipped for this build.
            if (!imageItem.stickerStyle.isNone()) {
                if (!ModelUtils.isReady(imageItem.maskTexture)) {
                    Logger2.log("ImageTextureBuilder",
                            "setCutoutProperty mMaskTextureInfo " + imageItem.maskTexture);
                } else {
                    Context context = this.context;
                    FilterHolder cutoutHolder = this.cutoutHolder;
                    if (!ModelUtils.hasFlag(cutoutHolder)) {
                        cutoutHolder = new FilterHolder(context, 1);
                        if (!cutoutHolder.initialized) {
                            cutoutHolder.initialized = true;
                            cutoutHolder.filter = CutoutRenderFilter.create(cutoutHolder.context,
                                    (CutoutRenderFilter) cutoutHolder.filter, false);
                        }
                    }
                    this.cutoutHolder = cutoutHolder;
                    int byteGlowSizeW = this.width;
                    int byteGlowSizeH = this.height;
                    // The CutoutRenderFilter is re-created through create and resized only when
                    // the working size differs from the holder's surface.
                    if (cutoutHolder.surfaceWidth != byteGlowSizeW || cutoutHolder.surfaceHeight != byteGlowSizeH) {
                        cutoutHolder.surfaceWidth = byteGlowSizeW;
                        cutoutHolder.surfaceHeight = byteGlowSizeH;
                        BaseGpuFilter cutoutBase = CutoutRenderFilter.create(cutoutHolder.context,
                                (CutoutRenderFilter) cutoutHolder.filter, false);
                        cutoutHolder.filter = cutoutBase;
                        cutoutBase.onOutputSizeChanged(byteGlowSizeW, byteGlowSizeH);
                    }
                    FilterHolder holder = this.cutoutHolder;
                    ColorCloneable cutoutProperty = imageItem.stickerStyle;
                    float ratio = imageItem.getRatio();
                    TextureInfo maskTexture = imageItem.maskTexture;
                    long timestamp = imageItem.lastDrawTime;
                    ((CutoutRenderFilter) holder.filter).drawFrame(render.renderer, cutoutProperty, -1L, ratio, maskTexture, timestamp);
                    ((CutoutRenderFilter) holder.filter).rebuildFilters();
                    ((CutoutRenderFilter) holder.filter).onOutputSizeChanged(holder.surfaceWidth, holder.surfaceHeight);
                    this.renderChain.add(this.cutoutHolder);
                }
            }
            // These four steps run in a fixed order and append, in turn, stickers, text, particles
            // and the tattoo stage.
            updateStickers(imageItem, render);
            updateTextLayers(imageItem);
            ParticleConfig m = imageItem.particleConfig;
            if (m != null && !m.released) {
                boolean idle;
                // A config is idle when its intensity is below 0.005 in magnitude and its emitter
                // is finished or missing. Example: intensity 0.003 with no emitter, not dirty and
                // not animating appends nothing and keeps the cached filter.
                if (Math.abs(m.intensity) < 0.005f) {
                    ParticleEmitter emitter = m.emitter;
                    idle = emitter != null ? emitter.isFinished() : true;
                } else {
                    idle = false;
                }
                ParticleConfig particleConfig2;
                // Dirty or animating configs keep the stage even when idle.
                if (!idle || (particleConfig2 = imageItem.particleConfig).dirty || particleConfig2.animating) {
                    Context context = this.context;
                    ParticleFilter particleFilter = this.particleFilter;
                    if (!ModelUtils.hasFlag(particleFilter)) {
                        particleFilter = new ParticleFilter(context);
                        particleFilter.setUp();
                    }
                    this.particleFilter = particleFilter;
                    int canvasWidth = this.width;
                    int canvasHeight = this.height;
                    particleFilter.canvasWidth = canvasWidth;
                    particleFilter.canvasHeight = canvasHeight;
                    ParticleConfig particleConfig3 = imageItem.particleConfig;
                    int customWidth = particleConfig3.customWidth;
                    int customHeight;
                    // A custom size is used only when both sides are positive. Otherwise the stage
                    // draws at the canvas size.
                    if (customWidth > 0 && (customHeight = particleConfig3.customHeight) > 0) {
                        particleFilter.width = customWidth;
                        particleFilter.height = customHeight;
                    } else {
                        particleFilter.width = canvasWidth;
                        particleFilter.height = canvasHeight;
                    }
                    particleFilter.setConfig(particleConfig3);
                    this.renderChain.add(this.particleFilter);
                }
            } else {
                // Reached when there is no config or it is released. An initialized filter gets
                // the config back after it is unflagged and reset, and is then released and
                // dropped.
                RenderableBase particleFilter = this.particleFilter;
                if (particleFilter != null && particleFilter.initialized) {
                    if (m != null) {
                        m.released = false;
                        m.reset();
                        this.particleFilter.setConfig(imageItem.particleConfig);
                    }
                    this.particleFilter.release();
                    this.particleFilter = null;
                }
            }
            // The tattoo stage is appended last, after particles.
            updateBitmapFilter(imageItem, render);
        }
    }

    /**
     * Text layer stage. When the shown layer has no text, texture or outline path and no
     * transform, the wrapper is closed and nothing is appended. Otherwise a TextRenderer and a
     * TextBorderRenderer are sized to the item's deal texture size, each layer's sub-filter is
     * prepared, and the renderer's filter list is rebuilt in the order transform, text, texture,
     * outline.
     */
    public final void updateTextLayers(final GridImageItem item) {
        TextLayerConfig textLayerConfig = item.shownLayer();
        if (TextUtils.isEmpty(textLayerConfig.textPath) && TextUtils.isEmpty(textLayerConfig.texturePath)
                && TextUtils.isEmpty(textLayerConfig.outlinePath)) {
            ImageTransform imageTransform = textLayerConfig.transform;
            if (!ImageTransformCompanion.isTransformed(imageTransform)) {
                // The field keeps the closed wrapper. The next active layer rebuilds it only if
                // ModelUtils.hasFlag rejects it.
                ModelUtils.closeIfNotNull(this.textFilter);
                return;
            }
        }
        Context textRendererContext = this.context;
        FilterWrapper textLayerFilterWrapper = this.textFilter;
        if (!ModelUtils.hasFlag(textLayerFilterWrapper)) {
            textLayerFilterWrapper = new FilterWrapper(textRendererContext, 2);
            if (!textLayerFilterWrapper.initialized) {
                textLayerFilterWrapper.initialized = true;
                Context wrapperContext = textLayerFilterWrapper.context;
                TextRenderer textRenderer = (TextRenderer) textLayerFilterWrapper.primary;
                if (!ModelUtils.hasOption(textRenderer)) {
                    textRenderer = new TextRenderer(wrapperContext);
                    textRenderer.config = new TextLayerConfig();
                    textRenderer.init();
                }
                textLayerFilterWrapper.primary = textRenderer;
            }
        }
        this.textFilter = textLayerFilterWrapper;
        int textureWidth = item.mDealTextureWidth;
        int textureHeight = item.mDealTextureHeight;
        Context filterContext = textLayerFilterWrapper.context;
        // The size comes from the deal texture, not the working size. Both inner renderers are
        // re-created if needed and resized only when that size changes.
        if (textLayerFilterWrapper.width != textureWidth || textLayerFilterWrapper.height != textureHeight) {
            textLayerFilterWrapper.width = textureWidth;
            textLayerFilterWrapper.height = textureHeight;
            TextRenderer textRenderer = (TextRenderer) textLayerFilterWrapper.primary;
            if (!ModelUtils.hasOption(textRenderer)) {
                textRenderer = new TextRenderer(filterContext);
                textRenderer.config = new TextLayerConfig();
                textRenderer.init();
            }
            textLayerFilterWrapper.primary = textRenderer;
            textRenderer.onOutputSizeChanged(textureWidth, textureHeight);
            TextBorderRenderer textBorderRenderer = (TextBorderRenderer) textLayerFilterWrapper.secondary;
            if (textBorderRenderer == null || !ModelUtils.hasOption(textBorderRenderer)) {
                textBorderRenderer = new TextBorderRenderer(filterContext);
                textBorderRenderer.init();
            }
            textLayerFilterWrapper.secondary = textBorderRenderer;
            textBorderRenderer.onOutputSizeChanged(textureWidth, textureHeight);
        }
        FilterWrapper textWrapper = this.textFilter;
        TextLayerConfig textLayerConfig2 = item.shownLayer();
        ((TextRenderer) textWrapper.primary).onOutputSizeChanged(textWrapper.width, textWrapper.height);
        TextRenderer renderer = (TextRenderer) textWrapper.primary;
        Context textContext = textWrapper.context;
        // The renderer keeps a clone, so later edits to the item's layer do not reach this build.
        TextLayerConfig clonedConfig = textLayerConfig2.clone();
        renderer.config = clonedConfig;
        // The text layer uses TextureRenderer kind 0. The invert uniform is set on every build,
        // but the texture reloads only when the path changes.
        if (!TextUtils.isEmpty(clonedConfig.textPath)) {
            Context renderContext = renderer.context;
            TextureRenderer textureRenderer = renderer.textFilter;
            if (!ModelUtils.hasOption(textureRenderer)) {
                textureRenderer = new TextureRenderer(renderContext, 0, GPUImageNativeLibrary.a(renderContext, 23));
                textureRenderer.texture = new TextureInfo();
                textureRenderer.init();
            }
            renderer.textFilter = textureRenderer;
            textureRenderer.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
            TextureRenderer textRendererInner = renderer.textFilter;
            textRendererInner.setInteger(textRendererInner.invertLocation, clonedConfig.inverted ? 1 : 0);
            if (!TextUtils.equals(textRendererInner.path, clonedConfig.textPath)) {
                textRendererInner.path = clonedConfig.textPath;
                textRendererInner.loadTexture(textContext);
            }
        }
        TextLayerConfig textureConfig = renderer.config;
        // A new texture filter gets a TextShadowFilter as its config. That shadow filter has its
        // own copy filter using the identity MVP matrix.
        if (!TextUtils.isEmpty(textureConfig.texturePath)) {
            Context renderContext = renderer.context;
            GlowEffectFilter glowEffectFilter = renderer.textureFilter;
            if (!ModelUtils.hasOption(glowEffectFilter)) {
                glowEffectFilter = new GlowEffectFilter(renderContext, 0, GPUImageNativeLibrary.a(renderContext, 4));
                glowEffectFilter.sourceTexture = new TextureInfo();
                TextShadowFilter textShadowFilter = (TextShadowFilter) glowEffectFilter.config;
                if (!ModelUtils.hasOption(textShadowFilter)) {
                    textShadowFilter = new TextShadowFilter(renderContext);
                    textShadowFilter.texture = new TextureInfo();
                    (textShadowFilter.copyFilter = new BaseFilter(renderContext)).init();
                    textShadowFilter.copyFilter.setMvpMatrix(MatrixUtils.IDENTITY);
                    textShadowFilter.init();
                }
                glowEffectFilter.config = textShadowFilter;
                glowEffectFilter.init();
            }
            renderer.textureFilter = glowEffectFilter;
            glowEffectFilter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
            GlowEffectFilter glowSlot = renderer.textureFilter;
            TextureInfo glowSlotData = glowSlot.sourceTexture;
            // extra holds the last texture path. The bitmap reloads when the texture is not ready
            // or the path differs, decoded within a square of the larger output side.
            if (!ModelUtils.isReady(glowSlotData) || !TextUtils.equals((String) glowSlot.extra, textureConfig.texturePath)) {
                glowSlot.extra = textureConfig.texturePath;
                int axisLength = Math.max(glowSlot.outputWidth, glowSlot.outputHeight);
                Bitmap glowBitmap = MediaMetadataUtils.decodeBitmap(
                        glowSlot.context, (String) glowSlot.extra, axisLength, axisLength, true).second;
                if (ImageUtils.isBitmapValid(glowBitmap)) {
                    glowSlotData.loadBitmap(glowBitmap);
                    glowSlot.setTexture(glowSlotData.texId, false);
                }
            }
            int alphaLocation = glowSlot.valueLocation;
            // A texture that is not ready falls back to an alpha of 1.0 instead of the configured
            // one.
            glowSlot.setFloat(ModelUtils.isReady(glowSlotData) ? textureConfig.textureAlpha : 1.0f, alphaLocation);
        }
        TextLayerConfig transformConfig = renderer.config;
        ImageTransform transform = transformConfig.transform;
        // The stored transform is replaced with a copy only when it differs. reload runs only when
        // the aspect path also changed.
        if (ImageTransformCompanion.isTransformed(transform)) {
            Context renderContext = renderer.context;
            TextureMatrixFilter matrixFilter = renderer.transformFilter;
            if (!ModelUtils.hasOption(matrixFilter)) {
                matrixFilter = new TextureMatrixFilter(renderContext);
                matrixFilter.init();
            }
            renderer.transformFilter = matrixFilter;
            matrixFilter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
            TextureMatrixFilter currentMatrix = renderer.transformFilter;
            if (!currentMatrix.transform.isSameAs(transformConfig.transform)) {
                ImageTransform copied = transformConfig.transform.copy();
                if (Objects.equals(currentMatrix.transform.aspect.mPath, copied.aspect.mPath)) {
                    currentMatrix.transform = copied;
                } else {
                    currentMatrix.transform = copied;
                    currentMatrix.reload(textContext);
                }
            }
        }
        TextLayerConfig textLayerConfig3 = renderer.config;
        // The outline uses TextureRenderer kind 1 and follows the same invert and path-change
        // rules as the text layer above.
        if (!TextUtils.isEmpty(textLayerConfig3.outlinePath)) {
            Context renderContext = renderer.context;
            TextureRenderer otherRenderer = renderer.outlineFilter;
            if (!ModelUtils.hasOption(otherRenderer)) {
                otherRenderer = new TextureRenderer(renderContext, 1, GPUImageNativeLibrary.a(renderContext, 23));
                otherRenderer.texture = new TextureInfo();
                otherRenderer.init();
            }
            renderer.outlineFilter = otherRenderer;
            otherRenderer.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
            TextureRenderer outlineInner = renderer.outlineFilter;
            outlineInner.setInteger(outlineInner.invertLocation, textLayerConfig3.inverted ? 1 : 0);
            if (!TextUtils.equals(outlineInner.path, textLayerConfig3.outlinePath)) {
                outlineInner.path = textLayerConfig3.outlinePath;
                outlineInner.loadTexture(textContext);
            }
        }
        // The border style applies only when a text or an outline path is set. Texture-only or
        // transform-only layers get null.
        if (TextUtils.isEmpty(textLayerConfig2.textPath) && TextUtils.isEmpty(textLayerConfig2.outlinePath)) {
            ((TextBorderRenderer) textWrapper.secondary).setBorderStyle(null);
        } else {
            ((TextBorderRenderer) textWrapper.secondary).setBorderStyle(textLayerConfig2.borderStyle);
        }
        TextRenderer textRenderer2 = (TextRenderer) textWrapper.primary;
        // The list is rebuilt only when filters exists, and the merged list is cleared in any
        // case.
        ArrayList mergedFilters = textRenderer2.mergedFilters;
        if (mergedFilters != null) {
            mergedFilters.clear();
        }
        ArrayList filters = textRenderer2.filters;
        if (filters != null) {
            filters.clear();
            if (textRenderer2.transformFilter != null && ImageTransformCompanion.isTransformed(textRenderer2.config.transform)) {
                textRenderer2.addFilter(textRenderer2.transformFilter);
            }
            if (textRenderer2.textFilter != null && !TextUtils.isEmpty(textRenderer2.config.textPath)) {
                textRenderer2.addFilter(textRenderer2.textFilter);
            }
            if (textRenderer2.textureFilter != null && !TextUtils.isEmpty(textRenderer2.config.texturePath)) {
                textRenderer2.addFilter(textRenderer2.textureFilter);
            }
            if (textRenderer2.outlineFilter != null && !TextUtils.isEmpty(textRenderer2.config.outlinePath)) {
                textRenderer2.addFilter(textRenderer2.outlineFilter);
            }
            // 没有任何图层时使用空滤镜占位
            if (textRenderer2.filters.size() == 0) {
                textRenderer2.addFilter(textRenderer2.emptyFilter = BaseFilter.create(textRenderer2.context, textRenderer2.emptyFilter));
            }
            textRenderer2.updateMergedFilters();
        }
        // Past the early return, the wrapper is always appended once.
        this.renderChain.add(this.textFilter);
    }
}

/*
 * Holds one editable canvas: a list of image cells (mItems), stickers and texts layered on top
 * (mBoundItems), background stickers (mBgItems), picture-in-picture items (mBackground) and a
 * SelfBackground style (mStyle), with `mode` choosing free (0), collage (1) or scene (2)
 * behaviour. Size setters such as onSizeChanged, setContainerSize and onRenderSizeChange push
 * container, texture and preview-port sizes into every child before drawing. drawAll composes the
 * frame in pooled framebuffers: first the cell layer, then the background pass, then the composite
 * into the target, then bound items and overlays; it issues GL calls, so it must run where a GL
 * context is current. The selection setters keep the cell, bound-item and pip selections from
 * being active together. Fields with a SerializedName key are persisted through Gson, while
 * transient fields hold runtime state, some volatile and some read or written under this object's
 * monitor.
 */
package com.bramerel.process.photographics.data.graphics_item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.renderscript.Matrix4f;
import android.text.TextUtils;

import com.example.libtextsticker.data.BasePresetItem;
import com.example.libtextsticker.data.TimeItem;
import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bravonex.pridavio.AppApplication;
import unnamed.AudioUtils;
import unnamed.AutoAdjustLutFilter;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import unnamed.CanvasBackgroundFilter;
import unnamed.BaseItem;
import unnamed.BitmapHolder;
import unnamed.CanvasLayerRenderer;
import unnamed.CanvasState;
import unnamed.CenterPointOverlay;
import unnamed.MaskPaths;
import unnamed.ContextServiceProvider;
import unnamed.CropLayoutHelper;
import unnamed.CurvedTextItem;
import unnamed.DelegatingCallback;
import unnamed.EditableSticker;
import unnamed.Analytics;
import unnamed.FilterHolder;
import unnamed.FrameBufferCache;
import unnamed.GeometryUtils;
import unnamed.GlBuffers;
import unnamed.GlFramebuffer;
import unnamed.GridImageItem;
import unnamed.GridItemList;
import unnamed.HashUtils;
import unnamed.ImageRenderer;
import unnamed.ImageSize;
import unnamed.ItemDescriptor;
import unnamed.ItemPath;
import unnamed.Logger2;
import unnamed.MaskBitmapHelper;
import unnamed.MatrixUtils;
import unnamed.ModelUtils;
import unnamed.OffsetInputWrapper;
import unnamed.PaintHolder;
import unnamed.PathMaskLayer;
import unnamed.PipCollection;
import unnamed.PipList;
import unnamed.Quadrilateral;
import unnamed.RenderableBase;
import unnamed.ScalableBounds;
import unnamed.SelfBackground;
import com.google.gson.annotations.SerializedName;
import unnamed.ReadOnlyItemList;
import unnamed.StickerItem;
import unnamed.StickerLayout;
import unnamed.StickerRenderCache;
import unnamed.StickerRenderer;
import unnamed.TaggedCallback;
import unnamed.TextSticker;
import unnamed.TextureInfo;
import unnamed.Transform2D;
import unnamed.TypedHolder2;
import unnamed.VariantHolder;
import unnamed.ViewPort;

/**
 * Writes the inherited mDealContainer*, mDealTexture* and mPreviewPort* sizes and reads the
 * inherited view transform (mTranslateX, mTranslateY, mScale); the children read those sizes later
 * during layout and drawing.
 */
public final class ContainerItem extends BaseItem {
    public EditableSticker mEditingBgItem;
    public int mAlignMode;
    public transient volatile int mRevision;
    /**
     * When set, drawAll ends by blending every released cell over the frame at half alpha.
     */
    public transient volatile boolean mNeedsOverlay;
    public transient volatile boolean mLocked;
    /**
     * Written only by setLocked(true), from System.nanoTime, so it can only serve as the start of
     * an elapsed-time measurement, not as a clock time.
     */
    public transient volatile long mLockTimeNanos;
    public transient volatile boolean mNeedsRedraw;
    public transient volatile boolean mIsRendering;
    public transient volatile boolean mIsPreviewing;
    public transient volatile boolean mIsCapturing;
    /**
     * Set while exporting, so drawAll skips the extra pip and bound-item pass that
     * needsBitmapRefresh would otherwise request.
     */
    public transient volatile boolean mExportMode;
    /**
     * Created lazily by markItemsAtPoint or findHitItemIndex and resized to the preview port on
     * every call; destroy recycles its bitmap.
     */
    public transient MaskBitmapHelper mMaskHelper;
    /**
     * Read by drawOverlay under this object's monitor, so assign it while holding the same
     * monitor.
     */
    public transient DelegatingCallback mOverlayDrawer;
    /**
     * Replaced by setRenderer under the monitor; drawRendererLayer checks it once without the lock
     * and again inside it, so a renderer cleared in between draws nothing.
     */
    public transient CanvasLayerRenderer mRenderer;
    @SerializedName("CI_2")
    private int mode;
    @SerializedName("CI_7")
    public boolean mEnabled;
    @SerializedName("GCI_11")
    public float mPadding;
    @SerializedName("CI_16")
    public boolean mHideEditing;
    @SerializedName("CI_19")
    public int mSelectionMode;
    @SerializedName("CI_21")
    public String mTagString;
    @SerializedName("CI_22")
    public int mSlotIndex;
    @SerializedName("CI_26")
    public int mLayerCount;
    @SerializedName("CI_27")
    public boolean mFlipped;
    @SerializedName("CI_28")
    public List<ItemDescriptor> mMaskList;
    // The outer border: the cells drawn scaled about the canvas centre (BaseItem.mScale is the view zoom).
    @SerializedName("CI_1")
    public float mBorderScale = 1.0F;
    @SerializedName("CI_6")
    public SelfBackground mStyle;
    @SerializedName("GCI_10")
    public float mSpacing;
    @SerializedName("CI_12")
    public GridItemList mItems;
    @SerializedName("CI_13")
    public List<StickerItem> mBoundItems;
    @SerializedName("CI_14")
    public List<EditableSticker> mBgItems;
    @SerializedName("CI_15")
    private int mSelectedBoundIndex;
    @SerializedName("CI_17")
    private int mSelectedIndex;
    @SerializedName("CI_18")
    public int mSelectedBgIndex;
    @SerializedName("CI_20")
    public volatile boolean mVisible;
    @SerializedName("CI_23")
    public int mStyleIndex;
    @SerializedName("CI_24")
    public int mPrevIndex;
    @SerializedName("CI_25")
    public String mText;
    @SerializedName("CI_29")
    public PipList mBackground;
    public boolean mHasChanged;
    /**
     * When false, findBoundItemAt returns -1 for every point; resetState turns it back on.
     */
    public transient volatile boolean mHitTestEnabled;
    public transient int mIndexCounter;
    // Set for all grid items at once (AbstractEditPresenter.setAllItemsFlag): their raw texture is drawn, no effect pass.
    public transient boolean mFlipLocked;
    // The blur page's centre marker (BlurEffectPresenter.updateCenterPoint), drawn over the frame by drawOverlay.
    public transient CenterPointOverlay attachedOverlay;
    // Put back by AiCutoutPresenter.resetEditState (its savedDisplayState); nothing in the project reads it.
    public transient int displayState;
    // Set while grid items are being swapped by drag (TouchControlView clears it with mNeedsOverlay on release).
    public transient volatile boolean exchangeMode;
    /** The text a new text item starts with, in the user's language (ImageEditActivity after a text edit outside the text panel). */
    public transient String defaultText;
    // The free-style frame's border (CollageFreeStyleFrameFragment: colour list, thickness and corner
    // sliders); ImageEditActivity keeps them as FrameBorderColor/FrameBorder/FrameBorderCorner.
    public int frameBorderColor;
    public int frameBorder;
    public int frameBorderCorner;
    // The graphics page slider's last value (StorageConfigManager.onValueChanged keeps it here, then re-renders).
    public int progress;
    /** Items a tool keeps on the container while it is open; the remove tool empties it when it opens. */
    public final java.util.ArrayList tempItems = new java.util.ArrayList();

    /**
     * Every selection index starts at -1 (nothing selected) and mStyle.matrix starts as sixteen
     * zeros, not identity, until resetStyleMatrix sets it up. mBgItems is copy-on-write so that
     * drawAll can read it while touch handlers change it.
     */
    public ContainerItem(Context context) {
        super(context);
        SelfBackground selfBackground = new SelfBackground();
        selfBackground.name = "";
        selfBackground.colors = new int[]{-1, -1, -1};
        selfBackground.shape = -1;
        selfBackground.scale = 1f;
        selfBackground.matrix = new float[16];
        selfBackground.pointsA = null;
        selfBackground.pointsB = null;
        selfBackground.pointsC = null;
        selfBackground.modified = false;
        mStyle = selfBackground;
        mSpacing = 1.5f;
        mItems = new GridItemList();
        mBoundItems = new ArrayList<>();
        mBgItems = new CopyOnWriteArrayList<>();
        mSelectedBoundIndex = -1;
        mSelectedIndex = -1;
        mSelectedBgIndex = -1;
        mVisible = true;
        mStyleIndex = -1;
        mPrevIndex = -1;
        mText = "";
        mBackground = new PipList();
        mHasChanged = false;
        mHitTestEnabled = true;
        mIndexCounter = 0;
    }

    /**
     * Highlights the cell under a point while cells are swapped by drag: every cell other than the
     * selected one gets highlighted when its mask is opaque at that point (alpha above 200 of
     * 255). Points outside the preview port return early, but only after the helper has been
     * resized.
     */
    public final void markItemsAtPoint(float f, float f2) {
        if (this.mMaskHelper == null) {
            this.mMaskHelper = new MaskBitmapHelper(this.mContext, 0);
        }
        this.mMaskHelper.setSize(this.mPreviewPortWidth, this.mPreviewPortHeight);
        if (f < 0.0f || f >= this.mPreviewPortWidth || f2 < 0.0f || f2 >= this.mPreviewPortHeight) {
            return;
        }
        // getSelectedItem resets mSelectedIndex to 0 outside collage mode, so calling this method
        // also changes the selection.
        GridImageItem selectedItem = getSelectedItem();
        MaskBitmapHelper fbVar = this.mMaskHelper;
        CopyOnWriteArrayList cOWAL = this.mItems;
        List<ItemDescriptor> list = this.mMaskList;
        boolean z = this.mFlipped;
        for (int i = 0; i < cOWAL.size(); i++) {
            GridImageItem imageItem = (GridImageItem) cOWAL.get(i);
            // Each cell's mask is rendered once at its containerScale and kept as an ALPHA_8 copy
            // in thumbnailBitmap; it is rendered again only after that bitmap stops being valid.
            if (!ImageUtils.isBitmapValid(imageItem.thumbnailBitmap)) {
                imageItem.thumbnailBitmap = fbVar.renderMask(MaskPaths.toPath(list.get(i)), z, imageItem.containerScale).copy(Bitmap.Config.ALPHA_8, true);
            }
            // The point has already been checked against the preview port the helper was sized to;
            // the casts truncate, so (10.9, 3.2) samples pixel (10, 3).
            if (Color.alpha(imageItem.thumbnailBitmap.getPixel((int) f, (int) f2)) > 200 && imageItem != selectedItem) {
                imageItem.highlighted = true;
            } else {
                imageItem.highlighted = false;
            }
        }
    }

    /**
     * Finds the topmost CurvedTextItem and also selects it; in collage mode it clears the pip
     * selection too. Unlike setSelectedBoundIndex, it leaves the cell selection and the border
     * flags as they are.
     */
    public final CurvedTextItem getLastTextItem() {
        for (int i = this.mBoundItems.size() - 1; i >= 0; i--) {
            StickerItem item = this.mBoundItems.get(i);
            if (item instanceof CurvedTextItem) {
                this.mSelectedBoundIndex = i;
                if (isCollageMode()) {
                    if (this.mBackground != null) {
                        this.mBackground.setSelectedIndex(-1);
                    }
                }
                return (CurvedTextItem) item;
            }
        }
        return null;
    }

    public final void resetSelectedBoundIndex() {
        this.mSelectedBoundIndex = -1;
    }

    /**
     * Puts the touch-time (transient) state back to a fresh container's, which a container restored
     * from saved state may lack: unlocked, no swap overlay or swap in progress, hit testing on. The
     * editor's restore start (DispatchRunnable11 kind 3) calls it before it reloads the textures
     * that the GL thread recycled.
     */
    public final synchronized void resetState() {
        this.mLocked = false;
        this.mNeedsOverlay = false;
        this.exchangeMode = false;
        this.mHitTestEnabled = true;
    }

    /**
     * Records the lock time only when locking; unlocking keeps the old timestamp.
     */
    public final synchronized void setLocked(boolean z) {
        this.mLocked = z;
        if (z) {
            this.mLockTimeNanos = System.nanoTime();
        }
    }

    @Override
    public final ContainerItem clone() throws CloneNotSupportedException {
        ContainerItem containerItem = (ContainerItem) super.clone();
        containerItem.mStyle = this.mStyle.clone();
        GridItemList cOWAL = new GridItemList();
        CopyOnWriteArrayList gridImageItems = this.mItems;
        if (gridImageItems != null) {
            for (GridImageItem gridImageItem : (CopyOnWriteArrayList<GridImageItem>) gridImageItems) {
                GridImageItem clone = null;
                try {
                    clone = gridImageItem.clone();
                } catch (CloneNotSupportedException e) {
                }
                if (clone == null) {
                    continue;
                }
                clone.shapeConfig = gridImageItem.shapeConfig.copy();
                cOWAL.addItem(clone);
            }
        }
        containerItem.mItems = cOWAL;
        containerItem.mBoundItems = copyBoundItems();
        CopyOnWriteArrayList<EditableSticker> cOWAL2 = new CopyOnWriteArrayList<>();
        List<EditableSticker> list = this.mBgItems;
        if (list != null) {
            for (EditableSticker editableSticker : list) {
                cOWAL2.add(editableSticker.clone());
            }
        }
        containerItem.mBgItems = cOWAL2;
        PipList background = this.mBackground;
        containerItem.mBackground = background == null ? new PipList() : background.clone();
        return containerItem;
    }

    /**
     * Keeps mBorderScale and every cell's containerScale equal; markItemsAtPoint renders the
     * cached masks with the per-cell value, so set the scale through this method.
     */
    public final void setScale(float f) {
        this.mBorderScale = f;
        if (isEmpty()) {
            return;
        }
        for (int i = 0; i < this.mItems.size(); i++) {
            ((GridImageItem) this.mItems.get(i)).containerScale = f;
        }
    }

    /**
     * Bound items whose clone returns null are left out of the returned list.
     */
    public final ArrayList copyBoundItems() {
        ArrayList arrayList = new ArrayList();
        List<StickerItem> list = this.mBoundItems;
        if (list != null) {
            for (StickerItem stickerItem : list) {
                StickerItem clone = stickerItem.clone();
                if (clone == null) {
                    continue;
                }
                arrayList.add(clone);
            }
        }
        return arrayList;
    }

    /**
     * The unlocked equality check skips the lock when nothing changes; the write itself happens
     * under the monitor that drawRendererLayer locks.
     */
    public final void setRenderer(CanvasLayerRenderer renderer) {
        if (this.mRenderer == renderer) {
            return;
        }
        synchronized (this) {
            this.mRenderer = renderer;
        }
    }

    /**
     * Selecting a bound item (any value but -1) clears the cell selection together with every
     * cell's border flag, and in collage mode the pip selection; passing -1 changes nothing else.
     */
    public final void setSelectedBoundIndex(int i) {
        this.mSelectedBoundIndex = i;
        if (i != -1) {
            setSelectedIndexAndFlags(-1);
            if (isCollageMode() && this.mBackground != null) {
                this.mBackground.setSelectedIndex(-1);
            }
        }
    }

    /**
     * Adds a clone, never the given object, so the caller's item stays unchanged. The clone gets a
     * random offset clamped back into bounds and a nanoTime id, is appended on top and selected;
     * when cloning returns null, nothing is added and null is returned.
     */
    public final StickerItem addBoundItem(BaseItem baseItem) {
        StickerItem clone = ((StickerItem) baseItem).clone();
        if (clone == null) {
            return clone;
        }

        clone.randomTranslate();
        clone.limitTranslate();
        clone.mBoundId = System.nanoTime();
        this.mBoundItems.add(clone);
        this.mSelectedBoundIndex = this.mBoundItems.size() - 1;
        // The layout transform is updated only when the application context exists; otherwise the
        // clone keeps the transform it was cloned with.
        if (AppApplication.getAppContext() != null) {
            StickerLayout.getInstance(AppApplication.getAppContext()).updateTransform(clone);
        }
        return clone;
    }

    /**
     * The reverse of setSelectedBoundIndex: choosing a cell clears the bound selection and, in
     * collage mode, the pip selection; -1 also clears all border flags.
     */
    public final void setSelectedIndex(int i) {
        this.mSelectedIndex = i;
        setSelectedIndexAndFlags(i);
        if (this.mSelectedIndex != -1) {
            this.mSelectedBoundIndex = -1;
            if (isCollageMode()) {
                if (this.mBackground != null) {
                    this.mBackground.setSelectedIndex(-1);
                }
            }
        }
    }

    /**
     * Matches by equals; after a successful removal the remaining items are renumbered so that
     * mBoundIndex equals each item's list position again, and the selection is cleared.
     */
    public final boolean removeBoundItem(BaseItem baseItem) {
        boolean remove = this.mBoundItems.remove(baseItem);
        if (remove) {
            this.mSelectedBoundIndex = -1;
            for (int i = 0; i < this.mBoundItems.size(); i++) {
                this.mBoundItems.get(i).mBoundIndex = i;
            }
        } else {
            Logger2.log("ContainerItem", "deleteBoundItem failed ");
        }
        return remove;
    }

    /**
     * Changes only the mode; applyModeToStyle has to be called separately to reset the style for
     * it.
     */
    public final void setMode(int i) {
        this.mode = i;
    }

    /**
     * Draws the preview decorations over an already composed frame. The edge handles are drawn
     * only when imageRenderer.initialized is false, there are at least two cells and the selected
     * cell still has its textures; the attached overlay is drawn whenever one is set.
     */
    public final void drawOverlay(ImageRenderer imageRenderer, GlFramebuffer frameBuffer) {
        if (!imageRenderer.initialized && this.mItems.size() > 1) {
            GridImageItem selectedItem = getSelectedItem();
            if (selectedItem != null && !selectedItem.released) {
                CanvasState cs = imageRenderer.getPaintRenderer();
                // The shared canvas bitmap is resized to the target and cleared each time, because
                // the same CanvasState is reused by every canvas overlay in this class.
                cs.resize(frameBuffer.width, frameBuffer.height);
                ((Canvas) cs.canvas).drawColor(0, PorterDuff.Mode.CLEAR);
                Canvas canvas = (Canvas) cs.canvas;
                synchronized (this) {
                    if (this.mOverlayDrawer != null) {
                        this.mOverlayDrawer.drawEdgeHandles(canvas);
                    }
                }
                // The canvas drawing reaches GL only through this upload; it is then blended over
                // the target with an identity matrix, covering the whole frame.
                cs.texture.loadBitmap(cs.bitmap);
                TextureInfo textureInfo = cs.texture;
                imageRenderer.getBaseFilter().setMvpMatrix(MatrixUtils.IDENTITY);
                imageRenderer.getBaseFilter().onOutputSizeChanged(frameBuffer.width, frameBuffer.height);
                TypedHolder2.getInstance(this.mContext).drawWithBlendFactors(textureInfo.texId, frameBuffer, imageRenderer.getBaseFilter(), 1, 771);
            }
        }
        // Read once into a local variable so that a concurrent setAttachedOverlay(null) cannot
        // clear it between the check and the draw.
        CenterPointOverlay overlay = this.attachedOverlay;
        if (overlay != null) {
            CanvasState cs = imageRenderer.getPaintRenderer();
            cs.resize(frameBuffer.width, frameBuffer.height);
            ((Canvas) cs.canvas).drawColor(0, PorterDuff.Mode.CLEAR);
            overlay.draw(cs.canvas);
            cs.texture.loadBitmap(cs.bitmap);
            imageRenderer.getBaseFilter().setMvpMatrix(MatrixUtils.IDENTITY);
            imageRenderer.getBaseFilter().onOutputSizeChanged(frameBuffer.width, frameBuffer.height);
            TypedHolder2.getInstance(this.mContext).drawWithBlendFactors(cs.texture.texId, frameBuffer, imageRenderer.getBaseFilter(), 1, 771);
        }
    }

    public final void setAttachedOverlay(CenterPointOverlay overlay) {
        synchronized (this) {
            this.attachedOverlay = overlay;
        }
    }

    public final boolean isAllLocked() {
        return this.mFlipLocked;
    }

    public final void syncBgIndex() {
        this.mSelectedBgIndex = this.mSelectedIndex;
    }

    /**
     * 渲染拼图主图
     * @param imageRenderer
     * @param frameBuffer
     */
    public final void drawAll(ImageRenderer imageRenderer, GlFramebuffer frameBuffer) {
        // offsetInput remembers which item and style timestamp last fed the background pass; the
        // comparison further down uses it to tell applyFilter whether the source changed.
        if (imageRenderer.offsetInput == null) {
            imageRenderer.offsetInput = new OffsetInputWrapper(0);
        }
        OffsetInputWrapper fVar = imageRenderer.offsetInput;
        Context context = this.mContext;
        // While one collage cell is being edited on its own (mSelectedBgIndex in range), only that
        // cell is drawn, straight into the target, and background, composite and overlays are all
        // skipped.
        if (isCollageMode()) {
            int i = this.mSelectedBgIndex;
            if (i >= 0 && i < this.mItems.size()) {
                getEditingGridItem().drawToTarget(imageRenderer, frameBuffer);
                return;
            }
        }
        GlFramebuffer frameBuffer2;
        // frameBuffer2 is the cell layer. In free mode it starts null and the first
        // drawWithEffects call supplies the buffer, which is then passed along to each later cell.
        if (hasCollageMode()) {
            frameBuffer2 = FrameBufferCache.getInstance(context).obtainFrameBuffer(frameBuffer.width, frameBuffer.height);
            ModelUtils.clearFramebuffer(frameBuffer2.framebufferIds[0]);
        } else {
            frameBuffer2 = null;
        }
        // frameBuffer3 is the background layer; every composite branch below gives it back to the
        // cache, so it is requested on each frame.
        GlFramebuffer frameBuffer3 = FrameBufferCache.getInstance(context).obtainFrameBuffer(frameBuffer.width, frameBuffer.height);
        if (isSceneMode()) {
            frameBuffer2 = OffsetInputWrapper.prepareBoundItems(imageRenderer, frameBuffer2, this);
            OffsetInputWrapper.renderShape(imageRenderer, frameBuffer2, this);
        } else {
            // Template collage: each cell's texture, run through the effect filter unless the cell
            // is flipLocked, is cut by its own mask path (chosen by the cell index) into a
            // temporary buffer, which is then blended onto the cell layer.
            if (isCollageMode() && !TextUtils.isEmpty(this.mText)) {
                PathMaskLayer gpuPathFilter = imageRenderer.getGpuFilter();
                gpuPathFilter.onOutputSizeChanged(frameBuffer2.width, frameBuffer2.height);
                gpuPathFilter.pathDataList = this.mMaskList;
                gpuPathFilter.squareMode = this.mFlipped;
                for (int i = 0; i < this.mItems.size(); i++) {
                    GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
                    // Cells whose textures were released are skipped unless
                    // imageRenderer.initialized is set.
                    if (!imageItem.released || imageRenderer.initialized) {
                        TextureInfo textureInfo = imageItem.obtainTexture(imageRenderer, true);
                        if (textureInfo != null && textureInfo.isValid()) {
                            Context context2 = (Context) imageRenderer.getPaintSettings().context;
                            GlFramebuffer frameBuffer4 = imageItem.flipLocked ? null : imageRenderer.getAiFilter().process(textureInfo, imageItem, imageRenderer);

                            // 没有特效时使用原贴图
                            int i2 = frameBuffer4 == null ? textureInfo.texId : frameBuffer4.textureIds[0];
                            PathMaskLayer pathMaskLayer = imageRenderer.getGpuFilter();
                            pathMaskLayer.drawPath(imageRenderer, imageItem, i, false);
                            GlFramebuffer frameBuffer5 = FrameBufferCache.getInstance(context2).obtainFrameBuffer(pathMaskLayer.outputWidth, pathMaskLayer.outputHeight);
                            int[] framebufferIds = frameBuffer5.framebufferIds;
                            pathMaskLayer.frameBufferId = framebufferIds[0];
                            TypedHolder2.getInstance(context2).renderWithFramebuffer(pathMaskLayer, i2, framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

                            // The effect output is freed only after the mask pass has read it, and
                            // the temporary mask buffer goes back to the cache for each cell.
                            ModelUtils.cancelIfNotNull(frameBuffer4);
                            BaseFilter zv2Filter = imageRenderer.getBaseFilter();
                            zv2Filter.setMvpMatrix(MatrixUtils.IDENTITY);
                            zv2Filter.onOutputSizeChanged(frameBuffer2.width, frameBuffer2.height);
                            TypedHolder2.getInstance(context2).drawWithBlendFactors(frameBuffer5.textureIds[0], frameBuffer2, imageRenderer.getBaseFilter(), 1, 771);

                            frameBuffer5.cacheOrRelease();
                            // With imageRenderer.initialized set, a cell's texture is recycled
                            // right after use instead of being kept for the next frame.
                            if (imageRenderer.initialized) {
                                ModelUtils.recycleIfReady(textureInfo);
                            }
                        }
                    }
                }
            } else {
                // Grid or free layout: each cell draws itself with its effects into the running
                // layer; the `!isFreeMode()` flag is true in collage and scene modes.
                for (int i = 0; i < this.mItems.size(); i++) {
                    GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
                    if (!imageItem.released || imageRenderer.initialized) {
                        frameBuffer2 = imageItem.drawWithEffects(imageRenderer, frameBuffer2, !isFreeMode());
                    }
                }
            }
            OffsetInputWrapper.renderShape(imageRenderer, frameBuffer2, this);
        }
        /**
         * 渲染拼图背景
         */
        SelfBackground selfBackground = this.mStyle;
        // With no background style, any blur filter left from earlier is closed and dropped, so a
        // later background gets a new one.
        if (selfBackground.gradientType == 0) {
            CanvasBackgroundFilter blurFilter = imageRenderer.blurFilter;
            if (blurFilter != null) {
                ModelUtils.closeIfNotNull(blurFilter);
                imageRenderer.blurFilter = null;
            }
        } else if (!this.mHideEditing) {
            int i4 = selfBackground.shape;
            // A renderable background is fed by the cell (collage) or background sticker (scene)
            // at index shape; otherwise the else branch blurs the cell layer itself.
            if (isBgRenderable()) {
                boolean sceneMode = isSceneMode();
                BaseItem baseItem = null;
                boolean fetched = true;
                // If the list access throws ConcurrentModificationException, this frame skips the
                // background pass and frameBuffer3 keeps whatever the cache gave back.
                try {
                    if (sceneMode) {
                        baseItem = this.mBgItems.get(i4);
                    } else {
                        baseItem = (BaseItem) this.mItems.get(i4);
                    }
                } catch (ConcurrentModificationException ignored) {
                    fetched = false;
                }
                if (fetched) {
                    TextureInfo textureInfo2;
                    if (sceneMode) {
                        EditableSticker editableSticker = (EditableSticker) baseItem;
                        // In scene mode the sticker's dealTexture is used unless
                        // imageRenderer.initialized is set, in which case an empty TextureInfo is
                        // passed on instead.
                        textureInfo2 = !imageRenderer.initialized ? editableSticker.dealTexture : new TextureInfo();
                    } else {
                        textureInfo2 = ((GridImageItem) baseItem).obtainTexture(imageRenderer, true);
                    }
                    if (textureInfo2 != null) {
                        GlFramebuffer frameBuffer6;
                        // A cell is run through the effect filter; a sticker is drawn by a
                        // StickerRenderer cached under its mBoundId and reused across frames.
                        // Without a render cache on the holder, the raw texture feeds the
                        // background.
                        if (baseItem instanceof GridImageItem) {
                            frameBuffer6 = imageRenderer.getAiFilter().process(textureInfo2, (GridImageItem) baseItem, imageRenderer);
                        } else {
                            // The sticker render cache holder is created once per renderer and
                            // kept on imageRenderer.variantHolder.
                            if (imageRenderer.variantHolder == null) {
                                Context rendererContext = imageRenderer.context;
                                VariantHolder variantHolder = new VariantHolder(0);
                                variantHolder.secondary = new ArrayList<>();
                                variantHolder.primary = rendererContext.getApplicationContext();
                                imageRenderer.variantHolder = variantHolder;
                            }
                            VariantHolder filterC = imageRenderer.variantHolder;
                            EditableSticker editableSticker = (EditableSticker) baseItem;
                            StickerRenderCache renderCache = (StickerRenderCache) filterC.tertiary;
                            if (renderCache != null) {
                                LinkedHashMap cache = renderCache.cache;
                                StickerRenderer stickerRenderer = (StickerRenderer) cache.get(editableSticker.mBoundId);
                                Context cacheContext = renderCache.context;
                                // A missing or invalid renderer is replaced, and the result is
                                // stored back under the same id so the next frame finds it.
                                if (stickerRenderer == null || !stickerRenderer.isValid()) {
                                    stickerRenderer = new StickerRenderer(cacheContext);
                                    if (!stickerRenderer.prepared) {
                                        stickerRenderer.prepared = true;
                                    }
                                }
                                stickerRenderer.setViewSize(renderCache.viewWidth, renderCache.viewHeight);
                                stickerRenderer.render(editableSticker, imageRenderer, renderCache.outputWidth, renderCache.outputHeight, null);
                                cache.put(editableSticker.mBoundId, stickerRenderer);
                                frameBuffer6 = stickerRenderer.getOutput();
                            } else {
                                frameBuffer6 = null;
                            }
                        }
                        int textureId;
                        int width;
                        int height;
                        // Takes the size from whichever texture is used: a 512x512 effect output
                        // replaces a 1024x768 source texture in the three values below.
                        if (frameBuffer6 == null) {
                            textureId = textureInfo2.texId;
                            width = textureInfo2.width;
                            height = textureInfo2.height;
                        } else {
                            textureId = frameBuffer6.textureIds[0];
                            width = frameBuffer6.width;
                            height = frameBuffer6.height;
                        }
                        // z is true when the source item or the style timestamp differs from the
                        // last frame; both are then recorded. For example, timestamp 5 against a
                        // stored 3 gives true and stores 5, and the next frame with the same item
                        // gives false.
                        boolean z = (baseItem.equalsBgItemProperty((BaseItem) fVar.delegate) && selfBackground.timestamp == fVar.offset) ? false : true;
                        if (z) {
                            fVar.offset = selfBackground.timestamp;
                            try {
                                fVar.delegate = (BaseItem) baseItem.clone();
                            } catch (CloneNotSupportedException ignored) {
                            }
                        }
                        // The blur surface follows the background layer's size and is written only
                        // when the size differs.
                        RenderableBase blurFilter = imageRenderer.getBlurFilter();
                        int i6 = frameBuffer3.width;
                        int i7 = frameBuffer3.height;
                        if (blurFilter.surfaceWidth != i6 || blurFilter.surfaceHeight != i7) {
                            blurFilter.surfaceWidth = i6;
                            blurFilter.surfaceHeight = i7;
                        }
                        imageRenderer.getBlurFilter().applyFilter(frameBuffer3.framebufferIds[0], selfBackground, textureId, width, height, z);
                        ModelUtils.cancelIfNotNull(frameBuffer6);
                        if (imageRenderer.initialized) {
                            ModelUtils.recycleIfReady(textureInfo2);
                        }
                    }
                }
            } else {
                RenderableBase blurFilter2 = imageRenderer.getBlurFilter();
                int i13 = frameBuffer3.width;
                int i14 = frameBuffer3.height;
                if (blurFilter2.surfaceWidth != i13 || blurFilter2.surfaceHeight != i14) {
                    blurFilter2.surfaceWidth = i13;
                    blurFilter2.surfaceHeight = i14;
                }
                imageRenderer.getBlurFilter().applyFilter(frameBuffer3.framebufferIds[0], selfBackground, frameBuffer2.textureIds[0], frameBuffer2.width, frameBuffer2.height, false);
            }
        }
        // Collage mode with pips and not exporting: the composite goes into a cleared intermediate
        // buffer so that pips and bound items can be added to it before it is copied to the
        // target; otherwise the composite is written straight into the target.
        boolean z2 = needsBitmapRefresh() && !this.mExportMode;
        GlFramebuffer frameBuffer7 = z2 ? FrameBufferCache.getInstance(this.mContext).obtainFrameBuffer(frameBuffer.width, frameBuffer.height) : frameBuffer;
        if (z2) {
            ModelUtils.clearFramebuffer(frameBuffer7.framebufferIds[0]);
        }
        // Any non-zero mode draws the background unscaled, then blends the content on top scaled
        // by mBorderScale.
        if (hasCollageMode()) {
            int i19 = frameBuffer7.height;
            int i20 = frameBuffer7.width;
            BaseFilter zv2Filter3 = imageRenderer.getBaseFilter();
            zv2Filter3.onOutputSizeChanged(i20, i19);
            float[] fArr = imageRenderer.matrixValues;
            float[] fArr2 = MatrixUtils.IDENTITY;
            Matrix.setIdentityM(fArr, 0);
            zv2Filter3.setMvpMatrix(fArr);
            TypedHolder2.getInstance(this.mContext).enqueueRender(zv2Filter3, frameBuffer3.textureIds[0], frameBuffer7.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            // With mBorderScale 0.9 the cell layer covers 90% of the frame about the centre, and
            // the unscaled background shows around it as the border.
            float scale = this.mBorderScale;
            MatrixUtils.scale(scale, scale, fArr);
            zv2Filter3.setMvpMatrix(fArr);
            TypedHolder2.getInstance(this.mContext).drawWithBlendFactors(frameBuffer2.textureIds[0], frameBuffer7, zv2Filter3, 1, 771);
            frameBuffer3.cacheOrRelease();
            frameBuffer2.cacheOrRelease();
        } else if (this.mStyle.gradientType == 0 || this.mHideEditing) {
            int i21 = frameBuffer7.height;
            int i22 = frameBuffer7.width;
            imageRenderer.getBaseFilter().onOutputSizeChanged(i22, i21);
            float[] fArr3 = imageRenderer.matrixValues;
            float[] fArr4 = MatrixUtils.IDENTITY;
            Matrix.setIdentityM(fArr3, 0);
            float scale = this.mBorderScale;
            MatrixUtils.scale(scale, scale, fArr3);
            imageRenderer.getBaseFilter().setMvpMatrix(fArr3);
            TypedHolder2.getInstance(this.mContext).enqueueRender(imageRenderer.getBaseFilter(), frameBuffer2.textureIds[0], frameBuffer7.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            frameBuffer3.cacheOrRelease();
            frameBuffer2.cacheOrRelease();
        } else {
            // Free mode with a background style: the filter holder is created once per renderer
            // and its surface follows the background layer's size.
            if (imageRenderer.filterHolder == null) {
                Context rendererContext = imageRenderer.context;
                imageRenderer.filterHolder = new FilterHolder(rendererContext, 0);
            }
            FilterHolder gVar = imageRenderer.filterHolder;
            int i24 = frameBuffer3.height;
            int i25 = frameBuffer3.width;
            if (gVar.surfaceWidth != i25 || gVar.surfaceHeight != i24) {
                gVar.surfaceWidth = i25;
                gVar.surfaceHeight = i24;
            }
            // The filter is fetched again and sized here, and its rotation flag is 0 when the
            // style rotation is a multiple of 90 within 0.005 (180 gives 0, 45 gives 1); the cell
            // layer is bound as its second texture.
            SelfBackground style = this.mStyle;
            (gVar.filter = gVar.obtainFilter()).onOutputSizeChanged(gVar.surfaceWidth, gVar.surfaceHeight);
            AutoAdjustLutFilter lutFilter = (AutoAdjustLutFilter) gVar.filter;
            lutFilter.style = style;
            lutFilter.setInteger(lutFilter.rotationLocation, Math.abs(style.rotation % 90.0f) < 0.005f ? 0 : 1);
            int i27 = frameBuffer2.textureIds[0];
            ((AutoAdjustLutFilter) gVar.filter).setTexture(i27, false);

            AutoAdjustLutFilter bVar = gVar.obtainFilter();
            // The style's matrix is copied into the filter's own array first, so the aspect and
            // offset steps below never change the saved style.
            float[] matrix = ((SelfBackground) bVar.style).matrix;
            float[] fArr5 = (float[]) bVar.transformMatrix;
            System.arraycopy(matrix, 0, fArr5, 0, 16);
            SelfBackground bgStyle = (SelfBackground) bVar.style;
            float angle = bgStyle.angle;
            // Fits container aspect (angle) to cell ratio (opacity): with angle 1.5 and opacity
            // 1.0, x is scaled by 1/1.5, about 0.667; with angle 0.5 and opacity 1.0, y is scaled
            // by 0.5.
            if (angle > bgStyle.opacity) {
                MatrixUtils.scale(1.0f / angle, 1.0f, fArr5);
            } else {
                MatrixUtils.scale(1.0f, angle, fArr5);
            }
            SelfBackground bgStyle2 = (SelfBackground) bVar.style;
            MatrixUtils.translate(bgStyle2.offsetX, bgStyle2.offsetY, fArr5);
            Matrix4f matrix4f = new Matrix4f(fArr5);
            // The inverse of the fitted transform is uploaded, and the filter draws the background
            // layer into the composite buffer.
            matrix4f.inverse();
            float[] fArr6 = matrix4f.getArray();
            bVar.setUniformMatrix4f(bVar.transformLocation, fArr6);
            TypedHolder2.getInstance(this.mContext).enqueueRender(bVar, frameBuffer3.textureIds[0], frameBuffer7.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            frameBuffer3.cacheOrRelease();
            frameBuffer2.cacheOrRelease();
        }
        /**
         * 渲染底层后再渲染上层
         */
        if (z2) {
            GlFramebuffer prepareBoundItems = OffsetInputWrapper.prepareBoundItems(imageRenderer, frameBuffer7, this);
            BaseFilter zv2Filter4 = imageRenderer.getBaseFilter();
            zv2Filter4.onOutputSizeChanged(frameBuffer.width, frameBuffer.height);
            zv2Filter4.setMvpMatrix(MatrixUtils.IDENTITY);
            TypedHolder2.getInstance(this.mContext).enqueueRender(zv2Filter4, prepareBoundItems.textureIds[0], frameBuffer.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            prepareBoundItems.cacheOrRelease();
        }
        // Preview only (imageRenderer.initialized false) with at least two cells: a TaggedCallback
        // draws onto the shared canvas, which is then uploaded and blended over the target.
        if (!imageRenderer.initialized && this.mItems.size() > 1) {
            CanvasState cs = imageRenderer.getPaintRenderer();
            cs.resize(frameBuffer.width, frameBuffer.height);
            ((Canvas) cs.canvas).drawColor(0, PorterDuff.Mode.CLEAR);
            new TaggedCallback(9, fVar, imageRenderer, this).draw((Canvas) cs.canvas);
            cs.texture.loadBitmap(cs.bitmap);
            TextureInfo textureInfo = cs.texture;
            imageRenderer.getBaseFilter().setMvpMatrix(MatrixUtils.IDENTITY);
            TypedHolder2.getInstance(this.mContext).drawWithBlendFactors(textureInfo.texId, frameBuffer, imageRenderer.getBaseFilter(), 1, 771);
        }
        // 以半透明方式叠加绘制已释放的图片
        if (this.mNeedsOverlay) {
            // The half-alpha shader is built on first use and built again whenever hasOption
            // reports it unusable; its fragment shader multiplies every channel by 0.5.
            if (!ModelUtils.hasOption(imageRenderer.halfAlphaFilter)) {
                Context rendererContext = imageRenderer.context;
                (imageRenderer.halfAlphaFilter = new BaseFilter(rendererContext,
                        "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                        "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate)*0.5;\n}")).init();
            }
            BaseFilter overlayFilter = imageRenderer.halfAlphaFilter;
            // Computed once for the loop: a non-empty mText masks each released cell with its
            // path, while an empty one draws the source plus decorations.
            boolean empty = TextUtils.isEmpty(this.mText);
            for (int i1 = 0; i1 < this.mItems.size(); i1++) {
                GridImageItem imageItem = (GridImageItem) this.mItems.get(i1);
                if (imageItem.released) {
                    PaintHolder paintSettings = imageRenderer.getPaintSettings();
                    Context context2 = (Context) paintSettings.context;
                    TextureInfo currentTexture = imageItem.currentTexture;
                    GlFramebuffer effectBuffer;
                    // Effects are skipped for cells marked skipEffects or flipLocked, and the raw
                    // current texture is drawn instead.
                    if (!imageItem.skipEffects && !imageItem.flipLocked) {
                        effectBuffer = imageRenderer.getAiFilter().process(imageItem.currentTexture, imageItem, imageRenderer);
                    } else {
                        effectBuffer = null;
                    }
                    int textureId = effectBuffer == null ? currentTexture.texId : effectBuffer.textureIds[0];
                    int bufferWidth = frameBuffer.width;
                    int bufferHeight = frameBuffer.height;
                    GlFramebuffer itemBuffer = FrameBufferCache.getInstance(context2).obtainFrameBuffer(bufferWidth, bufferHeight);
                    if (!empty) {
                        int[] framebufferIds = itemBuffer.framebufferIds;
                        ModelUtils.clearFramebuffer(framebufferIds[0]);
                        PathMaskLayer pathMaskLayer = imageRenderer.getGpuFilter();
                        pathMaskLayer.drawPath(imageRenderer, imageItem, i1, true);
                        pathMaskLayer.frameBufferId = framebufferIds[0];
                        TypedHolder2.getInstance(context2).renderWithFramebuffer(pathMaskLayer, textureId, framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                        ModelUtils.cancelIfNotNull(effectBuffer);
                    } else {
                        PaintHolder.drawSource(itemBuffer, imageRenderer, imageItem, textureId, imageItem.getDealTextureScale());
                        ModelUtils.cancelIfNotNull(effectBuffer);
                        paintSettings.drawDecorations(itemBuffer, imageRenderer, imageItem);
                    }
                    overlayFilter.onOutputSizeChanged(itemBuffer.width, itemBuffer.height);
                    float[] matrixValues = imageRenderer.matrixValues;
                    float[] identity = MatrixUtils.IDENTITY;
                    Matrix.setIdentityM(matrixValues, 0);
                    float offsetX = 0.0f;
                    float offsetY;
                    // In grid mode the overlay follows the cell's shape centre, scaled about the
                    // container centre by containerScale when that is not 1 (0 counts as 1); at
                    // 0.5 in a 1000x1000 container, centre (800, 200) maps to (650, 350).
                    if (empty) {
                        float[] center;
                        if (TextUtils.isEmpty(this.mText)) {
                            PointF point = imageItem.gridLayout.shape.center;
                            float itemScale = imageItem.containerScale;
                            if (itemScale == 1.0) {
                                center = new float[]{point.x, point.y};
                            } else {
                                if (itemScale == 0.0f) {
                                    itemScale = 1.0f;
                                }
                                android.graphics.Matrix scaleMatrix = new android.graphics.Matrix();
                                scaleMatrix.postScale(itemScale, itemScale, this.mDealContainerWidth / 2, this.mDealContainerHeight / 2);
                                center = new float[2];
                                scaleMatrix.mapPoints(center, new float[]{point.x, point.y});
                            }
                        } else {
                            android.graphics.RectF bounds = imageItem.getItemDisplayRect();
                            center = new float[]{bounds.centerX(), bounds.centerY()};
                        }
                        float textureWidth = this.mDealTextureWidth;
                        offsetX = HashUtils.normalizedDelta(textureWidth / 2.0f, center[0], textureWidth, 2.0f);
                        float textureHeight = this.mDealTextureHeight;
                        offsetY = HashUtils.normalizedDelta(textureHeight / 2.0f, center[1], textureHeight, 2.0f);
                    } else {
                        offsetY = 0.0f;
                    }
                    // The overlay is scaled by the item's preview scale times mBorderScale, then moved
                    // by its preview translation plus the centre offset.
                    float overlayScale = imageItem.centerTransform.scale * this.mBorderScale;
                    MatrixUtils.scale(overlayScale, overlayScale, matrixValues);
                    Transform2D transform = imageItem.centerTransform;
                    MatrixUtils.translate(transform.tx + offsetX, transform.ty + offsetY, matrixValues);
                    overlayFilter.setMvpMatrix(matrixValues);
                    TypedHolder2.getInstance(this.mContext).drawWithBlendFactors(itemBuffer.textureIds[0], frameBuffer, overlayFilter, 1, 771);
                    itemBuffer.cacheOrRelease();
                }
            }
        }
    }

    /**
     * Moves the sticker to the top of the stack and selects it through the shared mSelectedIndex.
     * With three stickers, index 0 ends at 2 and 2 is returned; an index out of range is returned
     * unchanged.
     */
    public final int moveBgItemToEnd(int i) {
        if (!this.mBgItems.isEmpty() && i >= 0 && i < this.mBgItems.size()) {
            EditableSticker editableSticker = this.mBgItems.remove(i);
            this.mBgItems.add(editableSticker);
            i = this.mBgItems.size() - 1;
            this.mSelectedIndex = i;
        }
        return i;
    }

    /**
     * Paints mRenderer's content into the shared canvas at the image size and blends it onto the
     * target with GLES20 calls directly, using flipped texture coordinates; blending is switched
     * off again after the draw so later passes start with it off.
     */
    public final void drawRendererLayer(ImageRenderer imageRenderer, GlFramebuffer frameBuffer, ImageSize imageSize) {
        if (this.mRenderer == null) {
            return;
        }
        CanvasState cs = imageRenderer.getPaintRenderer();
        cs.resize(imageSize.width, imageSize.height);
        ((Canvas) cs.canvas).drawColor(0, PorterDuff.Mode.CLEAR);
        Canvas canvas = (Canvas) cs.canvas;
        synchronized (this) {
            if (this.mRenderer != null) {
                this.mRenderer.drawContent(canvas);
            }
        }
        cs.texture.loadBitmap(cs.bitmap);
        TextureInfo textureInfo = cs.texture;

        BaseFilter zv2Filter = imageRenderer.getBaseFilter();
        zv2Filter.setMvpMatrix(MatrixUtils.IDENTITY);
        zv2Filter.onOutputSizeChanged(imageSize.width, imageSize.height);
        GLES20.glViewport(0, 0, imageSize.width, imageSize.height);
        TypedHolder2.getInstance(this.mContext);
        int texId = textureInfo.texId;
        // 以预乘 alpha 混合绘制到目标帧缓冲
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.framebufferIds[0]);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        zv2Filter.onDraw(texId, GlBuffers.vertexBuffer, GlBuffers.TEXTURE_FLIPPED);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Whether the container holds picture-in-picture items (its PipList is not empty).
     */
    public final boolean hasPip() {
        PipList pips = this.mBackground;
        return pips != null && !pips.isEmpty();
    }

    /**
     * Never returns null: a missing PipList is created and kept, so callers can use the result
     * directly.
     */
    public final PipList getBackground() {
        if (this.mBackground == null) {
            this.mBackground = new PipList();
        }
        return this.mBackground;
    }

    /**
     * Returns null while the inherited view matrix is identity; otherwise returns its translation
     * and zoom.
     */
    public final Transform2D getPreviewTransform() {
        if (checkPreviewMatrixIdentity()) {
            return null;
        }
        return new Transform2D(this.mTranslateX, this.mTranslateY, this.mScale);
    }

    /**
     * Outside scene mode this resets mSelectedBgIndex to 0, so it returns the first background
     * sticker, or null when there is none.
     */
    public final EditableSticker getSelectedBgItem() {
        if (!isSceneMode()) {
            this.mSelectedBgIndex = 0;
        }
        if (this.mSelectedBgIndex < 0 || this.mSelectedBgIndex >= this.mBgItems.size()) {
            return null;
        }
        return this.mBgItems.get(this.mSelectedBgIndex);
    }

    /**
     * Collage mode returns the cell at mSelectedBgIndex, or null when that index is out of range;
     * other modes reset the index to 0 and return the first cell. Only an empty or null cell list
     * is reported to Analytics.
     */
    public final GridImageItem getEditingGridItem() {
        if (this.mItems != null && !this.mItems.isEmpty()) {
            if (isCollageMode()) {
                if (this.mItems == null || this.mItems.isEmpty() || this.mSelectedBgIndex < 0 || this.mSelectedBgIndex >= this.mItems.size()) {
                    return null;
                }
            } else {
                this.mSelectedBgIndex = 0;
            }
            return (GridImageItem) this.mItems.get(this.mSelectedBgIndex);
        }
        Analytics.recordException(new ContainerItem$EmptyEditingGridItemRecordedException("getEditingGridItem " + this.mItems
                + ",mSingleCollageMode:" + this.mode), null, "");
        return null;
    }

    /**
     * Spacing between cells: with one cell there is no gap, so 0 is returned whatever mSpacing
     * holds.
     */
    public final float getSpacing() {
        return this.mItems.size() > 1 ? this.mSpacing : 0.0f;
    }

    /**
     * Scene mode lists background sticker names; every other mode lists cell image paths, in list
     * order.
     */
    public final ArrayList getItemNames() {
        ArrayList arrayList = new ArrayList<>();
        if (isSceneMode()) {
            for (EditableSticker editableSticker : this.mBgItems) {
                arrayList.add(editableSticker.name);
            }
            return arrayList;
        }
        for (int i = 0; i < this.mItems.size(); i++) {
            arrayList.add(((GridImageItem) this.mItems.get(i)).imagePath);
        }
        return arrayList;
    }

    /**
     * Collage edits act on the pip list; other modes act on the editing cell, falling back to the
     * pip list when there is none.
     */
    public final PipCollection getCurrentEditable() {
        if (isCollageMode()) {
            return getBackground();
        }
        GridImageItem editingGridItem = getEditingGridItem();
        if (editingGridItem == null) {
            return getBackground();
        }
        return editingGridItem;
    }

    /**
     * Collage mode returns the container aspect (1080x1350 gives 0.8, a height of 0 or less gives
     * 1.0); other modes return the editing cell's ratio, or 1.0 without one.
     */
    public final float getContentRatio() {
        if (isCollageMode()) {
            int i = this.mDealContainerHeight;
            if (i <= 0) {
                return 1.0f;
            }
            return (this.mDealContainerWidth * 1.0f) / i;
        }
        BaseItem baseItem = getEditingGridItem();
        if (baseItem == null) {
            return 1.0f;
        }
        return baseItem.getRatio();
    }

    /**
     * Falls back to the topmost sticker when the shared index is out of range: three stickers and
     * index -1 give the one at index 2.
     */
    public final EditableSticker getCurrentBgItem() {
        if (this.mBgItems == null || this.mBgItems.isEmpty()) {
            return null;
        }
        int size = this.mBgItems.size();
        if (this.mSelectedIndex < 0 || this.mSelectedIndex >= size) {
            return this.mBgItems.get(size - 1);
        }
        return this.mBgItems.get(this.mSelectedIndex);
    }

    /**
     * Outside scene mode this resets the shared mSelectedIndex to 0, which also changes which cell
     * getSelectedOrFirstItem returns.
     */
    public final EditableSticker getActiveBgItem() {
        if (!isSceneMode()) {
            this.mSelectedIndex = 0;
        }
        if (this.mSelectedIndex < 0 || this.mSelectedIndex >= this.mBgItems.size()) {
            return null;
        }
        return this.mBgItems.get(this.mSelectedIndex);
    }

    public final int getSelectedBoundIndex() {
        return this.mSelectedBoundIndex;
    }

    /**
     * Scans from the topmost item down and returns the first one containing the point that passes
     * the type filter: 0 any, 1 CurvedTextItem, 2 BitmapHolder, 3 TimeItem, 4 TextSticker, and
     * other values never match. With filter 1, a bitmap above a text is passed over and the text's
     * index is returned.
     */
    public final int findBoundItemAt(float f, float f2, int i) {
        if (this.mHitTestEnabled) {
            for (int size = this.mBoundItems.size() - 1; size >= 0; size--) {
                StickerItem item = this.mBoundItems.get(size);
                if (GeometryUtils.containsPoint(f, f2, item.mDstPosition)) {
                    if (i == 0 ||
                            (i == 1 && (item instanceof CurvedTextItem)) ||
                            (i == 2 && (item instanceof BitmapHolder)) ||
                            (i == 3 && (item instanceof TimeItem))
                            || (i == 4 && (item instanceof TextSticker))
                    ) {
                        return size;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The topmost text among the bound items, or null when there is none.
     */
    public final CurvedTextItem findTextItem() {
        for (int i = this.mBoundItems.size() - 1; i >= 0; i--) {
            if (this.mBoundItems.get(i) instanceof CurvedTextItem) {
                return (CurvedTextItem) this.mBoundItems.get(i);
            }
        }
        return null;
    }

    public final StickerItem getSelectedBoundItem() {
        if (this.mSelectedBoundIndex < 0 || this.mSelectedBoundIndex >= this.mBoundItems.size()) {
            return null;
        }
        return this.mBoundItems.get(this.mSelectedBoundIndex);
    }

    public final int getSelectedIndex() {
        return this.mSelectedIndex;
    }

    /**
     * Without template text every cell is tested and the last hit in list order wins, so hits on
     * cells 0 and 2 return 2. When a later hit lies inside an earlier hit's bounds, the earlier
     * cell loses its border flag.
     */
    public final int findHitItemIndex(float f, float f2) {
        if (TextUtils.isEmpty(this.mText)) {
            CopyOnWriteArrayList cOWAL = this.mItems;
            GridImageItem gridImageItem = null;
            boolean z = false;
            int i = 0;
            for (int i2 = 0; i2 < cOWAL.size(); i2++) {
                GridImageItem imageItem = (GridImageItem) cOWAL.get(i2);
                if (imageItem.hitTest(f, f2)) {
                    if (gridImageItem != null && gridImageItem.gridLayout != null && imageItem.gridLayout != null && gridImageItem.gridLayout.shape.getBounds().contains(imageItem.gridLayout.shape.getBounds())) {
                        gridImageItem.hasBorder = false;
                    }
                    z = true;
                    gridImageItem = imageItem;
                    i = i2;
                }
            }
            int[] iArr = {z ? 1 : 0, i};
            if (iArr[0] > 0) {
                return iArr[1];
            }
        } else {
            if (this.mMaskHelper == null) {
                this.mMaskHelper = new MaskBitmapHelper(this.mContext, 0);
            }
            this.mMaskHelper.setSize(this.mPreviewPortWidth, this.mPreviewPortHeight);
            // Template mode checks the point against the preview port after resizing the helper,
            // because getPixel on a point outside the mask bitmap would throw.
            if (f < 0.0f || f >= this.mPreviewPortWidth || f2 < 0.0f || f2 >= this.mPreviewPortHeight) {
                return -1;
            }
            MaskBitmapHelper fbVar = this.mMaskHelper;
            CopyOnWriteArrayList cOWAL2 = this.mItems;
            List<ItemDescriptor> list = this.mMaskList;
            boolean z2 = this.mFlipped;
            float f3 = this.mBorderScale;
            // Here the first mask in list order whose alpha is above 200 wins. The mask is
            // rendered on every call using mBorderScale, not the cached per-item thumbnail.
            for (int i3 = 0; i3 < cOWAL2.size(); i3++) {
                if (Color.alpha(fbVar.renderMask(MaskPaths.toPath(list.get(i3)), z2, f3).getPixel((int) f, (int) f2)) > 200) {
                    return i3;
                }
            }
        }
        return -1;
    }

    /**
     * Outside collage mode this resets mSelectedIndex to 0, so the first cell counts as selected.
     */
    public final GridImageItem getSelectedItem() {
        if (!isCollageMode()) {
            this.mSelectedIndex = 0;
        }
        if (this.mSelectedIndex < 0 || this.mSelectedIndex >= this.mItems.size()) {
            return null;
        }
        return (GridImageItem) this.mItems.get(this.mSelectedIndex);
    }

    /**
     * Has no side effects, unlike getSelectedItem: an out-of-range index gives the first cell, and
     * an empty list gives null.
     */
    public final GridImageItem getSelectedOrFirstItem() {
        if (this.mItems == null || this.mItems.isEmpty()) {
            return null;
        }
        if (this.mSelectedIndex < 0 || this.mSelectedIndex >= this.mItems.size()) {
            return (GridImageItem) this.mItems.get(0);
        }
        return (GridImageItem) this.mItems.get(this.mSelectedIndex);
    }

    /**
     * Copies the list under the monitor and hit-tests the copy without it; the result is the
     * topmost sticker whose destination shape contains the point.
     */
    public final int findBgItemAt(float f, float f2) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList(this.mBgItems);
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (GeometryUtils.containsPoint(f, f2, ((EditableSticker) arrayList.get(size)).mDstPosition)) {
                return size;
            }
        }
        return -1;
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Highest mUnlockType among BasePresetItem bound items; 0 when there are none.
     */
    public final int getMaxUnlockType() {
        int i = 0;
        for (BaseItem baseItem : this.mBoundItems) {
            if (baseItem instanceof BasePresetItem) {
                i = Math.max(i, ((BasePresetItem) baseItem).mUnlockType);
            }
        }
        return i;
    }

    /**
     * Releases only the mask helper's bitmap; the helper stays, and cell textures are freed
     * separately by recycleAll.
     */
    @Override
    public final void destroy() {
        if (this.mMaskHelper != null) {
            MaskBitmapHelper fbVar = this.mMaskHelper;
            Bitmap bitmap = (Bitmap) fbVar.bitmap;
            if (bitmap != null) {
                ImageUtils.recycleBitmap(bitmap);
            }
        }
    }

    /**
     * Calls getBackground, so it also creates an empty PipList when there was none.
     */
    public final boolean needsBitmapRefresh() {
        return isCollageMode() && !getBackground().isEmpty();
    }

    public final boolean hasTimeItem() {
        for (int size = this.mBoundItems.size() - 1; size >= 0; size--) {
            if (this.mBoundItems.get(size) instanceof TimeItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Crop rectangles are refreshed only in grid mode (no template text), and in that case the
     * flag passed is always false; background stickers get the new size only in scene mode.
     */
    public final void setContainerSize(int i, int i2) {
        updateContainerSizes(i, i2);
        boolean isEmpty = TextUtils.isEmpty(this.mText);
        boolean z2 = !isEmpty;
        for (int i3 = 0; i3 < this.mItems.size(); i3++) {
            GridImageItem imageItem = (GridImageItem) this.mItems.get(i3);
            if (isEmpty) {
                imageItem.updateCropRect(true, z2);
            }
        }
        if (isSceneMode()) {
            for (EditableSticker editableSticker : this.mBgItems) {
                editableSticker.mDealContainerWidth = i;
                editableSticker.mDealContainerHeight = i2;
            }
        }
    }

    /**
     * Only the first pointFArr.length cells get a new layout: with four cells and three point
     * arrays, the last keeps its layout but still has its crop and matrix refreshed.
     */
    public final void applyLayoutPoints(PointF[][] pointFArr, int i, int i2, boolean z) {
        updateContainerSizes(i, i2);
        boolean isEmpty = TextUtils.isEmpty(this.mText);
        for (int i3 = 0; i3 < this.mItems.size(); i3++) {
            GridImageItem imageItem = (GridImageItem) this.mItems.get(i3);
            if (i3 < pointFArr.length) {
                imageItem.rebuildLayout(Arrays.asList(pointFArr[i3]), getSpacing(), this.mPadding, this.mDealContainerWidth, this.mDealContainerHeight, z);
            }
            imageItem.updateCropRect(false, !isEmpty);
            imageItem.syncLayoutToMatrix();
        }
    }

    /**
     * style.angle becomes the container aspect, 1080x1920 giving 0.5625; a height of 0 turns the
     * float division into Infinity or NaN.
     */
    public final void updateContainerSize(int i, int i2) {
        this.mDealContainerWidth = i;
        this.mDealContainerHeight = i2;
        this.mDealTextureWidth = i;
        this.mDealTextureHeight = i2;
        BaseItem editingGridItem = getEditingGridItem();
        if (editingGridItem != null) {
            editingGridItem.mDealTextureWidth = i;
            editingGridItem.mDealTextureHeight = i2;
        }
        SelfBackground selfBackground = this.mStyle;
        if (selfBackground != null) {
            selfBackground.angle = (i * 1.0f) / i2;
        }
    }

    /**
     * True for scene mode as well as collage mode, so the two-layer composite in drawAll runs for
     * both.
     */
    public final boolean hasCollageMode() {
        return this.mode != 0;
    }

    /**
     * 是否可以进行背景 高斯、模糊等操作
     *
     * @return
     */
    public final boolean isBgRenderable() {
        SelfBackground selfBackground = this.mStyle;
        int i = selfBackground.shape;
        // Only a gradientType 2 style whose name starts with the given prefix takes its source
        // from an item, and shape must index mItems in collage mode or mBgItems in scene mode;
        // free mode always gets false.
        if (selfBackground.gradientType == 2 && selfBackground.name.startsWith("SelfBg_Pridavio")) {
            if (isCollageMode()) {
                return i >= 0 && i < this.mItems.size();
            }
            if (isSceneMode() && i >= 0 && i < this.mBgItems.size()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSceneMode() {
        return this.mode == 2;
    }

    public final boolean isCollageMode() {
        return this.mode == 1;
    }

    public final boolean isEmpty() {
        return this.mItems == null || this.mItems.isEmpty();
    }

    /**
     * Brings a bound item to the top, remembers where it was, and renumbers everything: with four
     * items and index 1, the other three become 0, 1, 2 and the moved one becomes 3, which is also
     * selected and returned.
     */
    public final int moveBoundItemToEnd(int i) {
        if (!this.mBoundItems.isEmpty() && i >= 0 && i < this.mBoundItems.size()) {
            StickerItem stickerItem = this.mBoundItems.remove(i);
            stickerItem.mBeforeSelectedBoundIndex = i;
            for (int i2 = 0; i2 < this.mBoundItems.size(); i2++) {
                this.mBoundItems.get(i2).mBoundIndex = i2;
            }
            this.mBoundItems.add(stickerItem);
            i = this.mBoundItems.size() - 1;
            stickerItem.mBoundIndex = i;
            this.mSelectedBoundIndex = i;
        }
        return i;
    }

    /**
     * Decides whether cell corners drop their padding: outside collage mode always true; one cell
     * depends on mSelectionMode; several cells give true as soon as one has a custom shape.
     */
    public final boolean hasSingleVisibleItem() {
        if (!isCollageMode() || this.mItems == null) {
            return true;
        }
        if (this.mItems.size() == 1) {
            return this.mSelectionMode != 0 && this.mSelectionMode != 1;
        }
        Iterator it = this.mItems.iterator();
        while (it.hasNext()) {
            ItemPath gridLayout = ((GridImageItem) it.next()).gridLayout;
            if (gridLayout != null && gridLayout.hasCustomShape()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRenderSizeChange(ImageSize imageSize, Rect rect) {
        Context settingsContext = AppApplication.getAppContext();
        super.onRenderSizeChange(imageSize, rect);
        this.mPreviewPortWidth = rect.width();
        this.mPreviewPortHeight = rect.height();
        if (isCollageMode()) {
            for (int i = 0; i < this.mItems.size(); i++) {
                GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
                int i2 = this.mPreviewPortWidth;
                int i3 = this.mPreviewPortHeight;
                imageItem.containerWidth = i2;
                imageItem.containerHeight = i3;
            }
            getBackground().setPreviewPort(this.mPreviewPortWidth, this.mPreviewPortHeight);
        } else if (isSceneMode()) {
            for (int i4 = 0; i4 < this.mBgItems.size(); i4++) {
                EditableSticker editableSticker = this.mBgItems.get(i4);
                editableSticker.setPreviewPort(this.mPreviewPortWidth, this.mPreviewPortHeight);
                CropLayoutHelper.getInstance(this.mContext).applyMatrix(editableSticker);
                editableSticker.resetMatrix(getRatio(), editableSticker.getDisplayRatio());
            }
        }
        Iterator iterator = this.mItems.iterator();
        while (iterator.hasNext()) {
            ReadOnlyItemList shapeConfig = ((GridImageItem) iterator.next()).shapeConfig;
            if (shapeConfig == null) {
                continue;
            }
            for (StickerItem next : (ArrayList<StickerItem>) shapeConfig.items) {
                next.mSrcPortWidth = rect.width();
                next.mSrcPortHeight = rect.height();
                next.mPreviewPortWidth = rect.width();
                next.mPreviewPortHeight = rect.height();
                boolean isTextSticker = next instanceof TextSticker;
                if (isTextSticker) {
                    Quadrilateral quadrilateral = ((TextSticker) next).textPoints;
                    ViewPort viewPort = new ViewPort(rect);
                    quadrilateral.transform = viewPort;
                }
                // This is where source translations, margins and transforms are recomputed;
                // without an application context those stickers keep only their new port sizes.
                if (AppApplication.getAppContext() != null) {
                    StickerLayout layout = StickerLayout.getInstance(settingsContext);
                    float srcPortWidth = next.mSrcPortWidth;
                    next.mSrcTranslateX = HashUtils.normalizedDelta(srcPortWidth, next.mBoundWidth, 2.0f, srcPortWidth);
                    float srcPortHeight = next.mSrcPortHeight;
                    next.mSrcTranslateY = HashUtils.normalizedDelta(srcPortHeight, next.mBoundHeight, 2.0f, srcPortHeight);
                    if (next instanceof BitmapHolder) {
                        layout.applyGroupMargin((BitmapHolder) next);
                    } else {
                        StickerLayout.applyMargins(next, 0, 0);
                    }
                    if (isTextSticker) {
                        TextSticker textSticker2 = (TextSticker) next;
                        Quadrilateral quadrilateral2 = textSticker2.textPoints;
                        float[] mSrcPosition = textSticker2.mSrcPosition;
                        // mSrcPosition is read as left, top, right, bottom: the quad corners
                        // become (left, top), (right, top), (right, bottom) and (left, bottom).
                        float f = mSrcPosition[0];
                        float f2 = mSrcPosition[1];
                        float f3 = mSrcPosition[2];
                        float f4 = mSrcPosition[3];
                        ScalableBounds topLeft = quadrilateral2.topLeft;
                        topLeft.offsetX = f;
                        topLeft.offsetY = f2;
                        ScalableBounds topRight = quadrilateral2.topRight;
                        topRight.offsetX = f3;
                        topRight.offsetY = f2;
                        ScalableBounds bottomRight = quadrilateral2.bottomRight;
                        bottomRight.offsetX = f3;
                        bottomRight.offsetY = f4;
                        ScalableBounds bottomLeft = quadrilateral2.bottomLeft;
                        bottomLeft.offsetX = f;
                        bottomLeft.offsetY = f4;
                    }
                    layout.updateTransform(next);
                }
            }
        }
        for (StickerItem stickerItem : this.mBoundItems) {
            stickerItem.mPreviewPortWidth = this.mPreviewPortWidth;
            stickerItem.mPreviewPortHeight = this.mPreviewPortHeight;
            if (AppApplication.getAppContext() != null) {
                StickerLayout.getInstance(settingsContext).updateTransform(stickerItem);
            }
        }
    }

    public final boolean isFreeMode() {
        return this.mode == 0;
    }

    /**
     * Compares only the last bound item; two empty lists count as equal. isSameBounds pairs it
     * with equalsBoundProperties, which checks all items but the last.
     */
    public final boolean isSameAsLast(List list) {
        if (list == null || this.mBoundItems.size() != list.size()) {
            return false;
        }
        if (this.mBoundItems.isEmpty()) {
            return true;
        }
        int size = this.mBoundItems.size() - 1;
        return this.mBoundItems.get(size).equalsProperty((StickerItem) list.get(size));
    }

    /**
     * Expects one point array per cell when pointFArr is not null. The loop after this one sets
     * every cell's padding again from hasSingleVisibleItem, so the padding set inside the first
     * loop is always replaced.
     */
    public final void applyPointsToItems(PointF[][] pointFArr, boolean z) {
        if (!isEmpty()) {
            int size = this.mItems.size();
            boolean isEmpty = TextUtils.isEmpty(this.mText);
            boolean z2 = !isEmpty;
            boolean z4 = pointFArr == null && isEmpty;
            boolean z5 = z4 && hasSingleVisibleItem();
            for (int i = 0; i < size; i++) {
                GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
                imageItem.updateContainerSize(pointFArr == null ? imageItem.gridLayout.getPoints() : Arrays.asList(pointFArr[i]), getSpacing(), this.mDealContainerWidth, this.mDealContainerHeight, z2, z);
                if (z4) {
                    ItemPath itemPath = imageItem.gridLayout;
                    float padding = 0.0f;
                    if (!z5) {
                        padding = this.mPadding;
                    }
                    itemPath.setPadding(padding);
                }
            }
            boolean hasSingleVisibleItem = hasSingleVisibleItem();
            float padding2 = this.mPadding;
            Iterator it = this.mItems.iterator();
            while (it.hasNext()) {
                ((GridImageItem) it.next()).gridLayout.setPadding(hasSingleVisibleItem ? 0.0f : padding2);
            }
        }
    }

    /**
     * Frees GPU resources held by cells, background stickers and pips; the items stay in their
     * lists.
     */
    public final void recycleAll() {
        Iterator it = this.mItems.iterator();
        while (it.hasNext()) {
            ((GridImageItem) it.next()).releaseTextures();
        }
        for (EditableSticker editableSticker : this.mBgItems) {
            editableSticker.release();
        }
        if (this.mBackground != null) {
            this.mBackground.releaseAll();
        }
    }

    /**
     * Removes CurvedTextItems whose text equals the given text, and also every one with empty text
     * except TimeItems. The selection is cleared only when the selected item matched; mBoundIndex
     * values are not renumbered.
     */
    public final boolean removeTextItems(String text) {
        StickerItem selectedBoundItem = getSelectedBoundItem();
        CurvedTextItem curvedTextItem = null;
        if (selectedBoundItem instanceof CurvedTextItem) {
            curvedTextItem = (CurvedTextItem) selectedBoundItem;
        }
        if (curvedTextItem != null && TextUtils.equals(text, curvedTextItem.mTextString)) {
            this.mSelectedBoundIndex = -1;
        }
        Iterator<StickerItem> it = this.mBoundItems.iterator();
        boolean z = false;
        while (it.hasNext()) {
            StickerItem next = it.next();
            if (next instanceof CurvedTextItem) {
                CurvedTextItem curvedTextItem2 = (CurvedTextItem) next;
                if (!(next instanceof TimeItem) && TextUtils.isEmpty(curvedTextItem2.mTextString)) {
                    it.remove();
                    z = true;
                } else if (TextUtils.equals(text, curvedTextItem2.mTextString)) {
                    it.remove();
                    z = true;
                }
            }
        }
        return z;
    }

    public final void clearBoundItems() {
        this.mBoundItems.clear();
    }

    /**
     * Expects lists of equal size. Wherever the image paths match, this container's current
     * texture is handed to the other one, and the loop keeps going after a mismatch: paths A,B vs
     * A,C return false but still share A's texture.
     */
    public final boolean equalsTexts(ContainerItem containerItem) {
        if (this.mItems == null || this.mItems.size() != containerItem.mItems.size()) {
            return false;
        }
        boolean equals = true;
        for (int i = 0; i < this.mItems.size(); i++) {
            GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
            GridImageItem imageItem2 = (GridImageItem) containerItem.mItems.get(i);
            if (!TextUtils.equals(imageItem.imagePath, imageItem2.imagePath)) {
                equals = false;
            } else {
                imageItem2.currentTexture = imageItem.currentTexture;
            }
        }
        return equals;
    }

    public final void applyModeToStyle() {
        this.mStyle.resetWithType(this.mode);
    }

    public final boolean isSameBounds(List list) {
        return list != null && equalsBoundProperties(list) && isSameAsLast(list);
    }

    /**
     * Needs an editing cell. angle keeps its value, opacity becomes the cell's ratio, and
     * fitAspect builds the style matrix from identity using both; drawAll later reads the same
     * pair.
     */
    public final void resetStyleMatrix(float f) {
        SelfBackground selfBackground = this.mStyle;
        selfBackground.offsetX = 0.0f;
        selfBackground.offsetY = 0.0f;
        selfBackground.scale = f;
        selfBackground.rotation = 0.0f;
        float[] fArr = selfBackground.matrix;
        float[] fArr2 = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(fArr, 0);
        SelfBackground selfBackground2 = this.mStyle;
        float f2 = selfBackground2.angle;
        float ratio = getEditingGridItem().getRatio();
        selfBackground2.angle = f2;
        selfBackground2.opacity = ratio;
        MatrixUtils.fitAspect(f2, ratio, selfBackground2.matrix, false);
    }

    /**
     * Compares all but the last item by position, so single-item lists always match here;
     * isSameAsLast covers the last one.
     */
    public final boolean equalsBoundProperties(List list) {
        if (list == null || this.mBoundItems.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < this.mBoundItems.size() - 1; i++) {
            if (!this.mBoundItems.get(i).equalsProperty((StickerItem) list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * In collage mode the border flag follows the selection: index 2 flags only the third cell,
     * and -1 clears every flag.
     */
    public final void setSelectedIndexAndFlags(int i) {
        this.mSelectedIndex = i;
        if (!isSceneMode() && isCollageMode()) {
            int i2 = 0;
            while (i2 < this.mItems.size()) {
                ((GridImageItem) this.mItems.get(i2)).hasBorder = i2 == i;
                i2++;
            }
        }
    }

    /**
     * Applies the layer index to every background sticker and resets each one's crop transform.
     */
    public final void setBgLayerIndex(int i) {
        this.mStyleIndex = i;
        for (int i2 = 0; i2 < this.mBgItems.size(); i2++) {
            EditableSticker editableSticker = this.mBgItems.get(i2);
            editableSticker.styleIndex = i;
            CropLayoutHelper.getInstance(this.mContext).resetTransform(editableSticker);
        }
    }

    /**
     * Keeps the longer container side and derives the other from the ratio: with 1080 and ratio
     * 1.5 this gives 1080x720, with ratio 0.5 it gives 540x1080, before alignSize; the container
     * then takes the aligned texture size.
     */
    public final void updateTextureSizeForRatio(float f) {
        int max = Math.max(this.mDealContainerWidth, this.mDealContainerHeight);
        if (f > 1.0f) {
            this.mDealTextureWidth = max;
            this.mDealTextureHeight = (int) (max / f);
        } else {
            this.mDealTextureWidth = (int) (max * f);
            this.mDealTextureHeight = max;
        }
        this.mDealTextureWidth = AudioUtils.alignSize(this.mDealTextureWidth);
        this.mDealTextureHeight = AudioUtils.alignSize(this.mDealTextureHeight);
        this.mDealContainerWidth = this.mDealTextureWidth;
        this.mDealContainerHeight = this.mDealTextureHeight;
    }

    /**
     * Resizes the container and every dependent; cell padding is set again only without template
     * text. Pips are fitted in collage mode only, with ratio width/height (1080x1920 gives
     * 0.5625); pips with no name or an aspect below 0.005 are skipped.
     */
    public final void onSizeChanged(int i, int i2) {
        updateContainerSizes(i, i2);
        boolean isEmpty = TextUtils.isEmpty(this.mText);
        boolean z = !isEmpty;
        if (!isEmpty) {
            for (int i4 = 0; i4 < this.mItems.size(); i4++) {
                GridImageItem imageItem = (GridImageItem) this.mItems.get(i4);
                imageItem.containerWidth = i;
                imageItem.containerHeight = i2;
                imageItem.updateContainerSize(null, getSpacing(), this.mDealContainerWidth, this.mDealContainerHeight, z, true);
            }
        } else {
            boolean hasSingleVisibleItem = hasSingleVisibleItem();
            for (int i5 = 0; i5 < this.mItems.size(); i5++) {
                GridImageItem imageItem2 = (GridImageItem) this.mItems.get(i5);
                imageItem2.containerWidth = i;
                imageItem2.containerHeight = i2;
                imageItem2.updateContainerSize(null, getSpacing(), this.mDealContainerWidth, this.mDealContainerHeight, z, true);
                imageItem2.gridLayout.setPadding(hasSingleVisibleItem ? 0.0f : this.mPadding);
            }
        }
        for (StickerItem stickerItem : this.mBoundItems) {
            stickerItem.mSrcPortWidth = i;
            stickerItem.mSrcPortHeight = i2;
        }
        for (int i6 = 0; i6 < this.mBgItems.size(); i6++) {
            StickerItem stickerItem2 = this.mBgItems.get(i6);
            stickerItem2.mSrcPortWidth = i;
            stickerItem2.mSrcPortHeight = i2;
        }
        float f = i2 <= 0 ? getContentRatio() : (i * 1.0f) / i2;
        if (isCollageMode() && i > 0 && i2 > 0 && !(f < 0.005f)) {
            PipList pipList = getBackground();
            if (!pipList.isEmpty()) {
                CropLayoutHelper instance = CropLayoutHelper.getInstance(this.mContext);
                for (EditableSticker next : (ArrayList<EditableSticker>) pipList.copyPips()) {
                    if (!TextUtils.isEmpty(next.name)) {
                        float aspectRatio = next.aspectRatio;
                        if (aspectRatio < 0.005f) {
                            continue;
                        }
                        next.mSrcPortWidth = i;
                        next.mSrcPortHeight = i2;
                        next.mPreviewPortWidth = i;
                        next.mPreviewPortHeight = i2;
                        instance.computeBounds(next, aspectRatio);
                        next.resetMatrix(f, next.aspectRatio);
                    }
                }
            }
        }
    }

    /**
     * The base resize that the other size setters call first; it also resizes the pip list when
     * there is one.
     */
    public final void updateContainerSizes(int i, int i2) {
        this.mDealContainerWidth = i;
        this.mDealContainerHeight = i2;
        this.mDealTextureWidth = i;
        this.mDealTextureHeight = i2;
        if (this.mBackground != null) {
            this.mBackground.setContainerSize(i, i2);
        }
    }

    public final void setDefaultText(String text) {
        this.defaultText = text;
    }

    /** Whether the container is locked against edits (setLocked; a tap then changes no selection: DelayedTouchAction). */
    public final synchronized boolean isLocked() {
        return this.mLocked;
    }

    /**
     * The free-style frame's thickness slider (TaskDispatcher2 kind 20, user drags only): the value
     * is kept as the frame border, which the editor saves as FrameBorder.
     */
    public final void changeBgAlpha(int progress) {
        this.frameBorder = progress;
    }

    /**
     * Lays the grid items out again after the collage's spacing or corner radius changed
     * (CollageLayoutFragment's inner border and corner sliders): each item takes the given slots
     * (null: its own layout's), the current spacing and the container size, as onSizeChanged
     * does; fullRebuild builds each item's path anew. Outside a template (no mText) corners follow
     * mPadding, square when only one item shows.
     */
    public final void updateLayout(List points, boolean fullRebuild) {
        boolean hasText = !TextUtils.isEmpty(this.mText);
        boolean single = hasSingleVisibleItem();
        for (int i = 0; i < this.mItems.size(); i++) {
            GridImageItem imageItem = (GridImageItem) this.mItems.get(i);
            imageItem.updateContainerSize(points, getSpacing(), this.mDealContainerWidth, this.mDealContainerHeight, hasText, fullRebuild);
            if (!hasText && imageItem.gridLayout != null) {
                imageItem.gridLayout.setPadding(single ? 0.0f : this.mPadding);
            }
        }
    }

    /** The container's GL matrix the crop handles map touches through (GraphicTouchController); null: as is. */
    public transient float[] mMatrix;

    /** Mesh edge handles (lost mesh-edit feature): off, and no mesh settings, on every item. */
    public boolean meshEnabled;
    public unnamed.MeshParam meshParam;
}

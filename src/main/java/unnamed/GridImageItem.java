/*
 * Holds one photo cell of a grid collage: its image path, many edit settings saved under Gson
 * keys, GL textures and bitmaps, and a list of picture-in-picture stickers served through
 * PipCollection. Layout starts from a list of design slots that becomes an ItemPath (gridLayout).
 * computeCenterTransform turns that path's center and bounds into a normalized translate and
 * scale, which updateMatrices, updateContainerSize and computeTransform store into mTranslateX/Y,
 * mScale, scaleFactor and translationArray. fitPipsToContainer then maps the texture's corners
 * into slot-relative mDstPosition, and drawToTarget and drawWithEffects render currentTexture,
 * optionally through the AI filter. Most sticker-list methods lock the item's own monitor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES30;
import android.os.SystemClock;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

public final class GridImageItem extends BaseItem implements PipCollection {

    // —— 序列化字段（GII_ 前缀）——
    @SerializedName("GII_0") public String imagePath;
    /** The depth map of the picture (TattooDepthPresenter builds it for the tattoo depth blend); null until built. */
    public transient Bitmap depthBitmap;
    // The picture the item was made from, when imagePath holds a derived copy; empty: imagePath is the source.
    public transient String sourcePath;
    /**
     * The cell's outline in container pixels. hitTest, updateMatrices, fitPipsToContainer and
     * computeCenterTransform's callers read it without a null check, so rebuildLayout or
     * updateContainerSize must have set it first.
     */
    @SerializedName("GII_1") public ItemPath gridLayout;
    /**
     * Starts at 2 dp converted to pixels in the constructor.
     */
    @SerializedName("GII_2") public int textureSize;
    /**
     * Deep-copied by clone and compared in equalsBgItemProperty, so two items with equal chains
     * count as having the same background.
     */
    @SerializedName("GII_4") public FilterProperty filterChain = new FilterProperty();
    @SerializedName("GII_5") public RenderState mosaicSettings;
    @SerializedName("GII_6") public FrameProperty colorSettings;
    public ReadOnlyItemList shapeConfig;
    /**
     * hitTest divides touch points by this around the grid center; 1 means no zoom, and 0 would
     * make the divisor infinite.
     */
    @SerializedName("GII_7") public float containerScale;
    @SerializedName("GII_8") public CropState flipState;
    @SerializedName("GII_13") public String label;
    /**
     * A CopyOnWriteArrayList, so releaseTextures and remove can walk or change it without the item
     * lock; clone swaps in a new list, which the volatile field publishes.
     */
    @SerializedName("GII_14") private volatile List<EditableSticker> pipList; // 画中画列表
    @SerializedName("GII_15") public MaskInfo pipHighlight;
    @SerializedName("GII_31") public ColorCloneable stickerStyle;
    @SerializedName("GII_16") public ParameterSnapshot textSettings;
    @SerializedName("GII_32") public boolean hasBorder;
    @SerializedName("GII_17") public String tag;
    @SerializedName("GII_19") public float scaleFactor;
    /**
     * hitTest compares this and containerHeight with the layout size to rescale touches, and
     * applyCropMatrix uses both in fixed-ratio mode.
     */
    @SerializedName("GII_20") public int containerWidth;
    @SerializedName("GII_33") public EffectParams rotationState;
    @SerializedName("GII_21") public int containerHeight;
    @SerializedName("GII_34") public String name;
    @SerializedName("GII_22") public boolean flipLocked;
    @SerializedName("GII_35") public ToolsProperty drawParams;
    @SerializedName("GII_23") public TaskGroup frameConfig;
    @SerializedName("GII_24") public ItemHolder textureInfoSource;
    /**
     * applyCropMatrix treats entries 2 and 3 as insets from the right and bottom edges, turning
     * them into coordinates with 1 minus the value.
     */
    @SerializedName("GII_25") public float[] cropRectParams;    // 裁切框参数 {left,top,right,bottom}
    /**
     * Derived from cropRectParams on each applyCropMatrix call and allocated there on first use.
     */
    @SerializedName("GII_26") public float[] cropRectBounds;
    /**
     * When false, applyCropMatrix rescales the crop box from the container's short-edge square to
     * its full width and height.
     */
    @SerializedName("GII_27") public boolean cropFreeMode;
    @SerializedName("GII_28") public CropParams maskConfig;
    @SerializedName("GII_36") public Track2 blendConfig;
    @SerializedName("GII_29") public FaceModel gridStyle;
    @SerializedName("GII_30") public EffectSettings borderStyle;

    // —— 运行时字段 ——
    public int selectedPipIndex;          // 当前选中 PIP 索引
    /**
     * Mirrors mTranslateX, mTranslateY and mScale; syncLayoutToMatrix copies it into matrixHolder
     * and restoreFromMatrix copies it back.
     */
    public final float[] translationArray; // [tx, ty, scale]
    public long creationNanos;
    public transient Bitmap sourceBitmap;
    public transient Bitmap previewBitmap;
    /**
     * Scratch matrix for fitPipsToContainer, which resets it before each of its two uses.
     */
    public final transient Matrix transformMatrix;
    public transient Bitmap maskBitmap;
    /** Set with each new maskBitmap (the blur eraser's brushed mask), so a redraw can tell a new mask. */
    public transient long maskUpdateTime;
    public transient long lastDrawTime;
    public transient Job renderCache;
    /**
     * Monotonic nanoseconds at construction, separate from the wall-clock mItemId the constructor
     * sets.
     */
    public long itemId = SystemClock.elapsedRealtimeNanos();
    public transient TextureInfo currentTexture;
    public transient TextureInfo previousTexture;
    /**
     * When true, drawToTarget skips the AI filter pipeline and copies the raw texture;
     * equalsBgItemProperty also compares it.
     */
    public transient boolean textureDirty;
    public transient boolean released;
    public transient boolean highlighted;
    public transient boolean skipEffects;
    public transient boolean pending;
    public transient TextureInfo overlayTexture;
    public transient Bitmap thumbnailBitmap;
    /**
     * Snapshot target for syncLayoutToMatrix and source for restoreFromMatrix.
     */
    public final MatrixHolder matrixHolder;

    public final transient Transform2D centerTransform;
    /**
     * Receives the matrix built in identityMatrixArray, either the aspect fit from updateMatrices
     * or the crop matrix from applyCropMatrix; updateContainerSize also writes an aspect fit here
     * directly when the container size changes.
     */
    public final transient float[] viewMatrixArray;
    /**
     * Despite starting as identity, updateMatrices writes the aspect fit into it and
     * applyCropMatrix builds the crop matrix in it before copying to viewMatrixArray.
     */
    public final transient float[] identityMatrixArray;

    /**
     * Gives every settings object its starting values, no sticker selected (-1), both GL arrays
     * identity and translationArray the neutral triple {0, 0, 1}.
     */
    public GridImageItem(Context context) {
        super(context);
        RenderState renderState = new RenderState();
        renderState.name = "";
        renderState.opacity = 100;
        renderState.scale = 1.0F;
        renderState.matrix = new float[16];
        renderState.size = 30;
        renderState.strength = 100;
        renderState.density = 35;
        renderState.ratio = 1.0F;
        renderState.enabled = true;
        this.mosaicSettings = renderState;
        FrameProperty frameProperty = new FrameProperty();
        frameProperty.scale = 1.0F;
        frameProperty.renderItems = new ArrayList<>();
        frameProperty.type = 1;
        frameProperty.mode = 1;
        frameProperty.radius = 10.0F;
        this.colorSettings = frameProperty;
        this.shapeConfig = new ReadOnlyItemList();
        this.containerScale = 1.0f;
        this.flipState = new CropState();
        this.label = "";
        this.stickerStyle = new ColorCloneable();
        ParameterSnapshot snapshot = new ParameterSnapshot();
        snapshot.index = 1;
        this.textSettings = snapshot;
        this.tag = "";
        this.rotationState = new EffectParams();
        this.name = "";
        // A thread-safe list from the start, matching what clone installs.
        this.pipList = new CopyOnWriteArrayList<>();
        MaskInfo m3 = new MaskInfo();
        m3.maskColor = Color.parseColor("#B3FBE35F");
        m3.maskBitmapCache = new SoftReference<>(null);
        this.pipHighlight = m3;
        this.scaleFactor = 1.0f;
        this.matrixHolder = new MatrixHolder();
        this.drawParams = new ToolsProperty();
        this.maskConfig = new CropParams();
        this.blendConfig = new Track2();
        this.selectedPipIndex = -1;
        this.centerTransform = new Transform2D(0f, 0f, 1f, 0f);
        this.viewMatrixArray = new float[16];
        this.identityMatrixArray = new float[16];
        this.creationNanos = System.nanoTime();
        this.transformMatrix = new Matrix();
        this.renderCache = null;
        this.translationArray = new float[]{0f, 0f, 1f};
        // Wall-clock millis, unlike itemId's elapsed-realtime nanos.
        this.mItemId = System.currentTimeMillis();
        android.opengl.Matrix.setIdentityM(this.identityMatrixArray, 0);
        android.opengl.Matrix.setIdentityM(this.viewMatrixArray, 0);
        // Needs mContext, so it must follow super(context).
        this.textureSize = DensityUtils.dpToPx(this.mContext, 2.0f);
    }

    /**
     * Saves the current layout and [tx, ty, scale] under the item lock so restoreFromMatrix can
     * bring them back; a null gridLayout leaves the holder's path as it was. It copies
     * values.length entries, so the holder's array must not be longer than three.
     */
    public final void syncLayoutToMatrix() {
        synchronized (this) {
            MatrixHolder m = this.matrixHolder;
            ItemPath layout = this.gridLayout;
            if (layout != null) {
                m.path = layout;
            }
            float[] values = this.matrixHolder.values;
            System.arraycopy(this.translationArray, 0, values, 0, values.length);
        }
    }

    /**
     * Inverse of syncLayoutToMatrix; src.path must be non-null since its bounds are read at once,
     * and src.values needs at least three entries.
     */
    public final void restoreFromMatrix(MatrixHolder src) {
        synchronized (this) {
            this.gridLayout = src.path;
            // Preview port is the path's bounding box rounded to whole pixels, e.g. 499.6 x 300.2
            // becomes 500 x 300.
            this.mPreviewPortWidth = Math.round(this.gridLayout.shape.getBounds().width());
            this.mPreviewPortHeight = Math.round(this.gridLayout.shape.getBounds().height());
            float[] values = src.values;
            System.arraycopy(values, 0, this.translationArray, 0, this.translationArray.length);
            float tx = this.mTranslateX = values[0];
            float ty = this.mTranslateY = values[1];
            float scale = this.mScale = values[2];
            // Sets the source transform (mSrcTranslate*, scaleFactor) to the same triple as the
            // live one, so both match the saved state.
            this.mSrcTranslateX = tx;
            this.mSrcTranslateY = ty;
            this.scaleFactor = scale;
        }
    }

    /**
     * Tests whether a touch lands inside the cell's outline with a ray-crossing count: the point
     * is first brought into layout space, then a segment from a fixed start to the point is tested
     * against every edge. Returns false when gridLayout's path or shape is null.
     */
    public final boolean hitTest(float x, float y) {
        float gridWidth = this.gridLayout.getWidth();
        float gridHeight = this.gridLayout.getHeight();
        // When the container differs from the layout, both axes are scaled by the height ratio;
        // e.g. container 1000 x 1000 and grid 500 x 500 give 0.5, so touch (800, 400) becomes
        // (400, 200).
        if (containerWidth != gridWidth || containerHeight != gridHeight) {
            float bgScale = gridHeight / this.containerHeight;
            x *= bgScale;
            y = bgScale * y;
        }
        ItemPath layout = this.gridLayout;
        float containerSacle = 1f / containerScale;
        float[] array = new float[2];
        Matrix m = Matrices.shared;
        // The shared matrix is reset so only this call's scale applies.
        m.reset();
        // Undoes the container zoom about the grid center; with containerScale 2 on a 100 x 100
        // grid, touch (75, 50) maps to (62.5, 50).
        m.postScale(containerSacle, containerSacle, gridWidth / 2.0f, gridHeight / 2.0f);
        m.mapPoints(array, new float[]{x, y});
        if (layout != null) {
            PointF point = new PointF(array[0], array[1]);
            PathShape shape = layout.shape;
            if (shape != null) {
                float extentX = shape.extentX;
                // A positive extent puts the ray's start at minus half of it; zero or negative
                // uses the extent unchanged.
                float startX = extentX > 0f ? -extentX / 2.0f : extentX;
                float extentY = shape.extentY;
                float startY = extentY > 0f ? -extentY / 2.0f : extentY;
                PointF rayStart = new PointF(startX, startY);
                LineSegment ray = new LineSegment(rayStart, point);
                // 射线与各边求交，交点数为奇数则点在区域内
                int crossings = 0;
                // The PointF copies below only feed eight difference vectors: v1, v2 from the ray
                // start to the edge ends, v3, v4 from the ray end to the edge ends, v5, v6 from
                // the edge start to the ray ends, v7, v8 from the edge end to the ray ends.
                for (LineSegment edge : shape.edges) {
                    PointF segStart = ray.start;
                    PointF segEnd = ray.end;
                    PointF edgeStart = edge.start;
                    PointF edgeEnd = edge.end;
                    PointF fromSegStart = new PointF();
                    PointF toEdgeStart = new PointF();
                    fromSegStart.set(segStart);
                    toEdgeStart.set(edgeStart);
                    float v1x = edgeStart.x - segStart.x;
                    float v1y = edgeStart.y - segStart.y;
                    PointF fromSegStart2 = new PointF();
                    PointF toEdgeEnd = new PointF();
                    fromSegStart2.set(segStart);
                    toEdgeEnd.set(edgeEnd);
                    float v2x = edgeEnd.x - segStart.x;
                    float v2y = edgeEnd.y - segStart.y;
                    PointF fromSegEnd = new PointF();
                    PointF toEdgeStart2 = new PointF();
                    fromSegEnd.set(segEnd);
                    toEdgeStart2.set(edgeStart);
                    float v3x = edgeStart.x - segEnd.x;
                    float v3y = edgeStart.y - segEnd.y;
                    PointF fromSegEnd2 = new PointF();
                    PointF toEdgeEnd2 = new PointF();
                    fromSegEnd2.set(segEnd);
                    toEdgeEnd2.set(edgeEnd);
                    float v4x = edgeEnd.x - segEnd.x;
                    float v4y = edgeEnd.y - segEnd.y;
                    PointF reverseStart1 = new PointF();
                    PointF reverseEnd1 = new PointF();
                    reverseStart1.set(toEdgeStart);
                    reverseEnd1.set(fromSegStart);
                    float v5x = fromSegStart.x - toEdgeStart.x;
                    float v5y = fromSegStart.y - toEdgeStart.y;
                    PointF reverseStart2 = new PointF();
                    PointF reverseEnd2 = new PointF();
                    reverseStart2.set(toEdgeStart2);
                    reverseEnd2.set(fromSegEnd);
                    float v6x = fromSegEnd.x - toEdgeStart2.x;
                    float v6y = fromSegEnd.y - toEdgeStart2.y;
                    PointF reverseStart3 = new PointF();
                    PointF reverseEnd3 = new PointF();
                    reverseStart3.set(toEdgeEnd);
                    reverseEnd3.set(fromSegStart2);
                    float v7x = fromSegStart2.x - toEdgeEnd.x;
                    float v7y = fromSegStart2.y - toEdgeEnd.y;
                    PointF reverseStart4 = new PointF();
                    PointF reverseEnd4 = new PointF();
                    reverseStart4.set(toEdgeEnd2);
                    reverseEnd4.set(fromSegEnd2);
                    float v8x = fromSegEnd2.x - toEdgeEnd2.x;
                    float v8y = fromSegEnd2.y - toEdgeEnd2.y;
                    // Two cross products per side: the first pair's product is at most zero when
                    // the ray's ends lie on opposite sides of the edge line, the second when the
                    // edge's ends lie on opposite sides of the ray. Example: ray (0,0)-(2,2), edge
                    // (0,2)-(2,0) gives -4 times 4 and 4 times -4, both negative, so it counts.
                    // Touching an endpoint gives zero and also counts.
                    if ((v3x * v4y - v4x * v3y) * (v1x * v2y - v2x * v1y) <= 1.0E-9f
                            && (v7x * v8y - v8x * v7y) * (v5x * v6y - v6x * v5y) <= 1.0E-9f) {
                        crossings++;
                    }
                }
                // An odd crossing count means inside; an even count, including zero, falls through
                // to false.
                if (crossings % 2 == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adapts the cell to a new container size. A null slot list falls back to the current layout's
     * points, and with neither it logs and returns. Preview mode only rebuilds the crop matrix;
     * fullRebuild makes a new layout and resets the pan and zoom; otherwise the new layout keeps
     * the user's pan and zoom relative to the cell center.
     */
    public final void updateContainerSize(List designSlots, float frameRatio, int width, int height, boolean isPreview, boolean fullRebuild) {
        if (designSlots == null) {
            ItemPath layout = this.gridLayout;
            if (layout != null) {
                designSlots = layout.getPoints();
            }
        }
        if (designSlots == null) {
            Logger2.error("GridImageItem", "processItemsContainerChange error  asList == null");
            return;
        }
        // Container size and ratio change only when width or height differ, so repeated calls with
        // the same size leave the aspect matrix alone.
        boolean sizeChanged = mDealContainerWidth != width || mDealContainerHeight != height;
        if (sizeChanged) {
            mDealContainerWidth = width;
            mDealContainerHeight = height;
            mContainerRatio = width * 1.0f / height;
        }
        if (isPreview) { // 是预览状态
            applyCropMatrix(mContainerRatio, getDealTextureScale(), cropRectParams);
            return;
        }
        if (fullRebuild) { // 重新生成ItemPath
            RectF rect = (gridLayout = new ItemPath(designSlots, width, height, frameRatio)).shape.getBounds();
            mPreviewPortWidth = Math.round(rect.width());
            mPreviewPortHeight = Math.round(rect.height());
            // With false, updateMatrices recenters and refits the image, dropping any user pan or
            // zoom.
            updateMatrices(false);
            return;
        }
        // The old center uses the old preview port but the new container size already stored
        // above, so the difference measures only how the cell itself moved.
        Transform2D origCenter = computeCenterTransform(gridLayout.shape.center,
                mPreviewPortWidth,
                mPreviewPortHeight);

        // The aspect fit in viewMatrixArray is refreshed only on a real size change.
        if (sizeChanged) {
            float dealTextureScale = getDealTextureScale();
            MatrixUtils.applyAspect(mContainerRatio, dealTextureScale, false, viewMatrixArray);
        }

        RectF rect = gridLayout.shape.getBounds();
        mPreviewPortWidth = Math.round(rect.width());
        mPreviewPortHeight = Math.round(rect.height());

        // 生成新的gridLayout
        ItemPath newLayout = new ItemPath(designSlots, width, height, frameRatio);
        PathShape newShape = newLayout.shape;
        RectF newRect = newShape.getBounds();
        gridLayout = newLayout;
        mPreviewPortWidth = Math.round(newRect.width());
        mPreviewPortHeight = Math.round(newRect.height());

        Transform2D newCenter = computeCenterTransform(newShape.center,
                mPreviewPortWidth,
                mPreviewPortHeight);

        // 按新旧中心的差值平移、按比例缩放
        float offsetX = newCenter.tx - origCenter.tx;
        float newTx = mTranslateX = mTranslateX + offsetX;
        float offsetY = newCenter.ty - origCenter.ty;
        float newTy = mTranslateY = mTranslateY + offsetY;
        float scaleRatio = newCenter.scale / origCenter.scale;
        float newScale = mScale = mScale * scaleRatio;

        // The source transform gets the same shift and ratio, so it stays in step with the live
        // transform.
        mSrcTranslateX = offsetX + mSrcTranslateX;
        mSrcTranslateY = offsetY + mSrcTranslateY;
        scaleFactor = scaleRatio * scaleFactor;

        // Keeps translationArray equal to the live triple for later snapshots.
        float[] offData = translationArray;
        offData[0] = newTx;
        offData[1] = newTy;
        offData[2] = newScale;
        gridLayout = newLayout;
    }

    /**
     * Recomputes source geometry from currentTexture and does nothing while it is null. With
     * includeZoomTransform false it also resets translation, scale and rotation to the fitted
     * center of the cell and refits the stickers; with true the user's pan and zoom stay.
     */
    public final void updateMatrices(boolean includeZoomTransform) {
        TextureInfo textureInfo = this.currentTexture;
        if (textureInfo != null) {
            int textureWidth = textureInfo.width;
            int textureHeight = textureInfo.height;
            ImageSize size;
            // For 90 and 270 degrees the texture's width and height are swapped before flipState
            // scales them.
            if (this.mRotation90 % 180 == 0) {
                size = this.flipState.getScaledSize(textureWidth, textureHeight);
            } else {
                size = this.flipState.getScaledSize(textureHeight, textureWidth);
            }
            int dealTextureWidth = size.width;
            int dealTextureHeight = size.height;

            // Ten values: four corners clockwise from top-left, then the center; a 400 x 300
            // result gives {0,0, 400,0, 400,300, 0,300, 200,150}.
            this.mSrcPosition[0] = 0.0f;
            this.mSrcPosition[1] = 0.0f;
            this.mSrcPosition[2] = dealTextureWidth;
            this.mSrcPosition[3] = 0.0f;
            this.mSrcPosition[4] = dealTextureWidth;
            this.mSrcPosition[5] = dealTextureHeight;
            this.mSrcPosition[6] = 0.0f;
            this.mSrcPosition[7] = dealTextureHeight;
            this.mSrcPosition[8] = ((float) dealTextureWidth) / 2.0f;
            this.mSrcPosition[9] = ((float) dealTextureHeight) / 2.0f;
            // Needs a nonzero mDealContainerHeight, or the ratio becomes infinite or NaN.
            this.mContainerRatio = (((float) this.mDealContainerWidth) * 1.0f) / ((float) this.mDealContainerHeight);
            float mDealTextureRatio = this.getDealTextureScale();
            // The aspect fit is written into identityMatrixArray and later copied to
            // viewMatrixArray.
            MatrixUtils.applyAspect(this.mContainerRatio, mDealTextureRatio, false, this.identityMatrixArray);
            if (!includeZoomTransform) {
                Transform2D transform = this.computeCenterTransform(gridLayout.shape.center, (float) this.mPreviewPortWidth, (float) this.mPreviewPortHeight);
                this.mSrcTranslateX = transform.tx;
                this.mSrcTranslateY = transform.ty;
                this.scaleFactor = transform.scale;
                this.mTranslateX = transform.tx;
                this.mTranslateY = transform.ty;
                this.mScale = transform.scale;
                this.mRotateAngle = 0.0F;
                this.translationArray[0] = transform.tx;
                this.translationArray[1] = transform.ty;
                this.translationArray[2] = transform.scale;
                System.arraycopy(this.identityMatrixArray, 0, viewMatrixArray, 0, this.identityMatrixArray.length);
                // The item is its own reference, so its mDstPosition is recomputed from the fresh
                // source positions and translation.
                this.fitPipsToContainer(this);
            }
        }
    }

    /**
     * True when an image path is set, or else when any sticker has a non-empty name; an empty
     * sticker list with no path gives false.
     */
    public final boolean hasContent() {
        if (TextUtils.isEmpty(this.imagePath)) {
            synchronized (this) {
                for (EditableSticker sticker : this.pipList) {
                    if (!TextUtils.isEmpty(sticker.name)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * An empty sticker list counts as all empty and returns true.
     */
    public final boolean isAllPipsEmpty() {
        synchronized (this) {
            for (EditableSticker sticker : this.pipList) {
                if (!TextUtils.isEmpty(sticker.name)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final synchronized GridImageItem clone() throws CloneNotSupportedException {
        GridImageItem item = (GridImageItem) super.clone();
        item.flipState = (CropState) this.flipState.clone();
        item.filterChain = this.filterChain.clone();
        item.mosaicSettings = this.mosaicSettings.copy();
        item.stickerStyle = this.stickerStyle.clone();
        item.maskConfig = this.maskConfig.copy();
        item.blendConfig = this.blendConfig.copy();
        item.textLayer = this.textLayer.clone();
        // A new list is needed so the copy and the original do not share one sticker list.
        item.pipList = new CopyOnWriteArrayList<>();
        for (EditableSticker pipItem : this.pipList) {
            EditableSticker pipItemCopy = pipItem.clone();
            item.pipList.add(pipItemCopy);
        }
        return item;
    }

    /**
     * Computes refItem's mDstPosition: the ten source points fitted into the container, moved by
     * refItem's translation and this item's scale, then made relative to the cell's top-left.
     * Needs nonzero container height and texture sizes.
     */
    public final void fitPipsToContainer(GridImageItem refItem) {
        // （1）确定缩放后处理纹理w、h
        this.mContainerRatio = mDealContainerWidth * 1.0f / mDealContainerHeight;
        float textureRatio = getDealTextureScale();
        float previewEdge;
        int textureEdge;
        // A container wider than the texture fits by width, otherwise by height; e.g. container
        // ratio 1 and texture ratio 1.33 use height, so preview height 500 over texture height 300
        // gives innerScale 1.667.
        if (mContainerRatio > textureRatio) {
            previewEdge = mPreviewPortWidth * 1.0f;
            textureEdge = mDealTextureWidth;
        } else {
            previewEdge = mPreviewPortHeight * 1.0f;
            textureEdge = mDealTextureHeight;
        }
        float innerScale = previewEdge / textureEdge;
        ImageSize size;
        if (mRotation90 % 180 == 0) {
            size = this.flipState.getScaledSize(mDealTextureWidth, mDealTextureHeight);
        } else {
            size = this.flipState.getScaledSize(mDealTextureHeight, mDealTextureWidth);
        }

        // （2）居中并缩放纹理
        Matrix matrix = this.transformMatrix;
        matrix.reset();
        // Centers the scaled texture; a 400 x 300 size at 1.667 is about 667 x 500, so in a 1000 x
        // 1000 container the offsets are about 166.7 and 250.
        float offsetX = (mDealContainerWidth - size.width * innerScale) / 2.0f;
        float offsetY = (mDealContainerHeight - size.height * innerScale) / 2.0f;
        matrix.postTranslate(offsetX, offsetY);
        // preScale after postTranslate means points are scaled first and moved second.
        matrix.preScale(innerScale, innerScale);
        float[] cacheRectF = new float[10];
        matrix.mapPoints(cacheRectF, refItem.mSrcPosition);

        // （3）应用平移与缩放
        float transX = refItem.mTranslateX * this.mDealContainerWidth / 2.0f;
        float transY = refItem.mTranslateY * this.mDealContainerHeight / 2.0f;
        matrix.reset();
        matrix.postTranslate(transX, transY);
        // Zoom pivots on the container center, using this item's mScale rather than refItem's.
        matrix.preScale(mScale, mScale, mDealContainerWidth / 2, mDealContainerHeight / 2);

        RectF containerRect = this.gridLayout.shape.getBounds();
        matrix.mapPoints(refItem.mDstPosition, cacheRectF);

        // （4）减去布局框的偏移
        int index = 0;
        while (true) {
            float[] pcPipPoints = refItem.mDstPosition;
            if (index >= pcPipPoints.length) {
                return;
            }
            int parity = index % 2;
            if (parity == 0 || parity == 1) {
                pcPipPoints[index] -= parity == 0 ? containerRect.left : containerRect.top;
            }
            index++;
        }
    }

    /**
     * Copies the item's current texture, filtered by the AI pipeline unless textureDirty or
     * flipLocked is set, into targetFb or into a framebuffer it obtains itself. A framebuffer it
     * obtains is passed to cacheOrRelease after the copy is queued. With no valid texture and no
     * target it only logs and cycles a 1 x 1 framebuffer.
     */
    public final void drawToTarget(ImageRenderer iRenderer, GlFramebuffer targetFb) {
        TextureInfo currentTextureInfo = this.currentTexture;
        if (currentTextureInfo != null && currentTextureInfo.isValid()) {
            Context context = iRenderer.getPaintSettings().context;

            // （1）确定数据源纹理（AI滤镜或原始纹理）
            GlFramebuffer filteredFb;
            if (!this.textureDirty && !flipLocked) {
                FilterPipeline aiFilter = iRenderer.getAiFilter();
                int texId = currentTextureInfo.texId;
                aiFilter.width = currentTextureInfo.width;
                aiFilter.height = currentTextureInfo.height;
                ArrayList items = aiFilter.renderChain;
                items.clear();
                // buildPipeline fills renderChain, which was cleared just before, and applyFilters
                // runs it on the texture; a null result falls back to the raw texture below.
                aiFilter.buildPipeline(this, 0, iRenderer);
                filteredFb = aiFilter.applyFilters(texId, items);
            } else {
                filteredFb = null;
            }
            int sourceTexId;
            int targetWidth;
            int targetHeight;
            if (filteredFb == null) {
                sourceTexId = currentTextureInfo.texId;
                targetWidth = currentTextureInfo.width;
                targetHeight = currentTextureInfo.height;
            } else {
                sourceTexId = filteredFb.textureIds[0];
                targetWidth = filteredFb.width;
                targetHeight = filteredFb.height;
            }

            // （2）确定目标Fb
            if (targetFb != null) {
                targetWidth = targetFb.width;
                targetHeight = targetFb.height;
            }
            boolean ownsTarget = targetFb == null;
            if (targetFb == null) {
                targetFb = FrameBufferCache.getInstance(context).obtainFrameBuffer(targetWidth, targetHeight);
                ModelUtils.clearFramebuffer(targetFb.framebufferIds[0]);
            }

            // （3）原图绘制拷贝至目标Fb
            BaseFilter copyFilter = iRenderer.getBaseFilter();
            copyFilter.setMvpMatrix(MatrixUtils.IDENTITY);
            copyFilter.onOutputSizeChanged(targetWidth, targetHeight);
            TypedHolder2.getInstance(context).enqueueRender(
                    copyFilter,
                    sourceTexId,
                    targetFb.framebufferIds[0],
                    GlBuffers.vertexBuffer,
                    GlBuffers.textureBuffer
            );
            // The filtered framebuffer is released after the copy is queued.
            ModelUtils.cancelIfNotNull(filteredFb);
            if (ownsTarget) {
                targetFb.cacheOrRelease();
            }
            return;
        }
        if (targetFb == null) {
            Logger2.log(3, "GridImageItem", "mCurrentTextureInfo=" + this.currentTexture);
            FrameBufferCache.getInstance(mContext).obtainFrameBuffer(1, 1).cacheOrRelease();
        }
    }

    /**
     * Renders the item into a framebuffer and returns it; when targetFb is null the returned one
     * is newly obtained and belongs to the caller. returnBytes decodes a fresh full-size texture
     * and draws source plus decorations with blending; otherwise the source is copied straight in.
     * With no valid texture it returns targetFb, or a 1 x 1 framebuffer when there is none.
     */
    public final GlFramebuffer drawWithEffects(ImageRenderer renderer, GlFramebuffer targetFb, boolean returnBytes) {
        // （1）拿到原始纹理
        TextureInfo currentLoadedTexture = obtainTexture(renderer, returnBytes);
        if (currentLoadedTexture != null && currentLoadedTexture.isValid()) {
            PaintHolder paintHolder = renderer.getPaintSettings();
            Context context = paintHolder.context;
            GlFramebuffer aiResult;
            if (flipLocked) {
                aiResult = null;
            } else {
                aiResult = renderer.getAiFilter().process(currentLoadedTexture, this, renderer);
            }
            int sourceTexId;
            int sourceW;
            int sourceH;
            if (aiResult == null) {
                sourceTexId = currentLoadedTexture.texId;
                sourceW = currentLoadedTexture.width;
                sourceH = currentLoadedTexture.height;
            } else {
                sourceTexId = aiResult.textureIds[0];
                sourceW = aiResult.width;
                sourceH = aiResult.height;
            }
            GlFramebuffer drawRawFb;
            if (targetFb == null) {
                drawRawFb = FrameBufferCache.getInstance(context).obtainFrameBuffer(sourceW, sourceH);
                ModelUtils.clearFramebuffer(drawRawFb.framebufferIds[0]);
            } else {
                drawRawFb = targetFb;
            }
            BaseFilter rawDiffuserFilter = renderer.getBaseFilter();
            rawDiffuserFilter.setMvpMatrix(MatrixUtils.IDENTITY);
            rawDiffuserFilter.onOutputSizeChanged(sourceW, sourceH);

            // The source and decorations go into a separate framebuffer first so they can be
            // blended over whatever drawRawFb already holds.
            if (returnBytes) {
                // 先绘制到单独的纹理，再混合回目标FB
                GlFramebuffer drawRawFb2 = FrameBufferCache.getInstance(context)
                        .obtainFrameBuffer(drawRawFb.width, drawRawFb.height);
                PaintHolder.drawSource(drawRawFb2, renderer, this, sourceTexId, getDealTextureScale());
                ModelUtils.cancelIfNotNull(aiResult);
                paintHolder.drawDecorations(drawRawFb2, renderer, this);
                // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the source-over blend for premultiplied
                // alpha: the drawn layer covers the target by its own alpha.
                TypedHolder2.getInstance(context).drawWithBlendFactors(
                        drawRawFb2.textureIds[0],
                        drawRawFb,
                        renderer.getBaseFilter(),
                        1,
                        GLES30.GL_ONE_MINUS_SRC_ALPHA
                );
                drawRawFb2.cacheOrRelease();
            } else {
                // 直接绘制原始纹理数据源到Fb
                TypedHolder2.getInstance(context).enqueueRender(
                        rawDiffuserFilter,
                        sourceTexId,
                        drawRawFb.framebufferIds[0],
                        GlBuffers.vertexBuffer,
                        GlBuffers.textureBuffer
                );
                ModelUtils.cancelIfNotNull(aiResult);
            }
            // Same condition as obtainTexture's decoding branch, so only the texture decoded for
            // this call is freed, never currentTexture.
            if (returnBytes && renderer.initialized) {
                ModelUtils.recycleIfReady(currentLoadedTexture);
            }
            return drawRawFb;
        }
        if (targetFb == null) {
            Logger2.log(3, "GridImageItem", "mCurrentTextureInfo=" + this.currentTexture);
            return FrameBufferCache.getInstance(mContext).obtainFrameBuffer(1, 1);
        }
        return targetFb;
    }

    /**
     * With z set and the renderer initialized, decodes imagePath at the cell's pixel size for the
     * renderer's current size and uploads it as a new texture owned by the caller; otherwise
     * returns the shared currentTexture.
     */
    public final TextureInfo obtainTexture(ImageRenderer iRenderer, boolean z) {
        if (z && iRenderer.initialized) {
            TextureInfo textureInfo = new TextureInfo();
            RectF rawRect = gridLayout.getRect(iRenderer.width, iRenderer.height);
            Bitmap textureBitmap = MediaMetadataUtils.loadScaledBitmap(mContext, this.imagePath, Math.round(rawRect.width()), Math.round(rawRect.height()), false).bitmap;
            ImageUtils.checkBitmap(textureBitmap);
            textureInfo.uploadBitmap(textureBitmap, true);
            return textureInfo;
        }
        return currentTexture;
    }

    /**
     * Recycles every texture and bitmap the item holds, then each sticker's own resources, and
     * stamps lastDrawTime.
     */
    public final void releaseTextures() {
        ModelUtils.recycleIfReady(currentTexture);
        ModelUtils.recycleIfReady(overlayTexture);
        ModelUtils.recycleIfReady(maskTexture);
        ModelUtils.recycleIfReady(sourceTexture);
        ImageUtils.recycleBitmap(sourceBitmap);
        ImageUtils.recycleBitmap(previewBitmap);
        ImageUtils.recycleBitmap(thumbnailBitmap);
        lastDrawTime = System.nanoTime();
        System.nanoTime();
        ImageUtils.recycleBitmap(mThumbBitmap);
        // Walks a snapshot of the list without taking the item lock.
        for (EditableSticker sticker : pipList) {
            sticker.recycle();
        }
    }

    /**
     * isHorizontal rebuilds only the crop view matrix; otherwise updateMatrices runs, keeping pan
     * and zoom when freeMode is true and recentering when false.
     */
    public final void updateCropRect(boolean freeMode, boolean isHorizontal) {
        if (isHorizontal) {
            this.applyCropMatrix(this.mContainerRatio, this.getDealTextureScale(), cropRectParams);
            return;
        }
        this.updateMatrices(freeMode);
    }

    /**
     * Builds viewMatrixArray so the crop box, in normalized 0..1 coordinates, fills the view while
     * keeping the texture's aspect. Needs a cropRectParams array of at least four entries.
     */
    public final void applyCropMatrix(float containerRatio, float textureRatio, float[] cropRectParams) {
        if (cropRectBounds == null) {
            cropRectBounds = new float[4];
        }
        // Right and bottom insets become far-edge coordinates; {0.1, 0.1, 0.2, 0.2} gives {0.1,
        // 0.1, 0.8, 0.8}.
        cropRectBounds[0] = cropRectParams[0];
        cropRectBounds[1] = cropRectParams[1];
        cropRectBounds[2] = 1.0f - cropRectParams[2];
        cropRectBounds[3] = 1.0f - cropRectParams[3];
        // 非自由模式下，按短边把裁切框换算到原宽高
        if (!cropFreeMode) {
            // Maps a box drawn on the short-edge square onto the full container; for 1000 x 500,
            // scaleX is 2 and scaleY 1, so left 0.2 becomes (0.2 + 0.5) / 2 = 0.35 and the top is
            // unchanged.
            int shortEdge = Math.min(containerWidth, containerHeight);
            float scaleX = (containerWidth * 1f) / shortEdge;
            float scaleY = (containerHeight * 1f) / shortEdge;
            cropRectBounds[0] = (cropRectBounds[0] + (scaleX - 1f) / 2) / scaleX;
            cropRectBounds[1] = (cropRectBounds[1] + (scaleY - 1f) / 2) / scaleY;
            cropRectBounds[2] = (cropRectBounds[2] + (scaleX - 1f) / 2) / scaleX;
            cropRectBounds[3] = (cropRectBounds[3] + (scaleY - 1f) / 2) / scaleY;
        }
        resetMatrixAndProperty();
        float[] identity = MatrixUtils.IDENTITY;
        float[] vpMatrix = identityMatrixArray;
        android.opengl.Matrix.setIdentityM(vpMatrix, 0);

        float textureScaleX = 1f;
        float textureScaleY = 1f;
        // Only the axis where the container is relatively longer is stretched; container ratio 2
        // and texture ratio 1 give textureScaleX 2 and textureScaleY 1.
        if (containerRatio > textureRatio) {
            textureScaleX = containerRatio / textureRatio;
        } else {
            textureScaleY = textureRatio / containerRatio;
        }

        float cropStretchedW = cropRectBounds[2] - cropRectBounds[0];
        float cropStretchedH = cropRectBounds[3] - cropRectBounds[1];
        float cropLeft = cropRectBounds[0];
        float cropTop = cropRectBounds[1];

        // Takes the larger of the two aspect-corrected crop sizes plus a 0.01 margin; a 0.7 x 0.7
        // box with textureScaleX 2 gives max(0.71, 0.36) = 0.71.
        float scale = Math.max((cropStretchedW / textureScaleY) + 0.01f, (cropStretchedH / textureScaleX) + 0.01f);
        MatrixUtils.scale(scale, scale, vpMatrix);

        // Stretch, translate and unstretch: the translation centers the crop box inside the scaled
        // area; with left 0.1, width 0.7 and scale 0.71, x becomes 0.1 - 0.005 = 0.095, and top
        // 0.1 with height 0.7 gives y = 0.1 - (1.42 - 0.7) / 2 = -0.26.
        if (containerRatio > textureRatio) {
            MatrixUtils.scale(1f, containerRatio / textureRatio, vpMatrix);
            float ty = cropTop - (scale * containerRatio / textureRatio - cropStretchedH) / 2f;
            MatrixUtils.translate(cropLeft - (scale - cropStretchedW) / 2f, ty, vpMatrix);
            MatrixUtils.scale(1f, 1f / containerRatio, vpMatrix);
        } else {
            MatrixUtils.scale(textureRatio / containerRatio, 1f, vpMatrix);
            float tx = cropLeft - (textureRatio * scale / containerRatio - cropStretchedW) / 2f;
            MatrixUtils.translate(tx, cropTop - (scale - cropStretchedH) / 2f, vpMatrix);
            MatrixUtils.scale(containerRatio, 1f, vpMatrix);
        }
        // identityMatrixArray keeps the same crop matrix after this copy.
        System.arraycopy(vpMatrix, 0, viewMatrixArray, 0, 16);
    }

    /**
     * Computes where the item's pan and zoom would move on path without changing the item: the
     * current translate is shifted by the change from centerTransform to the path's fitted center,
     * and the scale by their ratio, all written to matHolder. computeCenterTransform still updates
     * mContainerRatio as a side effect.
     */
    public final void computeTransform(ItemPath path, Transform2D centerTransform, MatrixHolder matHolder) {
        PathShape shape = path.shape;
        RectF rect = shape.getBounds();
        float w = Math.round(rect.width());
        float h = Math.round(rect.height());
        Transform2D centerTransform2 = this.computeCenterTransform(shape.center, w, h);
        float target_tx = centerTransform2.tx - centerTransform.tx + this.mTranslateX;
        float target_ty = centerTransform2.ty - centerTransform.ty + this.mTranslateY;
        float target_scale = this.mScale * centerTransform2.scale / centerTransform.scale;
        // matHolder.values must hold at most three entries, since the copy uses its length.
        float[] array = new float[]{target_tx, target_ty, target_scale};
        float[] mat = matHolder.values;
        System.arraycopy(array, 0, mat, 0, mat.length);
    }

    /**
     * Stores the container size and builds a new cell path, padded by frameSize unless coverOnly,
     * then measures the preview port. Translation and scale are not recomputed here.
     */
    public final void rebuildLayout(List layouts,
                                    float ratio,
                                    float frameSize,
                                    int width,
                                    int height,
                                    boolean coverOnly) {
        this.mDealContainerWidth = width;
        this.mDealContainerHeight = height;
        this.gridLayout = new ItemPath(layouts, width, height, ratio);
        if (coverOnly) {
            this.gridLayout.setPadding(0.0F);
        } else {
            this.gridLayout.setPadding(frameSize);
        }
        // Measured after setPadding, so the preview port follows the padded shape.
        this.mPreviewPortWidth = Math.round(gridLayout.shape.getBounds().width());
        this.mPreviewPortHeight = Math.round(gridLayout.shape.getBounds().height());
    }

    @Override
    public final synchronized void addAt(int index, EditableSticker sticker) {
        pipList.add(index, sticker);
    }

    @Override
    public final synchronized ArrayList copyPips() {
        return new ArrayList<>(pipList);
    }

    @Override
    public final synchronized void add(EditableSticker sticker) {
        pipList.add(sticker);
    }

    @Override
    public final void selectLast() {
        setSelectedIndex(pipList.size() - 1);
    }

    @Override
    public final void clearSelection() {
        setSelectedIndex(-1);
    }

    @Override
    public final synchronized int size() {
        return pipList.size();
    }

    @Override
    public final synchronized boolean isEmpty() {
        return pipList.isEmpty();
    }

    @Override
    public final synchronized void setSelectedIndex(int index) {
        selectedPipIndex = index;
    }

    @Override
    public final int getSelectedIndex() {
        return selectedPipIndex;
    }

    @Override
    public final synchronized EditableSticker getSelected() {
        // An out-of-range index is logged and moved to the last sticker before the lookup.
        if (selectedPipIndex < 0 || selectedPipIndex >= pipList.size()) {
            Logger2.error(
                    "GridImageItem",
                    "selectPipIndex 指针错误，selectPipIndex=" + this.selectedPipIndex + " PipList.size" + this.pipList.size()
            );
            selectLast();
        }
        // An empty list has none (null), as the callers test (PipList.getSelected).
        return findSelected();
    }

    @Override
    public final EditableSticker findSelected() {
        synchronized (this) {
            if (selectedPipIndex < 0 || selectedPipIndex >= pipList.size()) {
                return null;
            }
            return pipList.get(selectedPipIndex);
        }
    }

    @Override
    public final BaseItem getAt(int index) {
        synchronized (this) {
            if (index < 0 || index >= pipList.size()) {
                return null;
            }
            return pipList.get(index);
        }
    }

    @Override
    public final EditableSticker removeAt(int index) {
        synchronized (this) {
            if (index >= pipList.size() || index < 0) {
                return null;
            }
            return pipList.remove(index);
        }
    }

    @Override
    public final boolean remove(EditableSticker item) {
        // Not synchronized; the list's own thread safety covers it, and selectedPipIndex is left
        // as is, so getSelected resets an index left out of range.
        return pipList.remove(item);
    }

    @Override
    public final synchronized boolean removeAllPips(LinkedList items) {
        return pipList.removeAll(items);
    }

    @Override
    public final synchronized int bringToFront(int index) {
        if (pipList.isEmpty() || index < 0 || index >= pipList.size()) {
            return index;
        }
        EditableSticker item = pipList.remove(index);
        pipList.add(item);
        selectedPipIndex = pipList.size() - 1;
        return selectedPipIndex;
    }

    @Override
    public final int findPipAt(float x, float y) {
        synchronized (this) {
            for (int index = this.pipList.size() - 1; index >= 0; index--) {
                if (GeometryUtils.containsPoint(x, y, this.pipList.get(index).mDstPosition)) {
                    return index;
                }
            }
            return -1;
        }
    }

    @Override
    public final synchronized void clear() {
        // The selection is also reset, so no index points into the emptied list.
        pipList.clear();
        selectedPipIndex = -1;
    }

    @Override
    public final synchronized void setPreviewPort(int width, int height) {
        for (EditableSticker sticker : pipList) {
            sticker.setPreviewPort(width, height);
        }
    }

    @Override
    public final boolean equalsBgItemProperty(BaseItem item) {
        if (item != null && item instanceof GridImageItem) {
            GridImageItem other = (GridImageItem) item;
            if (flipState.equals(other.flipState) && mIsHFlip == other.mIsHFlip && mIsVFlip == other.mIsVFlip
                    && mRotation90 == other.mRotation90 && textureDirty == other.textureDirty
                    && filterChain.equals(other.filterChain)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void rotateReverse() {
        // When isHFlipOrVFlip reports a flip, the base reverse rotation runs; otherwise the
        // positive rotation runs instead.
        if (this.isHFlipOrVFlip()) {
            super.rotateReverse();
            return;
        }
        super.rotatePositive();
    }

    @Override
    public final void flipHorizontal() {
        // The flip is also applied to flipState, which equalsBgItemProperty compares, so both stay
        // in step.
        super.flipHorizontal();
        this.flipState.flipHorizontal();
    }

    @Override
    public final void flipVertical() {
        super.flipVertical();
        this.flipState.flipVertical();
    }

    /**
     * Returns the normalized translate and scale that center the texture on a cell and cover it,
     * and updates mContainerRatio. tx and ty map pixels to -1..1, and the scale is the larger
     * aspect-adjusted cell fraction plus 1%. Example: container 1000 x 1000, texture ratio 1.5,
     * cell 500 x 400 centered at (250, 200) gives scale max(0.4, 0.5 / 1.5) x 1.01 = 0.404, tx
     * -0.5, ty -0.6.
     */
    public final Transform2D computeCenterTransform(PointF targetCenter, float slotWidth, float slotHeight) {
        this.mContainerRatio = ((float) mDealContainerWidth * 1.0F) / (float) mDealContainerHeight;
        float textureRatio = this.getDealTextureScale();
        float slotWidthAsContainer = (slotWidth * 1.0F) / (float) mDealContainerWidth;
        float slotHeightAsContainer = (slotHeight * 1.0F) / (float) mDealContainerHeight;
        float scaleToFill;
        if (this.mContainerRatio > textureRatio) {
            scaleToFill = Math.max(slotWidthAsContainer, slotHeightAsContainer / (this.mContainerRatio / textureRatio));
        } else {
            scaleToFill = Math.max(slotHeightAsContainer, slotWidthAsContainer / (textureRatio / this.mContainerRatio));
        }
        scaleToFill *= 1.01F;
        float tx = (targetCenter.x / (float) mDealContainerWidth - 0.5F) * 2.0F;
        float ty = (targetCenter.y / (float) mDealContainerHeight - 0.5F) * 2.0F;
        return new Transform2D(tx, ty, scaleToFill);
    }

    /**
     * Aspect ratio of the processed texture after rotation and crop scaling, or -1 while either
     * size is unknown; with -1, callers comparing the container ratio against it take the
     * container-wider branch.
     */
    public final float getDealTextureScale() {
        if (this.mDealTextureWidth > 0 && this.mDealTextureHeight > 0) {
            boolean isHorizontal = this.mRotation90 % 180 == 0;
            return isHorizontal ? this.flipState.getScaledRatio(this.mDealTextureWidth, this.mDealTextureHeight) : this.flipState.getScaledRatio(this.mDealTextureHeight, this.mDealTextureWidth);
        } else {
            return -1.0F;
        }
    }

    // —— What the render pipeline (FilterPipeline) reads besides the fields above ——
    /** sourceBitmap (the item's mask) uploaded as a texture, once per lastDrawTime (the pipeline's mask, cutout and effect passes); empty (texId -1) until then. */
    public transient TextureInfo maskTexture = new TextureInfo();
    /** The id of the camera template this grid item was made with; empty or null: none (CameraTemplateLoadConsumer sets it from the presenter's templateId; CameraTemplateScrollTask scrolls the template list to it). */
    public String selectedTemplateId;

    /**
     * Hands the render pipeline a new mask (null: none), stamped so the next draw uploads it (the
     * blur eraser clears it this way before brushing starts, MultiTypeHolder2 type 7).
     */
    public final void setMask(Bitmap mask) {
        this.sourceBitmap = mask;
        this.lastDrawTime = System.nanoTime();
    }
    /** The texture of the picture the item was made from (sourceBitmap / sourcePath), for the mask glow; null until uploaded. */
    public transient TextureInfo sourceTexture;
    /** The particle effect over the picture; null: none. */
    public ParticleConfig particleConfig;
    /** The text layer (text, texture and outline images, with its transform); all paths empty: none. */
    public TextLayerConfig textLayer = new TextLayerConfig();

    /**
     * The layer FilterPipeline draws: textLayer, or while an AI tool's result is set
     * (drawParams.resultPath: enhance, cartoon, headshot, upscale) the result filling the photo's
     * frame, as the layer's transform draws expand's result (TextureMatrixFilter).
     */
    public final TextLayerConfig shownLayer() {
        // With no AI result this returns the live textLayer, so changes to it stick; with a result
        // it returns a clone whose transform fills the texture's current size.
        String result = this.drawParams == null ? null : this.drawParams.resultPath;
        if (TextUtils.isEmpty(result)) {
            return this.textLayer;
        }
        TextLayerConfig shown = this.textLayer.clone();
        shown.transform = new ImageTransform(mDealTextureWidth, mDealTextureHeight, new OriginalRatio(result, mDealTextureWidth, mDealTextureHeight));
        return shown;
    }
    /** Whether the cell shape (gridLayout's path) has been applied to the item; TouchControlView's cell swap clears it. */
    public transient boolean pathApplied;
}

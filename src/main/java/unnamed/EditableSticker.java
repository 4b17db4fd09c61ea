package unnamed;

import com.google.gson.annotations.SerializedName;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.AppApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class EditableSticker extends BoundItem {
    public int mode;

    @SerializedName("PI_1")
    public String name;

    @SerializedName("PI_3")
    public float aspectRatio;
    @SerializedName("PI_10")
    public float zoomLimit;
    @SerializedName("PI_11")
    private float[] matrix;

    /** How the picture blends with what is under it (PipBlendBean.getBlendType()); 0 is normal. */
    @SerializedName("PI_13")
    public int filterType;

    @SerializedName("PI_14")
    public FilterProperty filterProperty;

    @SerializedName("PI_15")
    public CropState layout;

    @SerializedName("PI_16")
    public ColorCloneable ground;

    @SerializedName("PI_17")
    public ColorCloneable cutoutProperty;

    @SerializedName("PI_18")
    public StickerItem containerItem;

    public GridIconLayout gridIconLayout;

    public int index;
    /** The scene background style this sticker is laid out for (ContainerItem.setBgLayerIndex). */
    public int styleIndex;
    public boolean selected;
    public boolean locked;
    public boolean visible;
    public int flags;

    public long createTime = SystemClock.elapsedRealtimeNanos();
    /** The crop frame's padding around the sticker, in preview pixels (CropLayoutHelper widens the corners by it). */
    public float padding;
    /** Edit mode of the crop page (CropLayoutHelper). */
    public StickerEditState state = new StickerEditState();
    /** The stored edit (translate, scale, angle) restoreTransform puts back; null: none stored. */
    public Transform2D extra;
    /** How the cut-out bitmap lies on the texture (TaggedCallback's cutout result sets it). */
    public final StickerTextureTransform transformer = new StickerTextureTransform();
    /** The sticker's mask (its cutout's or its eraser's), which the render loads into tempTexture when lastUpdateTime changes. */
    public transient Bitmap bitmap;
    public transient Bitmap cacheBitmap;
    public transient TextureInfo dealTexture;
    public transient long lastUpdateTime;
    public transient int lastHeight;
    public transient int lastWidth;
    public transient ArrayList cropPoints;
    public transient boolean dirty;
    public transient TextureInfo tempTexture;
    /** The sticker's crop (layout) as the render reads it (ImageTextureRender); read live from this sticker. */
    public transient CropView cropProperty = new CropView();
    public final transient boolean[] pointPressed;
    /** Index of the item whose edge this one is snapped to, across and down (SnapHelper); -1 for none. */
    public transient int horizontalNeighbor = -1;
    public transient int verticalNeighbor = -1;
    /** Set on a sticker made to replace another's picture (ImageEditActivity): loading its bitmap keeps the matrix it took over. */
    public transient boolean replaced;

    public EditableSticker() {
        super(AppApplication.getAppContext());
        zoomLimit = 0.25f;
        matrix = new float[16];
        filterType = 0;
        filterProperty = new FilterProperty();
        layout = new CropState();
        ground = new ColorCloneable();
        cutoutProperty = new ColorCloneable();
        containerItem = new StickerItem(AppApplication.getAppContext());
        visible = true;
        flags = 0;
        dirty = true;
        tempTexture = new TextureInfo();
        pointPressed = new boolean[4];

        CropLayoutHelper layoutHelper = CropLayoutHelper.getInstance(AppApplication.getAppContext());
        // Uses whichever of the two helper sizes is larger.
        limitOffset = Math.max(layoutHelper.fieldSize, layoutHelper.head);
    }

    public final ImageSize getDisplayRect() {
        // On quarter turns (90 or 270) the bound width and height are swapped before scaling.
        return mRotation90 % 180 == 0 ? layout.getScaledSize(mBoundWidth, mBoundHeight) : layout.getScaledSize(mBoundHeight, mBoundWidth);
    }

    public final float[] getMatrix2() {
        return matrix;
    }

    public final float getDisplayRatio() {
        // Returns -1 until both texture sides are positive, and swaps the sides on quarter turns.
        return (mDealTextureWidth <= 0 || mDealTextureHeight <= 0) ? -1.0f : mRotation90 % 180 == 0 ? layout.getScaledRatio(mDealTextureWidth, mDealTextureHeight) : layout.getScaledRatio(mDealTextureHeight, mDealTextureWidth);
    }

    public final void resetMatrix(float f, float f2) {
        mContainerRatio = f;
        Matrix.setIdentityM(matrix, 0);
        // The matrix is rebuilt from identity in a fixed order: fit to the container, then rotate,
        // then scale by mScale times zoomLimit (0.25 by default).
        MatrixUtils.fitAspect(mContainerRatio, f2, matrix, false);
        MatrixUtils.rotate(mRotateAngle, matrix);
        MatrixUtils.scale(mScale * zoomLimit, mScale * zoomLimit, matrix);
        cutoutProperty.getTransform().setRatio(f2, f2);
        cutoutProperty.getTransform().setScale(0.8066667f);
        CropLayoutHelper.getInstance(mContext).applyMatrix(this);
    }

    public final boolean isBitmapValid() {
        return mode == 2 && (ImageUtils.isBitmapValid(bitmap) || ModelUtils.isReady(tempTexture));
    }

    /** Whether the picture is shown cut out (mode 2), as the collage menu's cutout button shows it. */
    public final boolean isCutout() {
        return mode == 2;
    }

    public final void setRotation(float f) {
        float f2 = mRotateAngle;
        // Only the difference from the current angle is applied, because the matrix already
        // carries the current rotation. Going from 30 to 90 rotates by 60.
        float f3 = f - f2;
        setRotate(f3);
        MatrixUtils.rotate(f3, matrix);
        CropLayoutHelper.getInstance(mContext).applyMatrix(this);
    }

    public final void scaleBy(float f) {
        // Scaling is multiplicative, and mScale and the matrix are updated together so they stay
        // in step.
        mScale *= f;
        MatrixUtils.scale(f, f, matrix);
        CropLayoutHelper.getInstance(mContext).applyMatrix(this);
    }

    public final boolean isSameAs(EditableSticker editableSticker) {
        if (this == editableSticker) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0. Since recycle
        // stamps lastUpdateTime, a recycled sticker stops matching an otherwise identical copy.
        if (Float.compare(editableSticker.aspectRatio, aspectRatio) != 0 || Float.compare(editableSticker.zoomLimit, zoomLimit) != 0 || Float.compare(editableSticker.mTranslateX, mTranslateX) != 0 || Float.compare(editableSticker.mTranslateY, mTranslateY) != 0 || mBoundId != editableSticker.mBoundId || mIsHFlip != editableSticker.mIsHFlip || mIsVFlip != editableSticker.mIsVFlip || filterType != editableSticker.filterType || mAlpha != editableSticker.mAlpha || flags != editableSticker.flags || lastUpdateTime != editableSticker.lastUpdateTime || !Objects.equals(name, editableSticker.name) || !Arrays.equals(matrix, editableSticker.matrix) || !Objects.equals(filterProperty, editableSticker.filterProperty) || !Objects.equals(layout, editableSticker.layout) || !ground.isSame(editableSticker.ground) || !cutoutProperty.isSame(editableSticker.cutoutProperty)) {
            return false;
        }
        return Objects.equals(bitmap, editableSticker.bitmap);
    }

    public final void recycle() {
        // Textures and bitmaps are released, but these fields still refer to the released objects.
        ModelUtils.recycleIfReady(dealTexture);
        ModelUtils.recycleIfReady(tempTexture);
        ImageUtils.recycleBitmap(bitmap);
        lastUpdateTime = System.nanoTime();
        ImageUtils.recycleBitmap(cacheBitmap);
    }

    public final void resetPoint(int i) {
        if (cropPoints != null && i < cropPoints.size()) {
            LineSegment lineSegment = (LineSegment) cropPoints.get(i);
            // (-1, -1) marks an unset point. Indices past the end of the list, or a missing list,
            // are ignored.
            lineSegment.start.set(-1.0f, -1.0f);
            lineSegment.end.set(-1.0f, -1.0f);
        }
    }

    public final void resetPoints() {
        resetPoint(0);
        resetPoint(1);
        resetPoint(2);
        resetPoint(3);
    }

    @Override 
    public final EditableSticker clone() {
        try {
            // The matrix and property objects are copied so edits to the clone don't reach the
            // original. The bitmap, textures and cropPoints are not copied here.
            EditableSticker editableSticker = (EditableSticker) super.clone();
            float[] fArr = matrix;
            editableSticker.matrix = Arrays.copyOf(fArr, fArr.length);
            editableSticker.filterProperty = filterProperty.clone();
            editableSticker.layout = (CropState) layout.clone();
            editableSticker.cropProperty = editableSticker.new CropView();
            editableSticker.ground = ground.clone();
            editableSticker.cutoutProperty = cutoutProperty.clone();
            editableSticker.containerItem = containerItem.clone();
            if (gridIconLayout != null) {
                editableSticker.gridIconLayout = gridIconLayout.copy();
            }
            return editableSticker;
        } catch (CloneNotSupportedException unused) {
            // Falls back to a fresh default sticker, not a copy.
            return new EditableSticker();
        }
    }

    public final void initPoints() {
        // Created only once, with four segments to match the four pointPressed slots.
        if (cropPoints == null) {
            cropPoints = new ArrayList<>(4);
            cropPoints.add(new LineSegment(new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)));
            cropPoints.add(new LineSegment(new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)));
            cropPoints.add(new LineSegment(new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)));
            cropPoints.add(new LineSegment(new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)));
        }
    }

    public final void setTexture(TextureInfo texture) {
        this.dealTexture = texture;
        this.mDealTextureWidth = texture.width;
        this.mDealTextureHeight = texture.height;
        this.containerItem.mDealTextureWidth = this.mDealTextureWidth;
        this.containerItem.mDealTextureHeight = this.mDealTextureHeight;
        this.containerItem.mDealContainerWidth = this.mDealTextureWidth;
        this.containerItem.mDealContainerHeight = this.mDealTextureHeight;
        // This is the texture's width over its height, so 1920x1080 gives about 1.78. A zero
        // height yields infinity or NaN.
        this.aspectRatio = this.containerItem.mDealContainerWidth * 1.0f / this.containerItem.mDealContainerHeight;
    }

    public final void setBitmap(Bitmap bitmap, boolean isRET) {
        this.mDealTextureWidth = bitmap.getWidth();
        this.mDealTextureHeight = bitmap.getHeight();
        if (this.dealTexture == null) {
            this.dealTexture = new TextureInfo();
        }
        this.dealTexture.uploadBitmap(bitmap, isRET);
        this.containerItem.mDealTextureWidth = this.mDealTextureWidth;
        this.containerItem.mDealTextureHeight = this.mDealTextureHeight;
        this.containerItem.mDealContainerWidth = this.mDealTextureWidth;
        this.containerItem.mDealContainerHeight = this.mDealTextureHeight;
        this.aspectRatio = this.containerItem.mDealContainerWidth * 1.0f / this.containerItem.mDealContainerHeight;
        float f = getDisplayRatio();
        // Rebuilds the matrix the same way resetMatrix does, but leaves the cutoutProperty and the
        // layout helper untouched.
        Matrix.setIdentityM(this.matrix, 0);
        MatrixUtils.fitAspect(mContainerRatio, f, this.matrix, false);
        MatrixUtils.rotate(mRotateAngle, this.matrix);
        MatrixUtils.scale(this.mScale * this.zoomLimit, this.mScale * this.zoomLimit, this.matrix);
    }

    @Override 
    public final boolean equalsBgItemProperty(BaseItem baseItem) {
        if (baseItem == null || !(baseItem instanceof EditableSticker)) {
            return false;
        }
        EditableSticker editableSticker = (EditableSticker) baseItem;
        // Translation, scale, alpha, the free rotation angle and the bitmap are not compared here.
        return this.layout.equals(editableSticker.layout)
                && this.mIsHFlip == editableSticker.mIsHFlip
                && this.mIsVFlip == editableSticker.mIsVFlip
                && this.mRotation90 == editableSticker.mRotation90
                && this.flags == editableSticker.flags
                && TextUtils.equals(this.name, editableSticker.name)
                && this.filterProperty.equals(editableSticker.filterProperty);
    }

    public final void setEnabledFlag(boolean z) {
        if (z) {
            flags |= 1;
        } else {
            // -2 is ~1, so only bit 0 is cleared and the other flags are kept.
            flags &= -2;
        }
    }

    public final void setPoint(int i, float f, float f2, float f3, float f4) {
        if (cropPoints != null && i < cropPoints.size()) {
            pointPressed[i] = true;
            LineSegment lineSegment = (LineSegment) cropPoints.get(i);
            // Starts take the first and third values and ends take the second and fourth: (f, f3)
            // to (f2, f4).
            lineSegment.start.set(f, f3);
            lineSegment.end.set(f2, f4);
        }
    }

    public final void clearPointFlag(int i) {
        if (i >= pointPressed.length) {
            return;
        }
        pointPressed[i] = false;
    }

    @Override 
    public final float getCurrentHeight() {
        // mDstPosition holds corner x,y pairs. Width spans corners one to two, and height spans
        // corners two to three.
        float[] fArr = mDstPosition;
        return GeometryUtils.distance(fArr[2], fArr[3], fArr[4], fArr[5]);
    }

    @Override 
    public final float getCurrentWidth() {
        float[] fArr = mDstPosition;
        return GeometryUtils.distance(fArr[0], fArr[1], fArr[2], fArr[3]);
    }

    public final void setPreviewPort(int i, int i2) {
        mPreviewPortWidth = i;
        mPreviewPortHeight = i2;
        CropLayoutHelper.getInstance(mContext).applyMatrix(this);
    }

    /**
     * Maps the sticker's source corners to its current place (mDstPosition) from its translate,
     * scale and turn, as every edit of them ends; the scene render's flip step calls it before
     * drawing the sticker.
     */
    public final void updateTransform() {
        CropLayoutHelper.getInstance(mContext).applyMatrix(this);
    }

    /**
     * The render's view of the sticker's crop (layout, a CropState): whether it is untouched, moved
     * or turned inside the crop, or cropped, and the cropped size on a given picture size.
     */
    public final class CropView {
        public CropState state() {
            return layout;
        }

        /** No crop and no move or turn inside it. */
        public boolean isDefault() {
            return layout.isUnchanged();
        }

        /** The picture is moved or turned inside the crop (drawn by the flip step). */
        public boolean hasFlip() {
            return layout.hasTransform();
        }

        public boolean isCropped() {
            return layout.hasCrop();
        }

        /** The crop's pixel size on a width x height picture. */
        public ImageSize getCroppedSize(int width, int height) {
            return layout.getScaledSize(width, height);
        }
    }
}

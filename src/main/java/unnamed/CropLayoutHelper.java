/*
 * Positions an EditableSticker on screen and builds the Matrix that maps its source-space corner
 * points to display points. The layout methods (applyFit, resetTransform, restoreTransform,
 * applyLayout) work in the same order. First computeBounds or fitScale sets the bound size,
 * zoomLimit and a centring offset. Then setSourcePosition fills the source rectangle, and
 * applyMatrix runs last because it reads every one of those fields and writes mDstPosition. One
 * shared instance keeps the screen size, two dp margins and the reused Matrix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;


public final class CropLayoutHelper {
    /**
     * Set once by getInstance. The screen metrics read at that moment are kept for every later
     * call, whatever Context is passed.
     */
    public static CropLayoutHelper sharedInstance;
    /**
     * Holds the Matrix that applyMatrix resets and refills on each call.
     */
    public Object data;
    /**
     * A 15dp margin that applyFit passes to setSourcePosition for both axes.
     */
    public int fieldSize;
    public int head;
    public final int type;
    /**
     * Screen width in pixels. computeBounds uses half of it as the landscape bound width.
     */
    public int size;
    /**
     * Screen height in pixels. computeBounds uses a third of it as the portrait bound height.
     */
    public int mask;

    public static CropLayoutHelper getInstance(Context context) {
        if (sharedInstance == null) {
            CropLayoutHelper utils = new CropLayoutHelper(4);
            utils.data = new Matrix();

            // 获取屏幕的宽高
            utils.size = context.getResources().getDisplayMetrics().widthPixels;
            utils.mask = context.getResources().getDisplayMetrics().heightPixels;

            // 缩放的边距
            utils.head = DensityUtils.dpToPx(context, 12.0F);
            utils.fieldSize = DensityUtils.dpToPx(context, 15.0F);
            sharedInstance = utils;
        }
        return sharedInstance;
    }

    public static void fitScale(EditableSticker sticker) {
        GridIconLayout processor = sticker.gridIconLayout;
        if (processor == null) {
            return;
        }
        // Source aspect ratio, e.g. 1080x1920 gives 0.5625.
        sticker.mContainerRatio = sticker.mSrcPortWidth * 1.0f / sticker.mSrcPortHeight;
        // 按照源宽高比，重新设置预览容器的宽高
        float ratio = sticker.aspectRatio;
        float zoomScale = processor.zoomScale;
        // For example, with a source width of 1000, zoomScale 0.8 and ratio 2, the bounds become
        // 800 wide and 400 high.
        if (ratio >= 1.0f) {
            sticker.mBoundWidth = sticker.mSrcPortWidth * zoomScale;
            sticker.mBoundHeight = (int) (sticker.mBoundWidth / ratio);
        } else {
            sticker.mBoundHeight = (int) (sticker.mSrcPortHeight * zoomScale);
            sticker.mBoundWidth = (int) (sticker.mBoundHeight * ratio);
        }

        ImageSize size = sticker.getDisplayRect();

        // 拿到合适的预览图大小
        int width = size.width;
        int height = size.height;

        // zoomLimit scales the source to the display rect along the width or the height, depending
        // on which ratio is larger.
        if (sticker.mContainerRatio > sticker.getDisplayRatio()) {
            // 宽度为主，等待缩放宽度保证完全填充
            sticker.zoomLimit = width * 1.0f / sticker.mSrcPortWidth;
        } else {
            // 高度为主，等待缩放高度保证完全填充
            sticker.zoomLimit = height * 1.0f / sticker.mSrcPortHeight;
        }
        // 根据缩放后的大小，设置默认位置（左上右下)
        if (sticker.mRotation90 % 180 != 0) {
            width ^= height;
            height ^= width;
            width ^= height;
        }
        // Offsets are fractions of the source size, e.g. (1000 - 800) / 2 / 1000 = 0.1.
        sticker.mSrcTranslateX = (sticker.mSrcPortWidth - width) / 2.0f / sticker.mSrcPortWidth;
        sticker.mSrcTranslateY = (sticker.mSrcPortHeight - height) / 2.0f / sticker.mSrcPortHeight;
    }

    public static void setSourcePosition(EditableSticker sticker, int left, int top) {
        ImageSize size = sticker.getDisplayRect();
        // 获取原图大小
        int width = size.width;
        int height = size.height;
        if (sticker.mRotation90 % 180 != 0) { // 宽高替换
            width ^= height;
            height ^= width;
            width ^= height;
        }
        // Slots [0..3] hold left, top, right and bottom of the display rect, grown by the margin
        // on each side. Width 600 with margin 15 gives -15 and 615. applyMatrix later writes slots
        // [4..7], so the array needs at least eight entries.
        sticker.mSrcPosition[0] = -left;
        sticker.mSrcPosition[1] = -top;
        sticker.mSrcPosition[2] = width + left;
        sticker.mSrcPosition[3] = height + top;
    }

    public void applyFit(EditableSticker sticker, boolean half) {
        computeBounds(sticker, sticker.aspectRatio);
        setSourcePosition(sticker, this.fieldSize, this.fieldSize);
        // When half is set, the sticker gets a random offset that is then clamped, before the
        // matrix is built.
        if (half) {
            sticker.randomTranslate();
            sticker.limitTranslate();
        }
        applyMatrix(sticker);
    }

    public void resetTransform(EditableSticker sticker) {
        fitScale(sticker);
        setSourcePosition(sticker, 0, 0);
        applyMatrix(sticker);
    }

    public void computeBounds(EditableSticker sticker, float aspectRatio) {
        float scale = sticker.mSrcPortWidth * 1.0f / sticker.mSrcPortHeight;
        if (aspectRatio >= 1.0f) {
            // For example, on a 1080x2340 screen with ratio 0.5, the height is 780 and the width
            // is 390.
            sticker.mBoundWidth = this.size * 0.5f;
            sticker.mBoundHeight = (int) (sticker.mBoundWidth / aspectRatio);
        } else {
            sticker.mBoundHeight = this.mask / 3;
            sticker.mBoundWidth = (int) (sticker.mBoundHeight * aspectRatio);
        }
        if (scale > aspectRatio) {
            sticker.zoomLimit = sticker.mBoundWidth / sticker.mSrcPortWidth;
        } else {
            sticker.zoomLimit = sticker.mBoundHeight / sticker.mSrcPortHeight;
        }
        // Centring offset, as a fraction of source size, that places the bounds in the middle of
        // the source.
        sticker.mSrcTranslateX = (sticker.mSrcPortWidth - sticker.mBoundWidth) / 2.0f / sticker.mSrcPortWidth;
        sticker.mSrcTranslateY = (sticker.mSrcPortHeight - sticker.mBoundHeight) / 2.0f / sticker.mSrcPortHeight;
    }

    public void applyMatrix(EditableSticker sticker) {
        // 将预览图从原图尺寸按比例缩放到预览尺寸的系数
        float previewScale = sticker.mPreviewPortWidth * 1.0f / sticker.mSrcPortWidth;

        // 预览图平移位置 (dx, dy) (图片视图位置相对等比例的原图视图位置)
        float dx = (sticker.mTranslateX + sticker.mSrcTranslateX) * sticker.mSrcPortWidth * previewScale;
        float dy = (sticker.mTranslateY + sticker.mSrcTranslateY) * sticker.mSrcPortHeight * previewScale;

        // 源区域中心点：[4, 5] 为平移后，[6, 7] 为平移前
        float[] position = sticker.mSrcPosition;
        // Slots [4,5] hold the shifted centre. Slots [6,7] hold the unshifted centre, used below
        // as the pivot.
        position[4] = (position[2] - position[0]) / 2.0f + dx + position[0];
        position[5] = (position[3] - position[1]) / 2.0f + dy + position[1];
        position[6] = (position[2] - position[0]) / 2.0f + position[0];
        position[7] = (position[3] - position[1]) / 2.0f + position[1];

        // The four corners run clockwise from top-left, each pushed out by padding / mScale so the
        // padding keeps its size after the mScale zoom. The last pair is the pivot. mScale must be
        // nonzero.
        float[] mapped = {
                sticker.mSrcPosition[0] - sticker.padding / sticker.mScale,
                sticker.mSrcPosition[1] - sticker.padding / sticker.mScale,
                sticker.mSrcPosition[2] + sticker.padding / sticker.mScale,
                sticker.mSrcPosition[1] - sticker.padding / sticker.mScale,
                sticker.mSrcPosition[2] + sticker.padding / sticker.mScale,
                sticker.mSrcPosition[3] + sticker.padding / sticker.mScale,
                sticker.mSrcPosition[0] - sticker.padding / sticker.mScale,
                sticker.mSrcPosition[3] + sticker.padding / sticker.mScale,
                sticker.mSrcPosition[6],
                sticker.mSrcPosition[7]
        };

        // Outside editing, a 1.1 factor enlarges the image slightly.
        float scale = sticker.state.isEditing() ? 1.0f : 1.1f; // 编辑模式填充预览容器，处理模式大一点剪裁
        Matrix matrix = (Matrix) this.data;
        // Reset so the previous transform does not pile up across calls.
        matrix.reset();

        // 将预览图平移到 (dx, dy) 位置
        matrix.preTranslate(dx, dy);

        // 将预览图从原图尺寸按比例缩放到预览尺寸
        matrix.preScale(previewScale, previewScale);

        // 将预览图放大 mScale 倍，预览容器按照这个缩放值缩小进行展示
        float px = sticker.mSrcPosition[6];
        float py = sticker.mSrcPosition[7];
        float totalScale = sticker.mScale * scale;
        matrix.preScale(totalScale, totalScale, px, py);

        // 将预览图旋转 rotate 顺时针角度
        matrix.preRotate(-sticker.mRotateAngle, px, py); // 设置旋转
        matrix.preRotate(-sticker.mRotation90, px, py); // 预览图旋转

        // 将 src 坐标系的坐标 * matrix => dst
        matrix.mapPoints(sticker.mDstPosition, mapped);
    }

    public void restoreTransform(EditableSticker sticker) {
        // 重置缩放比达到原始位置
        Transform2D editInfo = sticker.extra;
        fitScale(sticker);
        setSourcePosition(sticker, 0, 0);
        // Without saved values, the sticker keeps its current translation, scale and rotation.
        if (editInfo != null) { // 已编辑还原已编辑的平移缩放值
            sticker.mTranslateX = editInfo.tx;
            sticker.mTranslateY = editInfo.ty;
            sticker.mScale = editInfo.scale;
            sticker.mRotateAngle = editInfo.rotation;
        }
        applyMatrix(sticker);
    }

    /**
     * getInstance always passes 4.
     */
    public CropLayoutHelper(int type) {
        this.type = type;
    }


    /** Lays a freshly loaded sticker out (TaskRunnable 22): the same fit as applyFit. */
    public void applyLayout(EditableSticker sticker, boolean half) {
        applyFit(sticker, half);
    }
}

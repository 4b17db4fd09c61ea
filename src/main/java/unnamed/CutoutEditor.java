package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;

/**
 * Contract for editing a cutout mask over a bitmap: brush, shape, undo and redo, visibility, and
 * move and scale.
 */
public interface CutoutEditor  extends CutoutBase {
    void applyCutout();

    void clearMask();

    boolean hasMask();

    void setBrushSize(float f);

    void undo();

    void redo();

    void refresh();

    /**
     * The only method with a default; implementers that never report processing may leave it.
     */
    default boolean isProcessing() {
        return false;
    }

    void setMaskPath(String str);

    boolean canUndo();

    void setEraseEnabled(boolean z);

    void invalidateMask();

    boolean canRedo();

    void setBitmap(Bitmap bitmap);

    void release();

    void setup(SnapHelper dimensions, ImageSize renderSize, Rect rect, boolean z);

    boolean isEdited();

    void startEdit();

    void endEdit();

    void setShowOriginal(boolean z);

    void reset();

    void setShape(CutoutShapeItem cutoutShapeItem, boolean z);


    Bitmap getBitmap();

    String getPath();

    void setStrength(float f);

    float getRotationDegrees();

    float getScale();


    void setMaskVisible(boolean z);

    void moveBy(float f, float f2);

    // What the cutout page (CutoutFragment) asks of its presenter.

    void requestRender();

    /**
     * Loads the shape list the page shows.
     */
    void loadShapes();

    void selectShape(CutoutShapeItem item, boolean fromUser);

    /**
     * Leaves the page.
     */
    void onExit();

    /**
     * Keeps the cutout and goes on to the cutout edit page; fromUser tells a tap from an automatic
     * step.
     */
    void saveResult(boolean fromUser);

    /**
     * Puts the cutout back as it was when the page opened.
     */
    void cancelEdit();

    void dispatchAction(int action);

    void resumeEditing();

    boolean hasPreciseResult();

    boolean isHintSuppressed();

    // The eraser panel: the bitmap it erases on, its brush mode, and its apply or cancel.

    void startEraser();

    Bitmap getCutoutBitmap();

    void setEraseMode(boolean erase);

    void setEraseBitmap(Bitmap bitmap);

    void commitErase();

    void cancelErase();

    void exitEraser();

    float getRotation();

    /** SwitchTask case 6's selection mode; nothing creates that case. */
    default void applySelection(String mode) {
    }
}

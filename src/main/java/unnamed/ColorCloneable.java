package unnamed;

import java.io.Serializable;

/**
 * The cutout property of an image or a pip item (GridImageItem.stickerStyle,
 * EditableSticker.ground/cutoutProperty); presenters keep copies of it in saved state. Its transform
 * places the cutout in the item.
 */
public final class ColorCloneable implements Serializable, Cloneable {
    private TransformState2 transform = new TransformState2();
    // The cutout mode the presenters switch between (0 none, 1 to 4 and 7 their cutout kinds).
    private int mode;
    // The outline drawn around the cutout: cspFirst the stroke type (0 none), copSecond its width,
    // cspThird its colour.
    private ColorPoint outline = new ColorPoint();
    private int shapeType;
    private float strength;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private boolean reversed;

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** No cutout is applied (mode 0). */
    public boolean isNone() {
        return this.mode == 0;
    }

    /** The cutout edit page's mode (4: the background layer is edited) (= getMode). */
    public int getEditMode() {
        return this.mode;
    }

    public TransformState2 getTransform() {
        return this.transform;
    }

    public boolean isSame(ColorCloneable other) {
        return other != null && this.mode == other.mode && this.transform.isEqualTo(other.transform)
                && this.outline.equals(other.outline) && this.shapeType == other.shapeType
                && this.strength == other.strength && this.flipHorizontal == other.flipHorizontal
                && this.flipVertical == other.flipVertical && this.reversed == other.reversed;
    }

    public ColorPoint getColorPoint() {
        return this.outline;
    }

    /**
     * A copy of the outline, for editing without touching this property until save.
     */
    public ColorPoint cloneStyle() {
        ColorPoint copy = new ColorPoint();
        copy.cspFirst = this.outline.cspFirst;
        copy.copSecond = this.outline.copSecond;
        copy.cspThird = this.outline.cspThird;
        return copy;
    }

    public void save(ColorPoint style) {
        this.outline.cspFirst = style.cspFirst;
        this.outline.copSecond = style.copSecond;
        this.outline.cspThird = style.cspThird;
    }

    public boolean isOverlayNone() {
        return this.outline.cspFirst == 0;
    }

    public boolean isCutoutNone() {
        return this.mode == 0;
    }

    /** The mode the mask is blended with (CutoutRenderFilter's blend pass). */
    public int getBlendIndex() {
        return this.mode;
    }

    public boolean isBlendNone() {
        return this.mode == 0;
    }

    /**
     * The background kind of the cutout (2 colours, 4 an image), kept in the transform.
     */
    public int getType() {
        return this.transform.getTypeIndex();
    }

    public int getShapeType() {
        return this.shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public float getStrength() {
        return this.strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public boolean isHorizontalFlip() {
        return this.flipHorizontal;
    }

    public void setHorizontalFlip(boolean flip) {
        this.flipHorizontal = flip;
    }

    public boolean isVerticalFlip() {
        return this.flipVertical;
    }

    public void setVerticalFlip(boolean flip) {
        this.flipVertical = flip;
    }

    /**
     * A reversed mask keeps what the cutout would remove.
     */
    public boolean isReversed() {
        return this.reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * The mask is placed by the transform's pan part: scaleMatrix, scale factor and pan.
     */
    public boolean isTransformed() {
        return this.transform.getScaleFactor() != 1.0f || this.transform.getPanX() != 0.0f
                || this.transform.getPanY() != 0.0f || this.transform.getSecondaryRotation() != 0.0f;
    }

    public float[] getBaseMatrix() {
        return this.transform.getScaleMatrix();
    }

    public float getCenterX() {
        return this.transform.getPanX();
    }

    public float getCenterY() {
        return this.transform.getPanY();
    }

    public float getScale() {
        return this.transform.getScaleFactor();
    }

    public void scaleBy(float factor) {
        this.transform.scaleBy(factor);
    }

    public void translateBy(float dx, float dy) {
        this.transform.translate(dx, dy);
    }

    public void zoom(float scale) {
        this.transform.zoom(scale);
    }

    /**
     * Back to no cutout (mode 0, once an apply drew it into the picture) at the unedited placement:
     * the transform, the shape and the flips; the outline and strength stay.
     */
    public void reset() {
        this.mode = 0;
        this.transform.reset();
        this.shapeType = 0;
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.reversed = false;
    }

    public void resetTransform() {
        this.transform.resetPan();
    }

    /**
     * Fits the mask (its aspect maskRatio) inside the picture (its aspect viewRatio).
     */
    public void fitToRatio(float viewRatio, float maskRatio) {
        this.transform.setSize(viewRatio, maskRatio);
    }

    // The pip cutout's brush: its type (0 none, 1 brush), the mask's own matrix, and whether its
    // history can go back or forward (the pip presenter keeps them on the property).
    private int brushType;
    private transient android.graphics.Matrix maskMatrix;
    private boolean canUndo;
    private boolean canRedo;

    public int getBrushType() {
        return this.brushType;
    }

    public void setBrushType(int brushType) {
        this.brushType = brushType;
    }

    public boolean isBrushMode() {
        return this.brushType == 1;
    }

    public android.graphics.Matrix getMaskMatrix() {
        if (this.maskMatrix == null) {
            this.maskMatrix = new android.graphics.Matrix();
        }
        return this.maskMatrix;
    }

    public boolean canUndo() {
        return this.canUndo;
    }

    public void setCanUndo(boolean canUndo) {
        this.canUndo = canUndo;
    }

    public boolean canRedo() {
        return this.canRedo;
    }

    public void setCanRedo(boolean canRedo) {
        this.canRedo = canRedo;
    }

    public boolean isSameAs(ColorCloneable other) {
        return isSame(other);
    }

    // The pip eraser places the sticker's mask through these (its edit matrix): the transform's pan
    // part (scaleMatrix), fitted to the mask's aspect, then turned, scaled and moved to undo the
    // sticker's own placement. keepAspect, locked and touchMode are the eraser's touch settings
    // (touch mode 1 erases, 3 restores).
    private transient boolean keepAspect;
    private transient boolean locked;
    private transient int touchMode;

    public void setRatio(float viewRatio, float maskRatio) {
        fitToRatio(viewRatio, maskRatio);
    }

    public void setRotation(float rotation) {
        this.transform.setSecondaryRotation(rotation);
    }

    public void setScale(float scale) {
        this.transform.scaleBy(scale / this.transform.getScaleFactor());
    }

    public void setTranslate(float x, float y) {
        this.transform.translate(x - this.transform.getPanX(), y - this.transform.getPanY());
    }

    public float[] getMatrix() {
        return this.transform.getScaleMatrix();
    }

    public void setKeepAspect(boolean keepAspect) {
        this.keepAspect = keepAspect;
    }

    public boolean isKeepAspect() {
        return this.keepAspect;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setTouchMode(int touchMode) {
        this.touchMode = touchMode;
    }

    public int getTouchMode() {
        return this.touchMode;
    }

    @Override
    public ColorCloneable clone() throws CloneNotSupportedException {
        ColorCloneable clone = (ColorCloneable) super.clone();
        clone.transform = this.transform.clone();
        clone.outline = cloneStyle();
        return clone;
    }

    /** The cut-out foreground layer: its placement is this property's own (fitToRatio, reset). */
    public ColorCloneable getForegroundItem() {
        return this;
    }

    // The cutout shape page (MultiplexHandler): a picked shape turns the crop on, and whether the
    // shape is a regular one (it keeps its aspect).
    private transient boolean cropEnabled;
    private transient boolean regularShape;

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setRegularShape(boolean regularShape) {
        this.regularShape = regularShape;
    }
}

package unnamed;

/**
 * Accepts a CornerShapeModel through setShapeAppearanceModel; it declares nothing else.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(CornerShapeModel shapeAppearanceModel);
}

package unnamed;

/** One indexed pair of uniforms of a multi-matrix filter: a matrix and an alpha, by name and location (as a Layer: slot and opacity, the same locations). */
public class UniformSlot extends Layer {
    public int matrixLocation;
    public int alphaLocation;
    public String matrixName;
    public String alphaName;
}

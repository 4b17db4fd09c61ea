package unnamed;

/** One indexed pair of uniforms of a multi-matrix filter: a matrix and an alpha, by name and location. */
public class UniformSlot {
    public int matrixLocation;
    public int alphaLocation;
    public String matrixName;
    public String alphaName;
}

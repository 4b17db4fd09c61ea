package unnamed;

/**
 * One layer of a multi-matrix effect (GradientPathRenderer): the location of its matrix uniform
 * (slot) and of its alpha uniform (opacity).
 */
public class Layer {
    public int slot = -1;
    public int opacity = -1;
}

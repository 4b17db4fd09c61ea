package unnamed;

/**
 * Parameters of the depth estimation engine: the key and certificate names of BaseEntry and the
 * model file.
 */
public class DepthEstimateParam extends BaseEntry {
    public String modelPath;
}

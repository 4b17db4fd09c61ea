package unnamed;

/**
 * Parameters of the inpaint engine: the key and certificate names of BaseEntry and the model file.
 */
public class InitArgs extends BaseEntry {
    public String filePath;
}

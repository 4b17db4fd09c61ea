/*
 * Contract that turns an ImageSpec into a TransformedImage.
 */
package unnamed;

public interface Transformer2 {
    TransformedImage transform(ImageSpec spec);
}

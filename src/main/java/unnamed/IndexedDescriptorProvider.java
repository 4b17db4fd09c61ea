/*
 * Descriptor element that also returns a child DescriptorElement for an integer index.
 */
package unnamed;

public interface IndexedDescriptorProvider extends DescriptorElement {
   DescriptorElement getElement(int index);
}

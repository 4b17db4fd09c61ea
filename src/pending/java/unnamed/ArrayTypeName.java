/*
 * Collection descriptor whose name is the element's name plus "Array", computed once in the
 * constructor, so an element named "Int" gives "IntArray".
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayTypeName extends CollectionDescriptor {

    public final String name;

    public ArrayTypeName(SerialDescriptor elementDesc) {
        super(elementDesc);
        name = elementDesc.getName() + "Array";
    }

    @Override
    public final String getName() {
        return name;
    }
}

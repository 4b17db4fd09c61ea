/*
 * Read-only collection of Item values that can be iterated, checked for emptiness and searched by
 * FqName.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ItemCollection2 extends Iterable, KMappedMarker {
    boolean isEmpty();

    boolean contains(FqName reference);

    Item find(FqName reference);
}

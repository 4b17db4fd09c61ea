// Stand-in for kotlin-reflect (ClassDataFinder) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** Finds the serialized data of a class by its id, or null. */
public interface so0 {
    ro0 e(ap0 classId);
}

// Stand-in for kotlin-reflect (ClassData) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** The serialized data of one class. */
public class ro0 {
}

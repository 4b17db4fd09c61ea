// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A class constructor. */
public interface ConstructorRef extends CallableRef {
}

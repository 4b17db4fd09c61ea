// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** Stands for the classes that could not be found. */
public class MissingClasses {
}

// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The metadata version a class was compiled with. */
public class ProtoTypeTable {
}

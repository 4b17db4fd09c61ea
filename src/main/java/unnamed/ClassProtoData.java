// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** A class's decoded metadata message. */
public class ClassProtoData {
}

// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** A decoded metadata message (a local property's proto). */
public class ProtoValue {
}

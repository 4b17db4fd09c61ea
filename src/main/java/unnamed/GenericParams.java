// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The string table a metadata message's names are read from. */
public class GenericParams {
}

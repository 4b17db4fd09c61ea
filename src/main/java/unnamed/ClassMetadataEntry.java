// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** One entry of a class's metadata list (ReflectKClass.getParameter). */
public class ClassMetadataEntry {
}

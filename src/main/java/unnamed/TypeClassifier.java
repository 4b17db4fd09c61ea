// Stand-in for kotlin-reflect internals (JavaClassifier) that ReflectTypeClassifier names; nothing in the app creates one.
package unnamed;

/** What a reflected classifier type points at: a Java class or a type parameter. */
public interface TypeClassifier {
}

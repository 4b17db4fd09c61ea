// Stand-in for kotlin-reflect internals (JavaTypeParameter) that TypeVariableAnnotations implements; nothing in the app creates one.
package unnamed;

/** A Java type parameter, one kind of classifier. */
public interface TypeParameterElement extends TypeClassifier {
}

// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** What a runtime class answers beyond KClass: whether it is an inline class, and its JVM name. */
public interface ReflectClassifier {
    boolean isInline();

    String getClassName();
}

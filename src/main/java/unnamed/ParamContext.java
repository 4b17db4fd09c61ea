// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The storage lazily computed descriptor parts are kept in. */
public class ParamContext {
}

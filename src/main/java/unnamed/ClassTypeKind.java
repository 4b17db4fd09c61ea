// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates them.
package unnamed;

/** The kind of a class as reflection reports it. */
public enum ClassTypeKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT
}

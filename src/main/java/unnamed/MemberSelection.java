// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates them.
package unnamed;

/** Which members a listing keeps: those the class declares, or those it inherits. */
public enum MemberSelection {
    DECLARED,
    INHERITED
}

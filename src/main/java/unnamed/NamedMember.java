// Stand-in for kotlin-reflect internals that AppHelpers.createDefaultCaller/isMainMethod name; nothing in the app calls it.
package unnamed;

/** A parameter of a reflected function: its name, type and kind. */
public interface NamedMember {
    String getName();

    Drawable2 getType();

    ReceiverKind getKind();
}

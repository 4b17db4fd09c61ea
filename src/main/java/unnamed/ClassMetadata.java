// Stand-in for kotlin-reflect internals (a class's metadata proto) that ReflectKClass.getClassProto and AppHelpers.isMainMethod name; nothing in the app calls them.
package unnamed;

/** The parts of a Kotlin class's metadata that are read: its simple name. */
public class ClassMetadata {
    public String simpleName;
    /** The metadata's entry list (ReflectKClass.getParameter reads it by index); null when none. */
    public java.util.ArrayList entries;
}

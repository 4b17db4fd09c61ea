// Stand-in for kotlin-reflect internals (a container of reflected declarations, KDeclarationContainerImpl) that TrackModel, ReflectKClass, ItemComparator case 14 and ReflectionProbe name; nothing in the app creates one.
package unnamed;

/**
 * The base of a reflected class or package: ReflectKClass extends it. PATTERN matches the names of
 * local properties ("<v#3>").
 */
public abstract class ComparatorHolder {
    public static final SerializableRegex PATTERN = new SerializableRegex("<v#(\\d+)>");

    public static final SerializableRegex INSTANCE = PATTERN;
}

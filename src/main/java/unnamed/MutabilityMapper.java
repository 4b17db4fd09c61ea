// Stand-in for kotlin-reflect (JavaToKotlinClassMapper.convertReadOnlyToMutable) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** The mutable class of a read-only collection class; the stand-in maps none, so the type keeps its class. */
public final class MutabilityMapper {
    private MutabilityMapper() {
    }

    public static TypeDescriptor3 toMutable(ClassNode readOnly) {
        return null;
    }
}

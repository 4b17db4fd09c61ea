// Stand-in for Kotlin compiler (an enum switch map) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** NullabilityMode ordinal -> branch: NULLABLE 1, NOT_NULL 2, others 0. */
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$NullabilityMode = new int[NullabilityMode.values().length];

    static {
        $SwitchMap$unnamed$NullabilityMode[NullabilityMode.NULLABLE.ordinal()] = 1;
        $SwitchMap$unnamed$NullabilityMode[NullabilityMode.NOT_NULL.ordinal()] = 2;
    }

    private EnumSwitchMaps() {
    }
}

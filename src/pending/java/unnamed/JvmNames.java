/*
 * Static helpers for JVM getter names: toGetterName keeps a name that hasIsPrefix accepts, and
 * otherwise prepends get to RxUtils.capitalize of it. The static block builds class ids and keeps
 * only the repeatable container id in a field.
 */
package unnamed;

public abstract class JvmNames {
    public static final ClassReference2 jvmFieldName = new ClassReference2("kotlin.jvm.JvmField");
    public static final ClassIdentifier repeatableContainerId;

    static {
        ClassIdUtils.fromFqName(jvmFieldName);
        ClassIdUtils.fromFqName(new ClassReference2("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
        repeatableContainerId = ClassIdUtils.fromInternalName("kotlin/jvm/internal/RepeatableContainer", false);
    }

    public static final String toGetterName(String str) {
        if (hasIsPrefix(str)) {
            return str;
        }
        return "get".concat(RxUtils.capitalize(str));
    }

    public static final boolean hasIsPrefix(String str) {
        // For example, isVisible passes because V is outside a to z, island fails because l is
        // lowercase, and a bare is fails the length check.
        if (StringUtils2.startsWith(str, "is", false) && str.length() != 2) {
            char charAt = str.charAt(2);
            // The "is" prefix counts only when it is not followed by a lowercase ASCII letter
            if (ObjectsUtil.compare('a', charAt) > 0 || ObjectsUtil.compare(charAt, 'z') > 0) {
                return true;
            }
        }
        return false;
    }
}

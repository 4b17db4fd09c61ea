// Stand-in for kotlinx.serialization PolymorphicSerializer internals that DispatchingFunction case 21 names; nothing in the app creates that case.
package unnamed;

/**
 * A polymorphic serializer's base class, by the name its descriptor shows.
 */
public class PolymorphicHolder {
    public final BaseClass baseClass;

    public PolymorphicHolder(Class<?> type) {
        this.baseClass = new BaseClass(type);
    }

    /** The base class as the serializer names it. */
    public static class BaseClass {
        public final Class<?> type;

        public BaseClass(Class<?> type) {
            this.type = type;
        }

        public String displayName() {
            return type.getName();
        }
    }
}

/*
 * Implements StoreFactory so that every getStore overload ends in MultiLineLayout.createStore for
 * a Class. The extras map is ignored, and a RuntimeClass is first turned into its Java class.
 */
package unnamed;

public class ClassResolver implements StoreFactory {
    public static ClassResolver instance;

    @Override
    public CloseableStore getStore(Class cls) {
        return MultiLineLayout.createStore(cls);
    }

    @Override
    public CloseableStore getStore(Class cls, LinkedStringMap extras) {
        return getStore(cls);
    }

    @Override
    public final CloseableStore getStore(RuntimeClass runtimeClass, LinkedStringMap extras) {
        // A null runtimeClass is rejected before the conversion.
        runtimeClass.getClass();
        return getStore(AppUtils.getJavaClass(runtimeClass), extras);
    }
}

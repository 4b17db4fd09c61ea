// Stand-in for Gson internals (ConstructorConstructor's default creators) that DispatchHolder.constructorFor names.
package unnamed;

public class ConcurrentMapConstructor implements InstanceConstructor {
    public final int kind;

    public ConcurrentMapConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return new java.util.concurrent.ConcurrentHashMap();
    }
}

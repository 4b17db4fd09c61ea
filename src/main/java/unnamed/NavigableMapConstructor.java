// Stand-in for Gson internals (ConstructorConstructor's default creators) that DispatchHolder.constructorFor names.
package unnamed;

public class NavigableMapConstructor implements InstanceConstructor {

    @Override
    public Object newInstance() {
        return new java.util.concurrent.ConcurrentSkipListMap();
    }
}

// Stand-in for Gson internals (an object constructor) that DispatchHolder.constructorFor names.
package unnamed;

public interface InstanceConstructor {

    Object newInstance();
}

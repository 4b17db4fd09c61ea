// Stand-in for library internals that DispatchHolder names: ExoPlayer's audio sink builder (kind 26) and its processor chain (an array), and Gson's last-resort creator (a class and its type).
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

public class GenericHolder implements InstanceConstructor {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public GenericHolder(int kind) {
        this.kind = kind;
    }

    public GenericHolder(Object[] items) {
        this.kind = 0;
        this.first = items;
    }

    public GenericHolder(Class rawType, Type type) {
        this.kind = 1;
        this.first = rawType;
        this.second = type;
    }

    /** Kind 1: an instance made without calling a constructor. */
    @Override
    public Object newInstance() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class) first);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + second, e);
        }
    }
}

// Stand-in for kotlin-reflect internals that TaggedHolder case 26 names (the lookup behind the memoized "Java nullability annotation states"); nothing in the app creates that case.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class Listener implements Function1 {
    public final int tag;
    public final TaggedHolder holder;

    public Listener(int tag, TaggedHolder holder) {
        this.tag = tag;
        this.holder = holder;
    }

    /** The state kept for this annotation name in the holder's map, or null. */
    @Override
    public Object invoke(Object name) {
        return ((Map) holder.primary).get(name);
    }
}

// Stand-in for library internals that DispatchHolder names: ExoPlayer's default codec selector (kind 25) and Gson's string-keyed map creator (kind 22).
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class SharedFactory implements InstanceConstructor {
    public final int kind;

    public SharedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return new LinkedTreeMap();
    }
}

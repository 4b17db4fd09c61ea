// Stand-in for library internals that DispatchHolder names: ExoPlayer's default audio-track buffer sizes (INSTANCE) and Gson's list creator.
package unnamed;

import java.util.ArrayList;

public class DefaultFactory implements InstanceConstructor {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public final int kind;

    public DefaultFactory() {
        this.kind = 0;
    }

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return new ArrayList();
    }
}

package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Grid tags whose cells show no mesh edge handles (none known). */
public final class MeshTags {
    public static final Set<String> UNSUPPORTED = new HashSet<>();

    private MeshTags() {
    }
}

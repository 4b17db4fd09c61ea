// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names (the tag and linked targets).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class TargetRegistry {
    public final CopyOnWriteArrayList<TagTarget> tagTargets = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> linkedTargets = new CopyOnWriteArrayList<>();

    public void addTag(TagTarget target) {
        tagTargets.add(target);
    }

    public void addLinked(Object target) {
        linkedTargets.add(target);
    }
}

/*
 * Holds one untyped list used in two ways: applyTo reads its entries as CompositeUpdater objects
 * that trim a path, and findAssignableTypes reads them as ClassPair entries linking a source class
 * to a target class. Both constructors start it empty, and kind yields the same empty list
 * whatever its value.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathEffectList {
    public final ArrayList items;

    public PathEffectList(int kind) {
        switch (kind) {
            case 2:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    public PathEffectList(DefaultReturnMode defaultReturnMode) {
        // The mode argument is not kept; the list starts with room for one entry.
        this.items = new ArrayList(1);
    }

    public void applyTo(Path path) {
        // Walks entries from last to first, skipping null or vertical ones; the rest trim the path
        // with width and height as percentages and offset as degrees, so 50, 100 and 90 become
        // 0.5, 1.0 and 0.25.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            CompositeUpdater animatableKeyframePoint = (CompositeUpdater) this.items.get(i);
            ThreadLocalSupplier threadLocalSupplier = PathUtils.threadLocalSupplier;
            if (!(animatableKeyframePoint == null || animatableKeyframePoint.vertical)) {
                PathUtils.trimPath(path, animatableKeyframePoint.widthProperty.getFloatValue() / 100.0f, animatableKeyframePoint.heightProperty.getFloatValue() / 100.0f, animatableKeyframePoint.offsetProperty.getFloatValue() / 360.0f);
            }
        }
    }

    // Collects the target classes of all registered pairs that can convert from the given class.
    public synchronized ArrayList findAssignableTypes(Class resourceClass, Class targetClass) {
        ArrayList list = new ArrayList();
        // When the target already accepts the resource class, only the target is returned and the
        // pairs are never consulted; otherwise each matching pair's target is added once.
        if (targetClass.isAssignableFrom(resourceClass)) {
            list.add(targetClass);
            return list;
        }
        for (ClassPair entry : (ArrayList<ClassPair>) this.items) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && targetClass.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }
}

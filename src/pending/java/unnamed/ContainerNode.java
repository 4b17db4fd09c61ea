/*
 * Tree node with an int value, inherited from `IntFlags`, and a timestamp. It keeps two child
 * lists: leaves as `TypedResultHolder` and nested containers as `ContainerNode`. `findContainer`
 * and `findLeaf` scan their list in insertion order and return the first child whose value
 * matches, so with duplicates only the earliest is found. They return null when nothing matches,
 * including on an empty list. `toString` prints the type name followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends IntFlags {
    public final ArrayList leaves = new ArrayList();
    public final ArrayList containers = new ArrayList();
    public final long timestamp;

    public ContainerNode(int mArrayIndex, long l) {
        super(mArrayIndex, 0);
        this.timestamp = l;
    }

    public final ContainerNode findContainer(int value) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            ContainerNode container = (ContainerNode) arrayList.get(index);
            ++index;
            if (container.value != value) continue;
            return container;
        }
        return null;
    }

    public final TypedResultHolder findLeaf(int value) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            TypedResultHolder leaf = (TypedResultHolder) arrayList.get(index);
            ++index;
            if (leaf.value != value) continue;
            return leaf;
        }
        return null;
    }

    @Override
    public final String toString() {
        String typeName = IntFlags.intToString(this.value);
        String leavesText = Arrays.toString(this.leaves.toArray());
        String containersText = Arrays.toString(this.containers.toArray());
        StringBuilder stringBuilder = new StringBuilder(
                ModelPathUtils.addLength(ModelPathUtils.addLength(typeName.length() + 22, leavesText), containersText));
        stringBuilder.append(typeName);
        stringBuilder.append(" leaves: ");
        stringBuilder.append(leavesText);
        stringBuilder.append(" containers: ");
        stringBuilder.append(containersText);
        return stringBuilder.toString();
    }
}

/*
 * Serial descriptor that generated serializers fill in one element at a time. Each addElement call
 * takes the next slot, and the call for the last slot builds the name-to-index map. Child
 * descriptors, type-parameter descriptors and the hash code are computed lazily on first use.
 * Equality compares the serial name, the type parameters, the element count and each element's
 * serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    public final String serialName;
    public final GeneratedSerializer origin;
    public final int elementCount;
    public int position;
    public final String[] names;
    public final List[] annotations;
    public final boolean[] optionals;
    public Map indexMap;
    public final Lazy childDescriptors;
    public final Lazy typeParameterDescriptors;
    public final Lazy hashCodeValue;

    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.origin = generatedSerializer;
        this.elementCount = elementsCount;
        // Starts at -1 so that the first addElement writes slot 0.
        this.position = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            // Each slot holds a placeholder name until addElement fills it.
            names[i] = "[UNINITIALIZED]";
        }
        this.names = names;
        this.annotations = new List[this.elementCount];
        this.optionals = new boolean[this.elementCount];
        // This initial map is replaced only when the last element is added, and lookups use it
        // until then.
        this.indexMap = CrashEventTypes.EMPTY;

        // PUBLICATION lets racing threads each compute a value, but only the first one stored is
        // kept.
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        this.childDescriptors = LazyKt.lazy(publication, new SerializerInfoSupplier(this, 0));
        this.typeParameterDescriptors = LazyKt.lazy(publication, new SerializerInfoSupplier(this, 1));
        this.hashCodeValue = LazyKt.lazy(publication, new SerializerInfoSupplier(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.indexMap.keySet();
    }

    @Override
    public final int getElementIndex(String name) {
        Integer index = (Integer)this.indexMap.get(name);
        if(index != null) {
            return (int) index;
        }

        // -3 is kotlinx-serialization's UNKNOWN_NAME result for a name that is not in the map.
        return -3;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof GeneratedSerialDescriptor) {
            // Most checks go through the interface, but the type parameters are read from the
            // other descriptor's own lazy field.
            SerialDescriptor w = (SerialDescriptor)other;
            String s = w.getSerialName();
            if(this.serialName.equals(s) && Arrays.equals((SerialDescriptor[]) this.typeParameterDescriptors.getValue(), (SerialDescriptor[]) ((GeneratedSerialDescriptor)other).typeParameterDescriptors.getValue())) {
                int typeParameterDescriptors = w.getElementsCount();
                // Elements are compared in pairs by descriptor serial name and kind. Element names
                // and optionality are not compared.
                if(this.elementCount == typeParameterDescriptors) {
                    for(int v1 = 0; v1 < this.elementCount; ++v1) {
                        if(!ObjectsUtil.areEqual(this.getElementDescriptor(v1).getSerialName(), w.getElementDescriptor(v1).getSerialName()) || !ObjectsUtil.areEqual(this.getElementDescriptor(v1).getKind(), w.getElementDescriptor(v1).getKind())) {
                            return false;
                        }
                    }

                    return true;
                }

                return false;
            }
        }

        return false;
    }

    @Override
    public final String getElementName(int index) {
        return this.names[index];
    }

    @Override
    public final List getElementAnnotations(int index) {
        // A slot without annotations reads as an empty list rather than null.
        List list = this.annotations[index];
        if(list == null) {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int v) {
        // The index must be in range. The lazily built serializer array supplies each element's
        // descriptor.
        return ((Serializer[])this.childDescriptors.getValue())[v].getDescriptor();
    }

    @Override
    public int hashCode() {
        // Computed on the first call and cached, so the hashing work happens only once per
        // descriptor.
        return ((Number)this.hashCodeValue.getValue()).intValue();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.optionals[index];
    }

    public final void addElement(String name, boolean isOptional) {
        // Calls are counted only through position. A call beyond elementCount throws
        // ArrayIndexOutOfBoundsException.
        int idx = this.position + 1;
        this.position = idx;
        this.names[idx] = name;
        this.optionals[idx] = isOptional;
        this.annotations[idx] = null;
        // The map is built only on the last slot; with 3 elements that is the third call. Earlier
        // names cannot be found before then, and for duplicate names the later index wins.
        if(idx == this.elementCount - 1) {
            HashMap map = new HashMap();
            int v2 = this.names.length;
            for(int i = 0; i < v2; ++i) {
                map.put(this.names[i], i);
            }

            this.indexMap = map;
        }
    }


    @Override
    public MultiLineLayout getKind() {
        // Every instance reports the same kind.
        return SerialKinds.DEFAULT;
    }

    @Override
    public String toString() {
        return ExecutorFactory.describe(this);
    }
}

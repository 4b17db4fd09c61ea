/*
 * Assembles a method signature step by step: a name, an ordered list of parameter entries, and a
 * return entry that starts as the void descriptor "V" until a setter replaces it. Each entry pairs
 * a type string with a QualifierMap built from the given JavaTypeQualifiers, keyed by the first
 * element of each pair the indexing iterator yields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SignatureBuilder {
    public final String name;
    public final ArrayList parameters;
    public FeatureGroup returnType;

    public SignatureBuilder(FuncOwner owner, String str, String str2) {
        this.name = str2;
        this.parameters = new ArrayList();
        this.returnType = new FeatureGroup("V", null);
    }

    /**
     * With no qualifiers the entry gets a null map rather than an empty one; otherwise the
     * LinkedHashMap keeps the qualifiers in the order they were given.
     */
    public final void addParameter(String type, JavaTypeQualifiers... rts) {
        type.getClass();

        QualifierMap qualifiers=null;
        if(!(rts.length==0)) {
            IndexedIterable indexed = new IndexedIterable(1, new SwitchedTask(3, rts));
            // The starting size is derived from the element count (10 when the count is not known
            // up front) and never below 16.
            int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
            LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = indexed.iterator();
            while (true) {
                IndexingIterator indexingIterator = (IndexingIterator) iterator;
                if (!indexingIterator.iterator.hasNext()) {
                    break;
                }
                KeyValuePair pair = (KeyValuePair) indexingIterator.next();
                // A repeated key keeps only the last qualifiers, since LinkedHashMap.put replaces
                // the value but keeps the key's first position.
                map.put(pair.first, (JavaTypeQualifiers) pair.second);
            }
            qualifiers = new QualifierMap(map);
        }
        FeatureGroup r = new FeatureGroup(type, qualifiers);
        this.parameters.add(r);
    }

    /**
     * Uses the primitive's descriptor with no qualifier map, replacing the default "V" or any
     * earlier return type.
     */
    public final void setReturnTypeFrom(PrimitiveDescriptor primitive) {
        primitive.getClass();
        this.returnType = new FeatureGroup(primitive.descriptor, null);
    }

    /**
     * Unlike addParameter, an empty qualifier list still yields an empty QualifierMap rather than
     * null.
     */
    public final void setReturnType(String type, JavaTypeQualifiers... rts) {
        type.getClass();

        IndexedIterable indexed = new IndexedIterable(1, new SwitchedTask(3, rts));
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!indexingIterator.iterator.hasNext()) {
                break;
            }
            KeyValuePair pair = (KeyValuePair) indexingIterator.next();
            map.put(pair.first, (JavaTypeQualifiers) pair.second);
        }
        this.returnType = new FeatureGroup(type, new QualifierMap(map));
    }
}

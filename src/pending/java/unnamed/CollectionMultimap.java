/*
 * A multimap with custom Java serialization. After the default fields it writes the map factory
 * and then the backing map, and on reading it restores both and recounts the total number of
 * values.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class CollectionMultimap extends MapBackedMultimap {
    private static final long serialVersionUID = 0;
    public transient LazyValue mapFactory;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // These reads must follow the order of writeObject: factory first, then map. Either one
        // being null fails the read.
        Object factoryObject = objectInputStream.readObject();
        Objects.requireNonNull(factoryObject);
        this.mapFactory = (LazyValue) factoryObject;
        Object mapObject = objectInputStream.readObject();
        Objects.requireNonNull(mapObject);
        Map map = (Map) mapObject;
        this.map = map;
        this.totalSize = 0;
        // totalSize is not stored in the stream, so it is rebuilt here. For {a=[1,2], b=[3]} it
        // comes to 3, and an empty value collection fails checkArgument.
        for (Collection collection : (Collection<Collection>) map.values()) {
            ViewUtils.checkArgument(!collection.isEmpty());
            this.totalSize = collection.size() + this.totalSize;
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.mapFactory);
        objectOutputStream.writeObject(this.map);
    }
}

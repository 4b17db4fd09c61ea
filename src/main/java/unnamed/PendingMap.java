// Stand-in for androidx.core internals (the font requests waiting per key) that ResultDispatcher2 case 6 names.
package unnamed;

import androidx.collection.SimpleArrayMap;

public class PendingMap extends SimpleArrayMap {
}

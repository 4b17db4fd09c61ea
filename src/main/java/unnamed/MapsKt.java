/*
 * Static helpers that build and copy maps from androidx Pair values and turn maps back into pair
 * lists. Builders size their tables through mapCapacity and fill them through putAllPairs or
 * putAllPairsList, so on a duplicate key the later pair wins, and LinkedHashMap results keep
 * insertion order. mapOf, toMap, copyToMap and toPairList answer empty or single-entry input with
 * Kotlin's empty map or list or an immutable singleton instead of a new mutable container.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import androidx.core.util.Pair;
import kotlin.collections.CollectionsKt;

public abstract class MapsKt extends CoroutineCleanup {
   public static LinkedHashMap plus(Map h, Map map) {
      // getClass on each argument throws NullPointerException for null; in the copy, entries of
      // map overwrite equal keys taken from h.
      h.getClass();
      map.getClass();
      LinkedHashMap result = new LinkedHashMap(h);
      result.putAll(map);
      return result;
   }

   public static final void putAllPairs(HashMap map, Pair[] arrayFeatureGroup) {
      for (Pair pair : arrayFeatureGroup) {
         map.put(pair.first, pair.second);
      }
   }

   public static void putAllPairsList(LinkedHashMap map, ArrayList als) {
      Pair pair;
      for(Iterator iterator = als.iterator(); iterator.hasNext(); map.put(pair.first, pair.second)) {
         pair = (Pair)iterator.next();
      }

   }

   public static List toPairList(Map h) {
      if (h.size() == 0) {
         return kotlin.collections.EmptyList.INSTANCE;
      } else {
         Iterator iterator = h.entrySet().iterator();
         if (!iterator.hasNext()) {
            return kotlin.collections.EmptyList.INSTANCE;
         } else {
            Map.Entry e = (Map.Entry)iterator.next();
            // A single entry becomes an immutable one-element list; two or more fill an ArrayList
            // presized to the map's size, with the first entry added before the loop.
            if (!iterator.hasNext()) {
               Pair pair = new Pair(e.getKey(), e.getValue());
               return CollectionsKt.listOf(pair);
            } else {
               ArrayList als = new ArrayList(h.size());
               Pair ml = new Pair(e.getKey(), e.getValue());
               als.add(ml);

               do {
                  e = (Map.Entry)iterator.next();
                  ml = new Pair(e.getKey(), e.getValue());
                  als.add(ml);
               } while(iterator.hasNext());

               return als;
            }
         }
      }
   }

   public static HashMap hashMapOf(Pair... arrayFeatureGroup) {
      int cap = mapCapacity(arrayFeatureGroup.length);
      HashMap map = new HashMap(cap);
      putAllPairs(map, arrayFeatureGroup);
      return map;
   }

   public static Map mapOf(Pair... arrayFeatureGroup) {
      if (arrayFeatureGroup.length > 0) {
         LinkedHashMap<Object, Object> map = new LinkedHashMap<>(mapCapacity(arrayFeatureGroup.length));
         putAllPairs(map, arrayFeatureGroup);
         return map;
      } else {
         return kotlin.collections.MapsKt.emptyMap();
      }
   }

   // Initial capacity large enough to hold the given number of entries without rehashing
   public static int mapCapacity(int d) {
      // Negative counts pass through unchanged; 0 to 2 become count + 1, so 2 gives 3; below 2^30
      // the count is divided by the 0.75 load factor plus one, so 12 gives 17; anything larger
      // caps at Integer.MAX_VALUE.
      if (d < 0) {
         return d;
      } else if (d < 3) {
         return d + 1;
      } else if (d < 1073741824) {
         return (int)((float)d / 0.75F + 1.0F);
      } else {
         return Integer.MAX_VALUE;
      }
   }

   public static LinkedHashMap linkedMapOf(Pair... arrayFeatureGroup) {
      LinkedHashMap map = new LinkedHashMap(mapCapacity(arrayFeatureGroup.length));
      putAllPairs(map, arrayFeatureGroup);
      return map;
   }

   public static Map toMap(ArrayList als) {
      int size = als.size();
      if (size == 0) {
         return kotlin.collections.MapsKt.emptyMap();
      } else if (size == 1) {
         Pair pair = (Pair) als.get(0);
         // This singleton map is immutable, unlike the LinkedHashMap built for two or more pairs.
         return Collections.singletonMap(pair.first, pair.second);
      } else {
         LinkedHashMap map = new LinkedHashMap(mapCapacity(als.size()));
         putAllPairsList(map, als);
         return map;
      }
   }

   public static Map copyToMap(Map m) {
      m.getClass();
      switch(m.size()) {
      case 0:
         return kotlin.collections.MapsKt.emptyMap();
      case 1:
         Map.Entry entry = (Map.Entry) m.entrySet().iterator().next();
         return Collections.singletonMap(entry.getKey(), entry.getValue());
      default:
         return new LinkedHashMap(m);
      }
   }

   public static Object getOrFail(Object a, Map h) {
      h.getClass();
      Object value = h.get(a);
      // A key mapped to null counts as present and returns null; only an absent key throws.
      if (value == null && !h.containsKey(a)) {
         throw new NoSuchElementException("Key " + a + " is missing in the map.");
      } else {
         return value;
      }
   }
}

/*
 * Models a scope of type parameters keyed by integer id, chained to an optional parent scope; a
 * lookup searches this scope, then each ancestor in turn. EMPTY is a parentless root built from
 * EmptyList.EMPTY_LIST and EmptyMapHolder.EMPTY_MAP.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ChainedLookup {
   public static final ChainedLookup EMPTY;
   public final ChainedLookup parent;
   public final List entries;
   public final Map map;

   public ChainedLookup(List entries, Map map, ChainedLookup parent) {
      this.entries = entries;
      this.map = map;
      this.parent = parent;
   }

   // Falls back to the parent scope when the id is not found here
   public final TypeParameterImpl lookup(int variableId) {
      // The int is boxed to Integer, so the map must use Integer keys; a key mapped to null is
      // treated the same as an absent key.
      TypeParameterImpl entry = (TypeParameterImpl) map.get(variableId);
      if (entry == null) {
         ChainedLookup parent = this.parent;
         if (parent != null) {
            return parent.lookup(variableId);
         } else {
            entry = null;
         }
      }

      return entry;
   }

   static {
      ChainedLookup empty = new ChainedLookup(EmptyList.EMPTY_LIST, EmptyMapHolder.EMPTY_MAP, (ChainedLookup)null);
      EMPTY = empty;
   }
}

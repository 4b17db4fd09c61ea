/*
 * Immutable wrapper that carries one EnumMap reference in a public field.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {
   public final EnumMap map;

   public EnumMapHolder(EnumMap map) {
      this.map = map;
   }
}

/*
 * Function over a stored Set: mode 0 casts the argument to vl and calls Ll.a, while any other mode
 * casts it to N4 and calls Zi.a; the boolean result is returned boxed.
 */
package unnamed;

import com.inmobi.media.Ll;
import com.inmobi.media.N4;
import com.inmobi.media.Zi;
import com.inmobi.media.vl;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetFilterFunction implements Function1 {
   public final int mode;
   public final Set filterSet;

   public SetFilterFunction(int mode, Set filterSet) {
      this.mode = mode;
      this.filterSet = filterSet;
   }

   @Override
   public final Object invoke(Object value) {
      boolean matched;
      // Mode 1 and any unknown mode share the Zi branch, and an argument of the wrong type throws
      // ClassCastException.
      switch (this.mode) {
         case 0:
            matched = Ll.a(filterSet, (vl) value);
            break;
         case 1:
         default:
            matched = Zi.a(filterSet, (N4) value);
            break;
      }
      return matched;
   }
}

/*
 * Abstract list base whose final iterator walks itself through a ChainIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class ChainedCollection extends BaseList2 {
   private static final long serialVersionUID = 1L;

   @Override
   public final Iterator iterator() {
      return new ChainIterator(this);
   }
}

/*
 * Splits an input sequence into the ranges between successive matches, producing each range
 * lazily. state is -1 when the next range is not yet computed, 1 when one is ready and 0 once the
 * input is exhausted. hasNext and next both compute on demand, and next consumes the ready range.
 * After the last match, or once the matcher's positive limit is reached, one final range runs to
 * the end of the input and searchIndex becomes -1 to stop.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, f04 {
   public gp3 currentRange;
   public int matchCount;
   public final ok1 matcher;
   public int state;
   public int searchStart;
   public int searchIndex;

   public RegexMatchIterator(ok1 matcher) {
      this.matcher = matcher;
      this.state = -1;
      // Both positions start at 0, clamped into the input's length.
      this.searchIndex = this.searchStart = CommonUtils.clamp(0, 0, matcher.a.length());
   }

   public final void computeNext() {
      ok1 matcher = this.matcher;
      CharSequence input = matcher.a;
      int searchIndex = this.searchIndex;
      if (searchIndex < 0) {
         this.state = 0;
         this.currentRange = null;
         return;
      }

      int limit = matcher.b;
      // With a positive limit, the limit-th piece is the last one. E.g. limit 2 on "a,b,c" split
      // at commas gives 0..0, then 2..4, then stops.
      if (limit > 0 && ++this.matchCount >= limit || searchIndex > input.length()) {
         int lastIndex = input.length() - 1;
         this.currentRange = new gp3(this.searchStart, lastIndex, 1);
         this.searchIndex = -1;
      } else {
         r55 match = (r55) matcher.c.invoke(input, this.searchIndex);
         if (match == null) {
            int lastIndex = input.length() - 1;
            this.currentRange = new gp3(this.searchStart, lastIndex, 1);
            this.searchIndex = -1;
         } else {
            int index = ((Number) match.a).intValue();
            int length = ((Number) match.b).intValue();
            // The piece runs from the end of the previous match up to, but not including, this
            // match's start.
            this.currentRange = CommonUtils.rangeUntil(this.searchStart, index);
            this.searchStart = index + length;
            // An empty match advances by one so the search cannot stall.
            this.searchIndex = this.searchStart + (length == 0 ? 1 : 0);
         }
      }

      this.state = 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state != 0) {
         gp3 range = this.currentRange;
         this.currentRange = null;
         this.state = -1;
         return range;
      }

      // An exhausted iterator reports that no element is left.
      Preconditions3.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}

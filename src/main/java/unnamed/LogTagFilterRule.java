/*
 * Holds a set of tag strings and acts as a log filter in one fixed exclude-any mode. Because the
 * mode never varies, equality compares only the tag sets, while the hash and toString still fold
 * the mode in.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class LogTagFilterRule implements LogFilter {
   public final Set tags;

   public LogTagFilterRule(Set tags) {
      this.tags = tags;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof LogTagFilterRule) {
         LogTagFilterRule rule = (LogTagFilterRule)other;
         if (this.tags.equals(rule.tags)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return this.tags.hashCode() * 31 + FilterMode.ExcludeAny.hashCode();
   }

   // Accepts the record unless it carries one of the filtered tags.
   @Override
   public boolean accept(LogRecord record) {
      Set filterTags = this.tags;
      // An empty tag set can match nothing, so every record passes.
      if (filterTags.isEmpty()) {
         return true;
      }

      Set recordTags = record.entry.tags;
      // The set is non-empty here, so the loop decides: it ends true at the first filter tag the
      // record also has, or false after every tag misses. Example: filter tags {net, db} with
      // record tags {db} gives true, so accept returns false.
      boolean hasMatch = !filterTags.isEmpty();
      if (hasMatch) {
         Iterator iterator = filterTags.iterator();
         while (true) {
            if (!iterator.hasNext()) {
               break;
            }
            String tag = (String)iterator.next();
            if (recordTags.contains(tag)) {
               hasMatch = true;
               break;
            }
            hasMatch = false;
         }
      }

      return !hasMatch;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("UtLogTagFilterRule(tag=");
      builder.append(this.tags);
      builder.append(", type=");
      builder.append(FilterMode.ExcludeAny);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * One node of an immutable map keyed by KClass and chained through next. Each put returns a new
 * chain and leaves existing nodes untouched, and get walks from this node until a key matches.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public final class ImmutableMapNode extends AppFileUtils {
   public final KClass key;
   public final Object value;
   public final AppFileUtils next;

   public ImmutableMapNode(KClass key, Object value, AppFileUtils next) {
      key.getClass();
      value.getClass();
      next.getClass();
      this.key = key;
      this.value = value;
      this.next = next;
   }

   @Override
   public final AppFileUtils put(KClass key, Object value) {
      key.getClass();
      KClass ownKey = this.key;
      AppFileUtils self = this;
      AppFileUtils rest;
      if (key.equals(ownKey)) {
         rest = this.next;
      } else {
         rest = this.next.put(key, null);
         if (rest != this.next) {
            self = new ImmutableMapNode(ownKey, this.value, rest);
         }

         rest = self;
      }

      if (value != null) {
         return new ImmutableMapNode(key, value, rest);
      }

      return rest;
   }

   @Override
   public final Object get(KClass key) {
      key.getClass();
      Object result;
      if (key.equals(this.key)) {
         result = AppUtils.getJavaClass(key).cast(this.value);
      } else {
         result = this.next.get(key);
      }

      return result;
   }

   @Override
   public final String toString() {
      Collection collection = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.generateSequence(this, new LambdaDispatcher(27)));
      List list;
      // The generated sequence starts at this node; when it has more than one element it is
      // reversed before joining, so this node is printed last.
      if (collection.size() <= 1) {
         list = CollectionsKt.toList(collection);
      } else {
         list = CollectionsKt.toMutableList(collection);
         Collections.reverse(list);
      }

      return CollectionsKt.joinToString(list, ", ", "{", "}", -1, "...", new LambdaDispatcher(28));
   }
}

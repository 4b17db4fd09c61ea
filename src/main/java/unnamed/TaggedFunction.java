/*
 * Lets a Kotlin function serve as a lifecycle Observer and a FunctionAdapter, so each changed
 * value goes straight to the function. Equality and hashing follow the wrapped function rather
 * than the wrapper. Another object is equal when it is also an Observer and FunctionAdapter whose
 * delegate is the very same function object, and the hash is the function's own. As a result,
 * collections that compare by equality treat two wrappers around one function as one observer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

/**
 * Wraps a Kotlin function with a kind tag. Kind 0 casts it to Function1; every other kind,
 * including any above 8, casts it to UiUpdateFunction. A function of the wrong type for its kind
 * fails with ClassCastException on first use, not in the constructor.
 */
public final class TaggedFunction implements Observer, FunctionAdapter {
   /**
    * The wrapped function; the kind decides whether it is used directly as a Function1 or cast to
    * UiUpdateFunction first.
    */
   public final Function1 function;
   /**
    * Cases 1 through 8 and the default branch are identical in every method, so only zero versus
    * nonzero changes behaviour; a negative kind also takes the cast path.
    */
   public final int kind;

   public TaggedFunction(int kind, Function1 function) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public void onChanged(Object value) {
      // The value is forwarded with no null check or filtering, and whatever the function returns
      // is discarded.
      switch (this.kind) {
         case 0:
            this.function.invoke(value);
            break;
         case 1:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 2:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 3:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 4:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 5:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 6:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 7:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         case 8:
            ((UiUpdateFunction)this.function).invoke(value);
            break;
         default:
            ((UiUpdateFunction)this.function).invoke(value);
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Each branch returns false unless other is both an Observer and a FunctionAdapter whose
      // delegate is this same function by reference; otherwise matches, still true, is returned.
      // Because the test is by reference, two separate lambdas with identical bodies never compare
      // equal.
      boolean matches = true;
      switch (this.kind) {
         case 0:
            // Example: wrappers of kind 0 and kind 3 around one UiUpdateFunction object compare
            // equal in both directions, since the kind changes only the cast, not the reference
            // compared.
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 1:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 2:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 3:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 4:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 5:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 6:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 7:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         case 8:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
         default:
            return !(other instanceof Observer) || !(other instanceof FunctionAdapter) || (UiUpdateFunction)this.function != ((FunctionAdapter)other).getFunctionDelegate() ? false : matches;
      }
   }

   @Override
   public final Function getFunctionDelegate() {
      Function target;
      switch (this.kind) {
         case 0:
            target = this.function;
            break;
         case 1:
            target = (UiUpdateFunction)this.function;
            break;
         case 2:
            target = (UiUpdateFunction)this.function;
            break;
         case 3:
            target = (UiUpdateFunction)this.function;
            break;
         case 4:
            target = (UiUpdateFunction)this.function;
            break;
         case 5:
            target = (UiUpdateFunction)this.function;
            break;
         case 6:
            target = (UiUpdateFunction)this.function;
            break;
         case 7:
            target = (UiUpdateFunction)this.function;
            break;
         case 8:
            target = (UiUpdateFunction)this.function;
            break;
         default:
            target = (UiUpdateFunction)this.function;
      }

      return target;
   }

   @Override
   public final int hashCode() {
      int hash;
      switch (this.kind) {
         case 0:
            hash = this.function.hashCode();
            break;
         case 1:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 2:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 3:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 4:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 5:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 6:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 7:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         case 8:
            hash = ((UiUpdateFunction)this.function).hashCode();
            break;
         default:
            hash = ((UiUpdateFunction)this.function).hashCode();
      }

      return hash;
   }
}

/*
 * Adapts a Kotlin Function1 to ValueCallback3 and Supplier2. Every kind branch in every method
 * does the same thing, so kind never changes behaviour here. accept calls the function. delegate,
 * equals and hashCode treat the function as a Handle, so one that is not a Handle throws
 * ClassCastException in those three methods.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements ValueCallback3, Supplier2 {
   public final int kind;
   public final Function1 function;

   public FunctionAdapter(int kind, Function1 function) {
      super();
      this.kind = kind;
      this.function = function;
   }

   /**
    * Returns the wrapped function itself cast to Handle, not a copy.
    */
   @Override
   public final Handle delegate() {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
      case 0:
         return (Handle)function;
      case 1:
         return (Handle)function;
      case 2:
         return (Handle)function;
      case 3:
         return (Handle)function;
      case 4:
         return (Handle)function;
      default:
         {
            return (Handle)function;
         }
      }
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
      // The function's return value is discarded.
      case 0:
         function.invoke(value);
         break;
      case 1:
         function.invoke(value);
         break;
      case 2:
         function.invoke(value);
         break;
      case 3:
         function.invoke(value);
         break;
      case 4:
         function.invoke(value);
         break;
      default:
         function.invoke(value);
      }

   }

   /**
    * Two adapters wrapping equal functions are equal whatever their kinds. Any other object also
    * matches if it implements both interfaces and returns an equal delegate.
    */
   @Override
   public final boolean equals(Object other) {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
      case 0:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      case 1:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      case 2:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      case 3:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      case 4:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      default:
         return other instanceof ValueCallback3 && other instanceof Supplier2 ? ((Handle)function).equals(((Supplier2)other).delegate()) : false;
      }
   }

   /**
    * Uses the Handle's hash, which stays consistent with equals because both go through the same
    * object.
    */
   @Override
   public final int hashCode() {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
      case 0:
         return ((Handle)function).hashCode();
      case 1:
         return ((Handle)function).hashCode();
      case 2:
         return ((Handle)function).hashCode();
      case 3:
         return ((Handle)function).hashCode();
      case 4:
         return ((Handle)function).hashCode();
      default:
         return ((Handle)function).hashCode();
      }
   }
}

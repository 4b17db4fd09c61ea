/*
 * A no-argument function whose result depends on kind. Kinds 0, 2, 4, 6 and 8 resolve the lazy
 * owner and return its ViewModelStore. Every other kind returns the owner's default creation
 * extras, or EmptyCreationExtras.INSTANCE when the owner does not supply them. The Lazy is read
 * inside each call, so the owner is not resolved at construction.
 */
package unnamed;

import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerLambda extends FunctionBase implements NoArgFunction {
   public final int kind;
   public final Lazy owner;

   /**
    * super(0) runs first, then the fields are stored. Arity 0 matches the no-argument invoke.
    */
   public ViewModelStoreOwnerLambda(Lazy owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Lazy lazyOwner = this.owner;
      // For example, kind 4 returns the store, while kind 3, 9 or -1 returns the extras.
      switch(this.kind){
         case 0:
            // The cast throws ClassCastException if the Lazy yields something that is not a
            // ViewModelStoreOwner.
            return (((ViewModelStoreOwner)lazyOwner.getValue()).getViewModelStore());

         case 1:
            ViewModelStoreOwner storeOwner1 = (ViewModelStoreOwner)lazyOwner.getValue();
            HasDefaultViewModelCreationExtras extrasOwner1;
            // An owner that does not implement HasDefaultViewModelCreationExtras gets the empty
            // extras singleton, never null.
            if (storeOwner1 instanceof HasDefaultViewModelCreationExtras) {
               extrasOwner1 = (HasDefaultViewModelCreationExtras)storeOwner1;
            } else {
               extrasOwner1 = null;
            }

            return (extrasOwner1 != null) ? extrasOwner1.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;

         case 2:
            return (((ViewModelStoreOwner)lazyOwner.getValue()).getViewModelStore());

         case 3:
            ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner)lazyOwner.getValue();
            HasDefaultViewModelCreationExtras extrasOwner3;
            if (storeOwner3 instanceof HasDefaultViewModelCreationExtras) {
               extrasOwner3 = (HasDefaultViewModelCreationExtras)storeOwner3;
            } else {
               extrasOwner3 = null;
            }

            return (extrasOwner3 != null) ? extrasOwner3.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;

         case 4:
            return (((ViewModelStoreOwner)lazyOwner.getValue()).getViewModelStore());

         case 5:
            ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner)lazyOwner.getValue();
            HasDefaultViewModelCreationExtras extrasOwner5;
            if (storeOwner5 instanceof HasDefaultViewModelCreationExtras) {
               extrasOwner5 = (HasDefaultViewModelCreationExtras)storeOwner5;
            } else {
               extrasOwner5 = null;
            }

            return (extrasOwner5 != null) ? extrasOwner5.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;

         case 6:
            return (((ViewModelStoreOwner)lazyOwner.getValue()).getViewModelStore());

         case 7:
            ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner)lazyOwner.getValue();
            HasDefaultViewModelCreationExtras extrasOwner7;
            if (storeOwner7 instanceof HasDefaultViewModelCreationExtras) {
               extrasOwner7 = (HasDefaultViewModelCreationExtras)storeOwner7;
            } else {
               extrasOwner7 = null;
            }

            return (extrasOwner7 != null) ? extrasOwner7.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;

         case 8:
            return (((ViewModelStoreOwner)lazyOwner.getValue()).getViewModelStore());

         // Reached by kinds above 8 and by negative kinds, which all act like the odd kinds.
         default:
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)lazyOwner.getValue();
            HasDefaultViewModelCreationExtras extrasOwner;
            if (storeOwner instanceof HasDefaultViewModelCreationExtras) {
               extrasOwner = (HasDefaultViewModelCreationExtras)storeOwner;
            } else {
               extrasOwner = null;
            }

            return (extrasOwner != null) ? extrasOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;

      }

   }
}

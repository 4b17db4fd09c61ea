/*
 * Lazily computed value for a cartoon fragment, where switchIndex chooses what invoke produces.
 * Index 0 yields the SharedViewModel resolved from the host activity's store, factory and creation
 * extras. Index 1 yields a label built from the adapter's selected item. Any other index yields
 * the fragment's cachedValue.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.ui.fragment.tools.carton.CartonAdapter;

public final class CartonLazyValue implements Function0 {
   public final int switchIndex;
   public final CartonFragment fragment;

   public CartonLazyValue(CartonFragment fragment, int kind) {
      super();
      this.switchIndex = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int index = this.switchIndex;
      String name = null;
      Object result = null;
      CartonFragment fragment = this.fragment;
      switch (index) {
         case 0: {
            HostActivity hostActivity = fragment.hostActivity;
            KClass modelClass = Reflection.factory.getOrCreateKotlinClass(SharedViewModel.class);
            ViewModelStore viewModelStore = hostActivity.getViewModelStore();
            ViewModelFactory defaultViewModelProviderFactory = hostActivity.getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = hostActivity.getDefaultViewModelCreationExtras();
            // The resolver is given the activity's own store, so the model is scoped to the host
            // activity rather than to this fragment.
            ViewModelResolver resolver = new ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
               // The key is the androidx default-key prefix followed by the class's qualified
               // name, the same format ViewModelProvider uses by default.
               result = (SharedViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            } else {
               // Local and anonymous classes have no qualified name, so no key can be formed for
               // them.
               Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
            }
            return result;
         }
         case 1: {
            CartonAdapter cartonAdapter = fragment.cartonAdapter;
            if (cartonAdapter != null) {
               BaseItemElement item = (CartonItem) cartonAdapter.getItem(cartonAdapter.getSelectedPosition());
               if (item != null) {
                  name = item.mItemName;
                  result = name;
               }
            }
            // Example: a selected item named "Smile" yields "Cartoon_Smile"; a missing adapter, no
            // selected item, or a null or empty name all yield plain "Cartoon".
            return result != null && name.length() != 0 ? "Cartoon_".concat(name) : "Cartoon";
         }
         default:
            // Returned as stored on the fragment, with no computation.
            return fragment.cachedValue;
      }
   }
}

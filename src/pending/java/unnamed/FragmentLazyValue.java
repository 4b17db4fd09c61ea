/*
 * Function0 that computes one of three values for a HeadshotFragment, chosen by the id fixed at
 * construction. Id 0 gets or creates the HeadshotTitleState view model scoped to the fragment's
 * activity. Id 1 gives an event name for the last used function. Any other id returns the
 * fragment's image path. Each instance serves exactly one id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentLazyValue implements Function0 {
      public final HeadshotFragment fragment;
      
      public final int id;
      
      public FragmentLazyValue(final HeadshotFragment fragment, final int id) {
            this.id = id;
            this.fragment = fragment;
      }
      
      @Override
      public final Object invoke() {
            Object result = null;
            HeadshotFragment fragment = this.fragment;
            switch(this.id) {
            case 0: {
                  BaseActivity activity = fragment.imageEditActivity;
                  RuntimeClass modelClazz = ErrorMessages.reflection.getRuntimeClass(HeadshotTitleState.class);
                  EntryRegistry store = activity.getViewModelStore();
                  ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                  CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                  ProPurchaseManager provider = new ProPurchaseManager(store, factory, extras);
                  String name = modelClazz.getQualifiedName();
                  if(name != null) {
                        // The key is ViewModelProvider's default prefix plus the class name, so
                        // every lookup for this class in the same activity gets one shared
                        // instance.
                        result = (HeadshotTitleState)provider.getOrCreateInstance(modelClazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                  } else {
                        // A class without a qualified name cannot be keyed, so Failures.fail is
                        // called and result stays null.
                        Failures.fail("Local and anonymous classes can not be ViewModels");
                  }
                  return result;
            }
            case 1: {
                  HeadshotMenuController menu = fragment.menuHolder;
                  if(menu != null) {
                        String eventName = menu.findEventName(fragment.lastFunctionTag);
                        if(eventName != null) {
                              // An empty name, a missing name or a missing menu holder all fall
                              // back to "Headshot".
                              if(eventName.length() > 0) {
                                    result = eventName;
                              }
                              if(result != null) {
                                    return result;
                              }
                        }
                  }
                  return "Headshot";
            }
            default:
                  return fragment.imagePath;
            }
      }
}

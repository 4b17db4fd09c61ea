/*
 * Receives activity lifecycle callbacks and routes each by the mode fixed at construction, casting
 * delegate to what that mode needs: BannerFragmentCallbacks for ad work through AdUtils,
 * FragmentLifecycleObserver for logging and Analytics.resumedPages, or zzez, whose c method
 * receives ActivityEventTask or ActivityCallbackTask objects. A caller of the two-argument
 * constructor must pair mode and delegate this way, or the casts in that mode's callbacks throw
 * ClassCastException. The static patchLifecycleRegistry stands apart, caching its reflective
 * lookups in static holders shared by all instances.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzkw;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Behaviour depends on mode. Mode 0 drives ad placement and mode 1 logs and registers fragment
 * callbacks. Mode 2 hands each event to the delegate as a task. Any other value does nothing.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, zzkw {

   /**
    * Cast on each use to the type the current mode expects; it is never reassigned after
    * construction.
    */
   public final Object delegate;
   public final int mode;
   /**
    * Single-entry caches for patchLifecycleRegistry, each holding one Class and the Field or
    * Method found on it; a lookup on another class replaces the entry.
    */
   public static DispatchHolder observerMapCache;
   public static DispatchHolder stateFieldCache;
   public static TaggedHolder dispatchMethodCache;


   /**
    * Mode 1, with a FragmentLifecycleObserver constructed around this tracker.
    */
   public ActivityTracker() {
      this.mode = 1;
      this.delegate = new FragmentLifecycleObserver(0, this);
   }

   public ActivityTracker(int mode, Object delegate) {
      this.mode = mode;
      this.delegate = delegate;
   }

   // Moves a registry still in INITIALIZED to DESTROYED and sends ON_DESTROY to its observers via reflection.
   public static final void patchLifecycleRegistry(ActivityTracker tracker, LifecycleOwner owner) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
      Lifecycle lifecycle = owner.getLifecycle();
      LifecycleRegistry registry;
      // Only a LifecycleRegistry has the fields read below; for any other Lifecycle, registry
      // stays null and the method returns without effect.
      if(lifecycle instanceof LifecycleRegistry) {
         registry = (LifecycleRegistry) lifecycle;
      } else {
         registry = null;
      }

      if(registry != null) {
         Class registryClass = registry.getClass();
         DispatchHolder stateCache = stateFieldCache;
         Field stateField;
         // The cached Field is reused only when it was found on this exact registry class.
         if(stateCache != null && ((Class) stateCache.primary).equals(registryClass)) {
            stateField = (Field) stateCache.secondary;
         } else {
            // The field is looked up as state and then as mState; if neither exists, the second
            // NoSuchFieldException reaches the caller.
            try {
               stateField = registryClass.getDeclaredField("state");
            } catch (Throwable e) {
               stateField = registryClass.getDeclaredField("mState");
            }

            stateField.setAccessible(true);
            stateFieldCache = new DispatchHolder(16, registryClass, stateField);
         }

         Class mapOwnerClass = registry.getClass();
         DispatchHolder mapCache = observerMapCache;
         Field observerMapField;
         if(mapCache != null && ((Class) mapCache.primary).equals(mapOwnerClass)) {
            observerMapField = (Field) mapCache.secondary;
         } else {
            try {
               observerMapField = mapOwnerClass.getDeclaredField("observerMap");
            } catch (Exception e) {
               observerMapField = mapOwnerClass.getDeclaredField("mObserverMap");
            }

            observerMapField.setAccessible(true);
            observerMapCache = new DispatchHolder(16, mapOwnerClass, observerMapField);
         }

         // Each entry's value must be of a class that declares dispatchEvent(LifecycleOwner,
         // Lifecycle.Event); getClass() makes a null map fail here with NullPointerException.
         Object observerMap = observerMapField.get(registry);
         observerMap.getClass();
         Iterable observers = (Iterable) observerMap;
         ArrayList targets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observers, 10));

         // All observers and their dispatchEvent methods are gathered before the state is read, so
         // a missing method throws NoSuchMethodException even when the state is not INITIALIZED.
         for(Map.Entry entry : (Iterable<Map.Entry>) observers) {
            Object observer = entry.getValue();
            Class observerClass = observer.getClass();
            TaggedHolder methodCache = dispatchMethodCache;
            Method dispatchMethod;
            // The cache holds only the last observer class, so observers of alternating classes
            // repeat the lookup.
            if(methodCache != null && ((Class) methodCache.primary).equals(observerClass)) {
               dispatchMethod = (Method) methodCache.secondary;
            } else {
               dispatchMethod = observerClass.getDeclaredMethod("dispatchEvent", LifecycleOwner.class, Lifecycle.Event.class);
               dispatchMethod.setAccessible(true);
               dispatchMethodCache = new TaggedHolder(17, observerClass, dispatchMethod, false);
            }

            targets.add(new TargetMethod(observer, dispatchMethod));
         }

         Object state = stateField.get(registry);
         state.getClass();
         // Registries in any other state are left as they are and no event is sent.
         if((Lifecycle.State) state == Lifecycle.State.INITIALIZED) {
            // The state is written before dispatching, so an observer that reads the registry
            // while handling ON_DESTROY already sees DESTROYED.
            stateField.set(registry, Lifecycle.State.DESTROYED);

            for(TargetMethod target : (ArrayList<TargetMethod>) targets) {
               // A Throwable from one observer is dropped so the remaining observers still receive
               // ON_DESTROY.
               try {
                  target.method.invoke(target.target, owner, Lifecycle.Event.ON_DESTROY);
               } catch (Throwable e) {
               }
            }
         }
      }

   }

   /**
    * Name "Crop" with tag "f1" gives "Crop tag:f1", an empty name with tag "f1" gives "tag:f1",
    * and a null tag returns the name alone, which is "" for fragments of neither base class.
    */
   public static final String describeFragment(ActivityTracker tracker, Fragment fragment) {
      String name;
      if(fragment instanceof BaseDialogFragment) {
         name = ((BaseDialogFragment) fragment).getAnalyticsName();
      } else if(fragment instanceof BaseFragment) {
         name = ((BaseFragment) fragment).getFragmentTag();
         name.getClass();
      } else {
         name = "";
      }

      String tag = fragment.getTag();
      if(tag == null) {
         return name;
      }

      if(name.length() > 0) {
         return name + " tag:" + tag;
      }

      return "tag:".concat(tag);
   }

   private final void onActivityStartHook(Activity activity) {
   }

   private final void onActivityStopHook(Activity activity) {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      boolean noSavedState = false;
      Object delegate = this.delegate;
      switch(this.mode) {
      case 0:
         // getClass() only throws NullPointerException at once for a null activity; the other
         // callbacks repeat this pattern.
         activity.getClass();
         Logger2.log(2, "app", "onActivityCreated, activity: ".concat(activity.getClass().getSimpleName()));
         // Set on creation and again on resume, so it points at the most recently created or
         // resumed activity.
         AdUtils.currentActivity = activity;
         if(!AdUtils.isProUser() && activity instanceof BaseActivity) {
            FragmentActivity host = (BaseActivity) activity;
            // The true flag registers recursively, so fragments in child fragment managers are
            // reported too.
            host.getSupportFragmentManager().registerFragmentLifecycleCallbacks((BannerFragmentCallbacks) delegate, true);
            if(host instanceof ImageBaseEditActivity) {
               EditInterstitialAdPlacement.instance.logger = new ExitAdListener(0);
               // The ActivityRunnable is posted to the decor view, so it runs from the message
               // queue after onCreate returns.
               if(AdUtils.shouldShowInterstitial(false)) {
                  ((ImageBaseEditActivity) activity).getWindow().getDecorView().post(new ActivityRunnable(activity, 1));
               }
            }
         }
         return;
      case 1:
         FragmentLifecycleObserver observer = (FragmentLifecycleObserver) delegate;
         activity.getClass();
         // True for a fresh start and false when the activity is recreated from saved state; it is
         // only logged.
         if(savedInstanceState == null) {
            noSavedState = true;
         }

         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityCreated " + activity + " savedInstanceState==null is " + noSavedState);
         if(activity instanceof FragmentActivity) {
            FragmentActivity host = (FragmentActivity) activity;
            // Unregistering before registering keeps the observer from being listed twice on this
            // FragmentManager.
            host.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(observer);
            host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(observer, true);
         }
         return;
      case 2:
         ActivityCallbackTask task = new ActivityCallbackTask(this, savedInstanceState, activity);
         ((zzez) delegate).c(task);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Object delegate = this.delegate;
      switch(this.mode) {
      case 0:
         activity.getClass();
         // Cleared only if it still points at this activity, so a newer activity that was already
         // created or resumed keeps its reference.
         if(AdUtils.currentActivity == activity) {
            AdUtils.currentActivity = null;
         }

         if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks((BannerFragmentCallbacks) delegate);
         }
         return;
      case 1:
         activity.getClass();
         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityDestroyed " + activity);
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 4);
         ((zzez) delegate).c(task);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      switch(this.mode) {
      case 0:
         activity.getClass();
         return;
      case 1:
         activity.getClass();
         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityPaused " + activity);
         // The key must match what onActivityResumed added, and ArrayList.remove drops only the
         // first equal entry.
         String name = String.valueOf(activity);
         ArrayList screens = Analytics.resumedPages;
         // resumedPages is a static list, so each add and remove holds its monitor.
         synchronized(screens) {
            screens.remove(name);
         }
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 2);
         ((zzez) this.delegate).c(task);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      switch(this.mode) {
      case 0:
         activity.getClass();
         Logger2.log(2, "app", "onActivityResumed, activity: ".concat(activity.getClass().getSimpleName()));
         AdUtils.currentActivity = activity;
         if(activity instanceof BaseActivity) {
            if(!AdUtils.isProUser()) {
               BaseActivity baseActivity = (BaseActivity) activity;
               if(baseActivity instanceof MainActivity) {
                  // The work goes into an IdleHandler on this thread's MessageQueue, so it runs
                  // once the queue has no pending messages.
                  Looper.myQueue().addIdleHandler(new IdleTaskHandler(activity, 0));
               } else if(baseActivity instanceof ImageBaseEditActivity) {
                  AppCompatActivity host = (AppCompatActivity) activity;
                  // No edit banner is loaded while an ImageSaveFragment is active on this
                  // activity.
                  if(AppUtils3.findActiveFragment(host, ImageSaveFragment.class) == null) {
                     AdUtils.loadEditBanner((ImageBaseEditActivity) activity);
                  }

                  // The save interstitial loads only once the stored SavedCount is above 0; with
                  // the default 0 it is skipped.
                  if(Preferences.getInt("SavedCount", 0) > 0) {
                     SaveInterstitialPlacement.instance.loadAd(activity);
                  }
               }
            }
         }
         return;
      case 1:
         activity.getClass();
         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityResumed " + activity);
         String name = String.valueOf(activity);
         ArrayList screens = Analytics.resumedPages;
         synchronized(screens) {
            screens.add(name);
         }
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 1);
         ((zzez) this.delegate).c(task);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      switch(this.mode) {
      case 0:
         activity.getClass();
         outState.getClass();
         return;
      case 1:
         activity.getClass();
         outState.getClass();
         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivitySaveInstanceState " + activity);
         return;
      case 2:
         // result is shared with the task; after the task goes to c, a non-null Bundle from U(50L)
         // is merged into outState, and null leaves outState unchanged.
         zzcm result = new zzcm();
         ActivityCallbackTask task = new ActivityCallbackTask(this, activity, result);
         ((zzez) this.delegate).c(task);
         Bundle saved = result.U(50L);
         if(saved != null) {
            outState.putAll(saved);
         }
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      switch(this.mode) {
      case 0:
         activity.getClass();
         return;
      case 1:
         activity.getClass();
         return;
      case 2:
         // ActivityEventTask codes used across the callbacks: 0 started, 1 resumed, 2 paused, 3
         // stopped, 4 destroyed.
         ActivityEventTask task = new ActivityEventTask(this, activity, 0);
         ((zzez) this.delegate).c(task);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      switch(this.mode) {
      case 0:
         activity.getClass();
         if(activity instanceof BaseActivity) {
            try {
               // The lookup and cast sit in a try, so any exception is swallowed and stopping
               // continues normally.
               ViewGroup adLayout = (ViewGroup) ((BaseActivity) activity).findViewById(R.id.app_ad_layout);
               if(adLayout != null) {
                  adLayout.removeAllViews();
               }
            } catch (Exception e) {
            }
         }
         return;
      case 1:
         activity.getClass();
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 3);
         ((zzez) this.delegate).c(task);
         return;
      default:
         return;
      }
   }
}

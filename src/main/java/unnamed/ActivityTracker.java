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

import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpp;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Behaviour depends on mode. Mode 0 drives ad placement and mode 1 logs and registers fragment
 * callbacks. Mode 2 hands each event to the delegate as a task. Any other value forwards to the
 * handle* methods.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, zzkw {

   public final Object delegate;
   public final int mode;
   /**
    * Each cache holds one class and its reflected member; a lookup for a different class replaces
    * the entry, so alternating classes are resolved again every time.
    */
   public static DispatchHolder observerMapCache;
   public static DispatchHolder stateFieldCache;
   public static TaggedHolder dispatchMethodCache;


   /**
    * The default tracker runs in mode 1 with a FragmentLifecycleObserver bound to this instance.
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
   public static final void patchLifecycleRegistry(ActivityTracker tracker, LifecycleHost owner) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
      ScrollLifecycle lifecycle = owner.getLifecycle();
      LifecycleRegistry registry;
      // Only a LifecycleRegistry is handled; any other lifecycle leaves the owner untouched.
      if(lifecycle instanceof LifecycleRegistry) {
         registry = (LifecycleRegistry) lifecycle;
      } else {
         registry = null;
      }

      if(registry != null) {
         Class registryClass = registry.getClass();
         DispatchHolder stateCache = stateFieldCache;
         Field stateField;
         if(stateCache != null && ((Class) stateCache.key).equals(registryClass)) {
            stateField = (Field) stateCache.value;
         } else {
            // Tries "state" first, then "mState"; if neither exists, NoSuchFieldException reaches
            // the caller.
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
         if(mapCache != null && ((Class) mapCache.key).equals(mapOwnerClass)) {
            observerMapField = (Field) mapCache.value;
         } else {
            try {
               observerMapField = mapOwnerClass.getDeclaredField("observerMap");
            } catch (Exception e) {
               observerMapField = mapOwnerClass.getDeclaredField("mObserverMap");
            }

            observerMapField.setAccessible(true);
            observerMapCache = new DispatchHolder(16, mapOwnerClass, observerMapField);
         }

         Object observerMap = observerMapField.get(registry);
         observerMap.getClass();
         Iterable observers = (Iterable) observerMap;
         ArrayList targets = new ArrayList<>(CollectionUtils.sizeOrDefault(observers, 10));

         // Dispatch methods are resolved before the state check, so an observer without
         // dispatchEvent throws even when nothing would be sent.
         for(Map.Entry entry : (Iterable<Map.Entry>) observers) {
            Object observer = entry.getValue();
            Class observerClass = observer.getClass();
            TaggedHolder methodCache = dispatchMethodCache;
            Method dispatchMethod;
            if(methodCache != null && ((Class) methodCache.key).equals(observerClass)) {
               dispatchMethod = (Method) methodCache.value;
            } else {
               dispatchMethod = observerClass.getDeclaredMethod("dispatchEvent", LifecycleHost.class, LifecycleEvent.class);
               dispatchMethod.setAccessible(true);
               dispatchMethodCache = new TaggedHolder(17, observerClass, dispatchMethod, false);
            }

            targets.add(new TargetMethod(observer, dispatchMethod));
         }

         Object state = stateField.get(registry);
         state.getClass();
         // Only a registry still in INITIALIZED is changed; in any other state no event is sent.
         if((LifecycleState) state == LifecycleState.INITIALIZED) {
            // The state is DESTROYED before any observer is called, so observers already see the
            // final state.
            stateField.set(registry, LifecycleState.DESTROYED);

            for(TargetMethod target : (ArrayList<TargetMethod>) targets) {
               // A failure in one observer is swallowed so the remaining observers still receive
               // ON_DESTROY.
               try {
                  target.method.invoke(target.receiver, owner, LifecycleEvent.ON_DESTROY);
               } catch (Throwable e) {
               }
            }
         }
      }

   }

   /**
    * Builds a label from the fragment's name and tag. Name "Crop" with tag "f1" gives "Crop
    * tag:f1". An empty name gives "tag:f1", and a null tag gives the name alone.
    */
   public static final String describeFragment(ActivityTracker tracker, UiFragment fragment) {
      String name;
      if(fragment instanceof BaseDialogFragment) {
         name = ((BaseDialogFragment) fragment).getAnalyticsName();
      } else if(fragment instanceof BaseFragment) {
         name = ((BaseFragment) fragment).getTag();
         name.getClass();
      } else {
         name = "";
      }

      String tag = fragment.tag;
      if(tag == null) {
         return name;
      }

      if(name.length() > 0) {
         return TextConcat.concat(name, " tag:", tag);
      }

      return "tag:".concat(tag);
   }

   private final void onActivityStartHook(Activity activity) {
   }

   private final void onActivityStopHook(Activity activity) {
   }

   /**
    * Looks for a hierarchical URI in the intent data, falling back to the referral_url extra, and
    * schedules a ReferrerTask when one is found.
    */
   public void handleActivityCreated(zzdd activity, Bundle savedInstanceState) {
      zzlj scion = (zzlj) this.delegate;

      try {
         try {
            zzic service = (zzic) scion.b;
            zzgu logger = service.f;
            zzic.h(logger);
            logger.o.a("onActivityCreated");
            Intent intent = activity.c;
            if(intent != null) {
               Uri data = intent.getData();
               // Non-hierarchical data such as "mailto:x" cannot carry query parameters, so the
               // referral URL extra is tried instead.
               if(data == null || !data.isHierarchical()) {
                  BaseBundle extras = intent.getExtras();
                  if(extras != null) {
                     String referralUrl = extras.getString("com.android.vending.referral_url");
                     if(!TextUtils.isEmpty(referralUrl)) {
                        data = Uri.parse(referralUrl);
                     } else {
                        data = null;
                     }
                  } else {
                     data = null;
                  }
               }

               // Checked again because a parsed referral URL may itself be non-hierarchical.
               if(data != null && data.isHierarchical()) {
                  zzic.f(service.i);
                  String origin = zzpp.T1(intent) ? "gs" : "auto";
                  String referrer = data.getQueryParameter("referrer");
                  // True only when the activity is not being restored from saved state.
                  boolean firstCreate = savedInstanceState == null;
                  zzhz scheduler = service.g;
                  zzic.h(scheduler);
                  scheduler.a1(new ReferrerTask(this, firstCreate, data, origin, referrer));
                  return;
               }
            }
         } catch (RuntimeException e) {
            // Runtime exceptions are logged and not rethrown, so activity creation continues.
            zzgu logger = ((zzic) scion.b).f;
            zzic.h(logger);
            logger.g.b(e, "Throwable caught in onActivityCreated");
            return;
         }
      } finally {
         // Runs on every path, including the early returns and the logged exception.
         zzmb screenService = ((zzic) scion.b).l;
         zzic.g(screenService);
         screenService.Y0(activity, savedInstanceState);
      }

   }

   /**
    * Clears the current activity under lock m only if it is this one. The screen entry keyed by
    * activity.a is removed only when g1() holds.
    */
   public void handleActivityDestroyed(zzdd activity) {
      zzmb screenService = ((zzic) ((zzlj) this.delegate).b).l;
      zzic.g(screenService);
      synchronized(screenService.m) {
         if(Objects.equals(screenService.h, activity)) {
            screenService.h = null;
         }
      }

      // Without g1() the entry in g is kept.
      if(!((zzic) screenService.b).d.g1()) {
         return;
      }

      screenService.g.remove(Integer.valueOf(activity.a));
   }

   /**
    * Marks the screen service paused under its lock, then schedules screen and session tasks with
    * the pause time.
    */
   public void handleActivityPaused(zzdd activity) {
      zzic service = (zzic) ((zzlj) this.delegate).b;
      zzmb screenService = service.l;
      zzic.g(screenService);
      synchronized(screenService.m) {
         screenService.l = false;
         screenService.i = true;
      }

      zzic screenOwner = (zzic) screenService.b;
      screenOwner.k.getClass();
      // The time is taken here on the calling thread, so the task gets the pause moment rather
      // than its own run time.
      long pauseTime = SystemClock.elapsedRealtime();
      if(!screenOwner.d.g1()) {
         screenService.d = null;
         zzhz scheduler = screenOwner.g;
         zzic.h(scheduler);
         scheduler.a1(new ElapsedTimeTask(screenService, pauseTime));
      } else {
         zzlu screen = screenService.b1(activity);
         // The current screen d is kept in e before d is cleared.
         screenService.e = screenService.d;
         screenService.d = null;
         zzhz scheduler = screenOwner.g;
         zzic.h(scheduler);
         scheduler.a1(new ScreenPauseTask(screenService, screen, pauseTime));
      }

      // The session task with flag 1 is scheduled for every pause, whichever branch ran above.
      zzoc sessionService = service.h;
      zzic.g(sessionService);
      zzic sessionOwner = (zzic) sessionService.b;
      sessionOwner.k.getClass();
      long sessionPauseTime = SystemClock.elapsedRealtime();
      zzhz sessionScheduler = sessionOwner.g;
      zzic.h(sessionScheduler);
      sessionScheduler.a1(new SessionTimeTask(sessionService, sessionPauseTime, 1));
   }

   /**
    * Schedules the session task with flag 0 first, then records this activity as current and
    * schedules the screen work.
    */
   public void handleActivityResumed(zzdd activity) {
      zzic service = (zzic) ((zzlj) this.delegate).b;
      zzoc sessionService = service.h;
      zzic.g(sessionService);
      zzic sessionOwner = (zzic) sessionService.b;
      sessionOwner.k.getClass();
      long resumeTime = SystemClock.elapsedRealtime();
      zzhz sessionScheduler = sessionOwner.g;
      zzic.h(sessionScheduler);
      sessionScheduler.a1(new SessionTimeTask(sessionService, resumeTime, 0));
      zzmb screenService = service.l;
      zzic.g(screenService);
      Object lock = screenService.m;
      synchronized(lock) {
         screenService.l = true;
         if(!Objects.equals(activity, screenService.h)) {
            // Re-entering the same monitor is allowed in Java, so this nested lock cannot
            // deadlock.
            synchronized(lock) {
               screenService.h = activity;
               screenService.i = false;
            }

            zzic screenOwner = (zzic) screenService.b;
            if(screenOwner.d.g1()) {
               screenService.j = null;
               zzhz screenScheduler = screenOwner.g;
               zzic.h(screenScheduler);
               screenScheduler.a1(new ScreenStateTask(screenService, 1));
            }
         }
      }

      // Without g1() the screen d is restored from j and no ad timing task is scheduled.
      zzic screenOwner = (zzic) screenService.b;
      if(!screenOwner.d.g1()) {
         screenService.d = screenService.j;
         zzhz screenScheduler = screenOwner.g;
         zzic.h(screenScheduler);
         screenScheduler.a1(new ScreenStateTask(screenService, 0));
         return;
      }

      zzlu screen = screenService.b1(activity);
      screenService.Z0(activity.b, screen, false);
      zzd adService = ((zzic) screenService.b).n;
      zzic.e(adService);
      zzic adOwner = (zzic) adService.b;
      adOwner.k.getClass();
      long now = SystemClock.elapsedRealtime();
      zzhz adScheduler = adOwner.g;
      zzic.h(adScheduler);
      adScheduler.a1(new ElapsedTimeTask(adService, now));
   }

   public void handleSaveInstanceState(zzdd activity, Bundle outState) {
      zzmb screenService = ((zzic) ((zzlj) this.delegate).b).l;
      zzic.g(screenService);
      // The screen is saved only when g1() holds and outState is non-null. It is stored as a
      // bundle with id, name and referrer_name.
      if(((zzic) screenService.b).d.g1() && outState != null) {
         zzlu screen = (zzlu) screenService.g.get(activity.a);
         if(screen != null) {
            Bundle screenBundle = new Bundle();
            screenBundle.putLong("id", screen.c);
            screenBundle.putString("name", screen.a);
            screenBundle.putString("referrer_name", screen.b);
            outState.putBundle("com.google.app_measurement.screen_service", screenBundle);
         }
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      boolean noSavedState = false;
      Object delegate = this.delegate;
      switch(this.mode) {
      case 0:
         activity.getClass();
         Logger2.log(2, "app", "onActivityCreated, activity: ".concat(activity.getClass().getSimpleName()));
         AdUtils.currentActivity = activity;
         // Pro users and activities outside BaseActivity get no banner callbacks or interstitial.
         if(!AdUtils.isProUser() && activity instanceof BaseActivity) {
            HostActivity host = (BaseActivity) activity;
            host.getSupportFragmentManager().addLifecycleCallbacks((BannerFragmentCallbacks) delegate, true);
            if(host instanceof ImageBaseEditActivity) {
               EditInterstitialAdPlacement.INSTANCE.listener = new ExitAdListener(0);
               // Posted to the decor view so the interstitial starts from a later UI-thread
               // message, not inside onActivityCreated.
               if(AdUtils.shouldShowInterstitial(false)) {
                  ((ImageBaseEditActivity) activity).getWindow().getDecorView().post(new ActivityRunnable(activity, 1));
               }
            }
         }
         return;
      case 1:
         FragmentLifecycleObserver observer = (FragmentLifecycleObserver) delegate;
         activity.getClass();
         if(savedInstanceState == null) {
            noSavedState = true;
         }

         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityCreated " + activity + " savedInstanceState==null is " + noSavedState);
         if(activity instanceof HostActivity) {
            HostActivity host = (HostActivity) activity;
            // Removing first keeps a repeated onActivityCreated for the same activity from
            // registering the observer twice.
            host.getSupportFragmentManager().removeLifecycleCallbacks(observer);
            host.getSupportFragmentManager().addLifecycleCallbacks(observer, true);
         }
         return;
      case 2:
         ActivityCallbackTask task = new ActivityCallbackTask(this, savedInstanceState, activity);
         ((zzez) delegate).c(task);
         return;
      default:
         this.handleActivityCreated(zzdd.S(activity), savedInstanceState);
         return;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Object delegate = this.delegate;
      switch(this.mode) {
      case 0:
         activity.getClass();
         // Cleared only if it is still this activity, so a newer activity already stored here is
         // kept.
         if(AdUtils.currentActivity == activity) {
            AdUtils.currentActivity = null;
         }

         if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).getSupportFragmentManager().removeLifecycleCallbacks((BannerFragmentCallbacks) delegate);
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
         this.handleActivityDestroyed(zzdd.S(activity));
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
         String name = String.valueOf(activity);
         // activeScreens is guarded by its own monitor. Resume adds the String.valueOf name and
         // pause removes one occurrence of it.
         ArrayList screens = ErrorReporter.activeScreens;
         synchronized(screens) {
            screens.remove(name);
         }
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 2);
         ((zzez) this.delegate).c(task);
         return;
      default:
         this.handleActivityPaused(zzdd.S(activity));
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
                  Looper.myQueue().addIdleHandler(new IdleTaskHandler(activity, 0));
               } else if(baseActivity instanceof ImageBaseEditActivity) {
                  HostActivity2 host = (HostActivity2) activity;
                  // The edit banner is loaded only while no ImageSaveFragment is active.
                  if(AppUtils3.findActiveFragment(host, ImageSaveFragment.class) == null) {
                     AdUtils.loadEditBanner((ImageBaseEditActivity) activity);
                  }

                  // The prompt is considered only after at least one save has been counted.
                  if(Preferences.getInt("SavedCount") > 0) {
                     SaveCountPrompt.INSTANCE.maybeShow(activity);
                  }
               }
            }
         }
         return;
      case 1:
         activity.getClass();
         Logger2.log(4, "FragmentLifecycleCallbacks", "onActivityResumed " + activity);
         String name = String.valueOf(activity);
         ArrayList screens = ErrorReporter.activeScreens;
         synchronized(screens) {
            screens.add(name);
         }
         return;
      case 2:
         ActivityEventTask task = new ActivityEventTask(this, activity, 1);
         ((zzez) this.delegate).c(task);
         return;
      default:
         this.handleActivityResumed(zzdd.S(activity));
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
         zzcm result = new zzcm();
         ActivityCallbackTask task = new ActivityCallbackTask(this, activity, result);
         ((zzez) this.delegate).c(task);
         // The bundle comes back from the task through result; when none arrives, outState is left
         // unchanged.
         Bundle saved = result.U(50L);
         if(saved != null) {
            outState.putAll(saved);
         }
         return;
      default:
         this.handleSaveInstanceState(zzdd.S(activity), outState);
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
         // Event codes passed to ActivityEventTask: 0 started, 1 resumed, 2 paused, 3 stopped, 4
         // destroyed.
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
               // The ad layout is emptied on every stop; any failure while doing so is ignored.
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

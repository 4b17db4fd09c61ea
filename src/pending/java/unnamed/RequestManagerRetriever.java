/*
 * Picks the image request manager for a fragment, an activity or any Context. Off the main thread,
 * or for an application context, each path ends at one application-wide manager that is created
 * lazily under double-checked locking. On the main thread, a context is unwrapped toward its host
 * activity when possible. Fragment and activity loads then register the activity with the frame
 * waiter and get a manager from the request factory, tied to that host's lifecycle, fragment
 * manager and visibility.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {
    /**
     * A single static pool shared by every retriever, set as the secondary map of each request
     * factory built in the constructor.
     */
    public static final ServiceFactory pool = new ServiceFactory(8);

    /**
     * volatile so that the unlocked first null check in getContextRequestManager sees a manager
     * fully published by another thread.
     */
    public volatile ImageRequestManager applicationManager;
    public final ViewArrayMap fragmentMap = new ViewArrayMap(0);
    public final ResourceManager requestFactory;

    public final ActivityFrameWaiter connectivityFactory;

    public RequestManagerRetriever() {
        ResourceManager pendingCallsCleaner = new ResourceManager();
        pendingCallsCleaner.primary = new HashMap();
        pendingCallsCleaner.secondary = pool;
        this.requestFactory = pendingCallsCleaner;

        // A FirstDrawWaiter is used only when hardware bitmaps are supported and
        // blockUntilFirstFrame is set; otherwise the other implementation is used.
        this.connectivityFactory = HardwareBitmapState.hardwareBitmapsSupported && HardwareBitmapState.blockUntilFirstFrame ? new FirstDrawWaiter() : new StringConstants(27);
    }

    /**
     * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity;
     * returns null for an application or any other context that does not lead to an activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Recursively maps each fragment's root view to its fragment and descends into child fragment
     * managers; null entries are skipped, and a fragment with a null view is skipped along with
     * all its children.
     */
    public static void collectFragmentViews(List list, ViewArrayMap viewToFragment) {
        if (list == null) {
            return;
        }
        for (Object fragment : list) {
            if (fragment != null) {
                BaseFragment typedFragment = (BaseFragment) fragment;
                View view = typedFragment.mView;
                if (view == null) {
                    continue;
                }
                viewToFragment.put(view, typedFragment);
                FragmentStack childFm = typedFragment.getChildFragmentManager();
                collectFragmentViews(
                        childFm.fragmentStore.getFragments(),
                        viewToFragment);
            }
        }
    }

    public final ImageRequestManager getFragmentRequestManager(BaseFragment fragment) {
        // Rejects a fragment with no context, which is the state before attach or after destroy.
        AppFileUtils.checkNotNullWithMessage(fragment.getContext(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        // Background threads get the application-wide manager instead of one tied to this
        // fragment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return this.getContextRequestManager(fragment.getContext().getApplicationContext());
        }
        if (fragment.getActivity() != null) {
            this.connectivityFactory.register(fragment.getActivity());
        }
        FragmentStack fm = fragment.getChildFragmentManager();
        Context context = fragment.getContext();
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
        // The manager is scoped by the fragment's own lifecycle and child fragment manager, and
        // the fragment's current isVisible() is passed along.
        return this.requestFactory.getRequestManager(
                context,
                glide,
                fragment.mLifecycleRegistry,
                fm,
                fragment.isVisible());
    }

    public final ImageRequestManager getActivityRequestManager(HostActivity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return this.getContextRequestManager(activity.getApplicationContext());
        }
        // A destroyed activity is refused through the message helper before any registration takes
        // place.
        if (activity.isDestroyed()) {
            MultiFunctionAdapter.throwIllegalArgumentMessage(
                    "You cannot start a load for a destroyed activity");
            return null;
        }
        this.connectivityFactory.register(activity);
        Activity act = findActivity(activity);
        // True when no Activity is found in the wrapper chain or the one found is not finishing; a
        // finishing activity gives false.
        boolean isVisible = act == null || !act.isFinishing();
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity.getApplicationContext());
        return this.requestFactory.getRequestManager(
                activity,
                glide,
                activity.getLifecycle(),
                activity.getSupportFragmentManager(),
                isVisible);
    }

    public final ImageRequestManager getContextRequestManager(Context context) {
        if (context == null) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("You cannot start a load on a null Context");
            return null;
        }
        // Unwrapping is tried only on the main thread with a non-application context: a
        // HostActivity goes to the activity path, and a wrapper recurses into its base context
        // when that base has an application context; otherwise control falls through.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof HostActivity) {
                return this.getActivityRequestManager((HostActivity) context);
            }
            if (context instanceof ContextWrapper) {
                var wrapper = (ContextWrapper) context;
                if (wrapper.getBaseContext().getApplicationContext() != null) {
                    return this.getContextRequestManager(wrapper.getBaseContext());
                }
            }
        }
        // Double-checked locking: the second null check inside synchronized stops two threads from
        // each creating a manager, and the manager is built only from the application context.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                    this.applicationManager = new ImageRequestManager(glide,
                            new CacheKey(18),
                            new ChannelHolder(),
                            context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returns false for every message, so this callback reports none of them as handled.
        return false;
    }
}

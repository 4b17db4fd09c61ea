package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lookups by class: the screens add each fragment tagged with its class name.
 */
public final class ClassHelper {

    /**
     * Read by callers before a fragment change; the value is never used.
     */
    public static int initFlag;

    public static int INT_CONSTANT;

    public static int state;

    private ClassHelper() {
    }

    private static Fragment find(FragmentManager fragmentManager, Class cls) {
        if (fragmentManager == null || cls == null) {
            return null;
        }
        return fragmentManager.findFragmentByTag(cls.getName());
    }

    private static Fragment find(Context context, Class cls) {
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) context).getSupportFragmentManager(), cls);
    }

    /**
     * The fragment is in the manager, hidden or not.
     */
    public static boolean hasFragment(Context context, Class cls) {
        return find(context, cls) != null;
    }

    public static boolean hasFragment(FragmentManager fragmentManager, Class cls) {
        return find(fragmentManager, cls) != null;
    }

    public static boolean containsFragment(Context context, Class cls) {
        return hasFragment(context, cls);
    }

    public static boolean isFragmentPresent(Context context, Class cls) {
        return hasFragment(context, cls);
    }

    /**
     * The fragment is in the manager and not hidden.
     */
    public static boolean isFragmentShown(Context context, Class cls) {
        Fragment fragment = find(context, cls);
        return fragment != null && !fragment.isHidden();
    }

    public static boolean hasActiveFragment(Context context, Class cls) {
        return isFragmentShown(context, cls);
    }

    public static boolean isFragmentShowing(Context context, Class cls) {
        return isFragmentShown(context, cls);
    }

    public static boolean isShowing(Context context, Class cls) {
        return isFragmentShown(context, cls);
    }

    public static boolean isAssignable(Context context, Class cls) {
        return isFragmentShown(context, cls);
    }

    public static boolean isOfType(Context context, Class cls) {
        return isFragmentShown(context, cls);
    }

    /**
     * The fragment is in the manager but hidden.
     */
    public static boolean isFragmentHidden(Context context, Class cls) {
        Fragment fragment = find(context, cls);
        return fragment != null && fragment.isHidden();
    }

    /**
     * The tag a FragmentStateAdapter gives a page: "f" and its item id, which is the hash of the
     * page's own tag (BaseFragment.getStableId).
     */
    public static String tagOf(String tag) {
        return "f" + (long) tag.hashCode();
    }

    public static String tagFor(String tag) {
        return tagOf(tag);
    }

    public static String makeFragmentTag(String tag) {
        return tagOf(tag);
    }

    public static String fragmentTag(String tag) {
        return tagOf(tag);
    }
}

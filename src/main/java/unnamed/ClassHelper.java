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

    /**
     * The fragment is in the manager and not hidden.
     */
    public static boolean isFragmentShown(Context context, Class cls) {
        Fragment fragment = find(context, cls);
        return fragment != null && !fragment.isHidden();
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
}
